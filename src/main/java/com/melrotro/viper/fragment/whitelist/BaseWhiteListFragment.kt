/*
 * Hosts a list of trusted devices that subclasses can view and edit, and leaves the toolbar title,
 * row layout, item mapping, row action and deletion to the subclass. The shared layout is inflated
 * and bound in onCreateView, and the toolbar and RecyclerView are set up in onViewCreated. The
 * phone id is read in onCreate so rows can be matched against this phone. setAdapter and
 * getNumberOfTrustedDevices use the adapter, which exists only after onViewCreated has run with an
 * attached activity. onDestroyView releases the back-press registration and the bindings.
 */
package com.melrotro.viper.fragment.whitelist

import android.content.DialogInterface
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import co.renrorio.directardware.ngmm.security.PhoneId
import co.renrorio.directardware.ngmm.whitelist.TrustedDevice

import com.melrotro.viper.R
import com.melrotro.viper.adapter.viperConnect.WhiteListRecyclerViewAdapter
import com.melrotro.viper.fragment.BaseFragment
import com.melrotro.viper.interfaces.BackPressListener
import com.melrotro.viper.interfaces.BackPressProvider
import com.melrotro.viper.manager.NgmmCommandManager

/**
 * Provides the functional foundation of viewing and editing the white list.
 */
abstract class BaseWhiteListFragment : BaseFragment(), BackPressListener {

    /**
     * Created in onCreateView and unbound in onDestroyView, so the bound views below are valid
     * only between those two calls.
     */
    private lateinit var unbinder: Unbinder

    @BindView(com.norlera.android.viper.R.id.toolbar_default_viper)
    lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_brand_logo_image_view)
    lateinit var toolbarBrandLogoImageView: ImageView
    @BindView(com.norlera.android.viper.R.id.toolbar_title)
    lateinit var toolbarTitle: TextView
    @BindView(com.norlera.android.viper.R.id.loadingBlockingLayout)
    lateinit var loadingLayout: ConstraintLayout
    @BindView(R.id.loadingMessageTextView)
    lateinit var progressMessage: TextView
    @BindView(R.id.doneButton)
    lateinit var doneButton: Button
    @BindView(R.id.recyclerView)
    lateinit var whiteListRecyclerView: RecyclerView
    @BindView(R.id.titleTextView)
    lateinit var titleTextView: TextView

    /**
     * Assigned only inside setupWhiteList when an activity is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: WhiteListRecyclerViewAdapter

    lateinit var phoneId: PhoneId

    abstract fun getToolbarTitleText(): String

    abstract fun getItemLayout(): Int

    /**
     * setAdapter calls this once per device to build each row item.
     */
    abstract fun generateItem(device: TrustedDevice): TrustedDeviceItem

    /**
     * Read once in setupWhiteList and given to the adapter, so a subclass must have it ready by
     * onViewCreated.
     */
    abstract val actionDelegate: (View, TrustedDevice) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance and compared with each device in isCurrentPhone.
        phoneId = NgmmCommandManager.getPhoneId(context)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_base_white_list, container, false).also {
        // Binding must happen here, before onViewCreated touches the views.
        unbinder = ButterKnife.bind(this, it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupWhiteList()
        // The host routes the back key here (onBackPress), so a fragment may keep its screen open.
        (activity as? BackPressProvider)?.registerBackPressListener(this)
    }

    private fun setupToolbar() {
        toolbarBrandLogoImageView.visibility = View.GONE
        // Blanked so the toolbar's own title does not duplicate the custom toolbarTitle view.
        toolbar.title = ""
        toolbarTitle.text = getToolbarTitleText()
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded)
        toolbar.setNavigationOnClickListener {
            // This goes through the activity's back handling, so a registered onBackPress sees
            // toolbar navigation too.
            activity?.onBackPressed()
        }
    }

    private fun setupWhiteList() {
        activity?.let {
            val layoutManager = LinearLayoutManager(it)
            val dividerItemDecoration = DividerItemDecoration(it, layoutManager.orientation)
            // The divider drawable is replaced only if the resource resolves; otherwise the
            // decoration keeps its default divider.
            ContextCompat.getDrawable(it, R.drawable.bg_list_divider)?.let {
                dividerItemDecoration.setDrawable(it)
            }
            whiteListRecyclerView.layoutManager = layoutManager;
            whiteListRecyclerView.addItemDecoration(dividerItemDecoration)
            adapter = WhiteListRecyclerViewAdapter(it, getItemLayout(), actionDelegate)
            whiteListRecyclerView.adapter = adapter
        }
    }

    /**
     * After unbinding, the bound views must not be used, so unbinding comes after the other
     * cleanup.
     */
    override fun onDestroyView() {
        (activity as? BackPressProvider)?.unregisterBackPressListener(this)
        unsubscribeAll()
        unbinder.unbind()
        super.onDestroyView()
    }

    /**
     * Returns false by default, which leaves the back press to the host.
     */
    override fun onBackPress() = false

    protected fun hideTitle() {
        titleTextView.visibility = View.GONE
    }

    protected fun setButtonVisibility(visibility: Int) {
        doneButton.visibility = visibility
    }

    /**
     * Relies on PhoneId equality with the id captured in onCreate.
     */
    protected fun isCurrentPhone(device: TrustedDevice) = phoneId == device.getPhoneId()

    protected fun setAdapter(trustedDevices: List<TrustedDevice>) {
        // Replaces the adapter's items with one generated item per device, in list order.
        adapter.setItems(trustedDevices.map(::generateItem))
    }

    /**
     * Counts what the adapter holds, not the list last passed to setAdapter.
     */
    protected fun getNumberOfTrustedDevices() = adapter.getTrustedDevices().size

    fun showProgress(@StringRes message: Int) {
        progressMessage.text = getString(message)
        showProgress()
    }

    fun showProgress() {
        loadingLayout.visibility = View.VISIBLE
    }

    fun hideProgress() {
        loadingLayout.visibility = View.GONE
        // Clearing the text stops a later argument-free showProgress from showing a stale message.
        progressMessage.text = ""
    }

    /**
     * Returns null when no context is attached; the caller must show the returned dialog itself.
     */
    fun showDeleteConfirmationDialog(device: TrustedDevice): AlertDialog? = context?.let { it ->
        val messageId =
                if (device.isViperConnect()) {
                    // Viper Connect devices get their own warning text; every other device gets
                    // the generic delete message.
                    R.string.viper_connect_deletion_check
                } else {
                    R.string.white_list_delete_device_confirmation_message
                }

        AlertDialog.Builder(it)
                .setTitle(R.string.warning)
                .setMessage(messageId)
                .setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // Runs after dismissal; with the default empty deleteDevice, confirming does
                    // nothing.
                    deleteDevice(device)
                }.setNegativeButton(R.string.no) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }.create().apply {
                    // Back and outside taps cannot close it, so only Yes or No does.
                    setCancelable(false)
                }
    }

    /**
     * This will be overridden to provide the device delete functionality.
     */
    open fun deleteDevice(device: TrustedDevice) {}
}
