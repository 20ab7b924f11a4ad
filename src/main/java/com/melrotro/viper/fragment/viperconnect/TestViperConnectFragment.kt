/*
 * Runs the device connection test screen: once the view exists it starts the test through the
 * presenter, and the presenter reports back through the TestViperConnectView methods, which switch
 * the layout between testing, error and success states. The backIsAllowed flag is shared state
 * that every state change sets before calling setupToolbar, which reads it through allowBack to
 * show or remove the back arrow. On success the install button checks the coarse location
 * permission, either installing straight away or asking through EasyPermissions and routing the
 * answer back via permissionCallback. Subclasses can change behaviour through shouldUnbond,
 * isExtended, startTest, retryTest and cancel.
 */
package com.melrotro.viper.fragment.viperconnect

import android.Manifest
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.api.json.response.dccs.result.BleInfoResult
import com.melrotro.viper.components.SignalStrengthView
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.TestViperConnectPresenter
import com.melrotro.viper.fragment.viperconnect.view.TestViperConnectView
import com.melrotro.viper.manager.RssiManager

import javax.inject.Inject

import pub.devrel.easypermissions.EasyPermissions

/**
 * Request code passed to EasyPermissions.requestPermissions; the callbacks ignore requestCode, so
 * the value only identifies this request.
 */
private const val PERMISSION_LOCATION = 1

/**********************************************************************************************
 *
 * TestViperConnectFragment
 *
 * Manages the Test Viper Connect screen.
 *
 **********************************************************************************************/
open class TestViperConnectFragment:
    ViperConnectInstallationFragment<TestViperConnectView, TestViperConnectPresenter>(),
    TestViperConnectView
{
    //<editor-fold desc="Properties">

    @Inject lateinit var testPresenter: TestViperConnectPresenter

    // Set to false while a test runs and true on error or success; setupToolbar reads it through
    // allowBack, so it must be updated before setupToolbar is called.
    private var backIsAllowed = true
    // Passed to presenter.startTest on both the first run and every retry; subclasses override it
    // to change that argument.
    protected open val shouldUnbond = true
    // When true, the four pairing rows start visible and setSuccessState fills them; when false
    // they stay hidden for the life of the view.
    protected open val isExtended = false
    // Assigned only when the install button is pressed without permission; until then the
    // isInitialized check in onRequestPermissionsResult skips forwarding.
    lateinit var permissionCallback: EasyPermissions.PermissionCallbacks

    //</editor-fold>


    //<editor-fold desc="ViperConnectInstallationFragment<TestViperConnectView, TestViperConnectPresenter> implementation">

    override fun createPresenter(): TestViperConnectPresenter = testPresenter

    // Fills testPresenter, so it must run before createPresenter reads it, or the lateinit access
    // throws.
    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    // The layout must contain every id looked up below, because each lookup is force-unwrapped or
    // used without a null check.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_test_viper_connect, container, false)

    override val toolbarTitleText: String get() = getString(R.string.viper_connect_test_title)

    override fun allowBack() = backIsAllowed

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is built here with backIsAllowed still true, so the back arrow shows until
        // setTestingState runs.
        setupToolbar()
        val visibility = if(isExtended) View.VISIBLE else View.GONE

        view.findViewById<TextView>(R.id.pairedToTitleTextView).visibility = visibility
        view.findViewById<TextView>(R.id.pairedToValueTextView).visibility = visibility
        view.findViewById<TextView>(R.id.pairingStatusTitleTextView).visibility = visibility
        view.findViewById<TextView>(R.id.pairingStatusValueTextView).visibility = visibility

        view.findViewById<TextView>(R.id.processingTitleTextView).setText(R.string.viper_connect_test_title)
        view.findViewById<TextView>(R.id.processingTopMessageTextView).setText(R.string.viper_connect_test_testing_message)
        view.findViewById<TextView>(R.id.processingBottomMessageTextView).setText(R.string.please_wait)

        // The test starts every time the view is created, so a recreated view runs it again.
        startTest()
    }

    open fun startTest() { presenter.startTest(shouldUnbond) }

    // Same call as startTest, kept separate so a subclass can retry differently from the first
    // run.
    open fun retryTest() { presenter.startTest(shouldUnbond) }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A permission result can arrive before any request from this fragment, and reading an
        // unset lateinit would throw.
        if (::permissionCallback.isInitialized) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback)
        }
    }

    //</editor-fold>


    //<editor-fold desc="TestViperConnectView implementation">

    override fun setTestingState()
    {
        // Blocks back navigation for the test; the following setupToolbar call then removes the
        // navigation icon and its listener.
        backIsAllowed = false
        setupToolbar()
        view!!.findViewById<Button>(R.id.installButton).visibility = View.GONE
        view!!.findViewById<Button>(R.id.retryButton).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.testProgressLayout).visibility = View.VISIBLE
        view!!.findViewById<ConstraintLayout>(R.id.successLayout).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.errorContainerLayout).visibility = View.GONE
        hideBlockingLoading()
    }

    // Shared tail of the three error states: callers set the message texts first, and this then
    // shows the error container with retry and cancel and allows back again.
    private fun setDefaultErrorState()
    {
        backIsAllowed = true
        setupToolbar()
        view!!.findViewById<Button>(R.id.installButton).visibility = View.GONE
        view!!.findViewById<Button>(R.id.retryButton).visibility = View.VISIBLE
        view!!.findViewById<ConstraintLayout>(R.id.testProgressLayout).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.successLayout).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.errorContainerLayout).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.cancelTextView).visibility = View.VISIBLE
        hideBlockingLoading()
    }

    override fun setUnableToCommunicateToViperConnectState(errorCode: Int)
    {
        view!!.findViewById<TextView>(R.id.errorTopMessageTextView).text = getString(R.string.viper_connect_test_fail_unable_to_communicate_top_message)
        // The error code fills the placeholder in the string resource, so the detail line shows
        // the number reported by the presenter.
        view!!.findViewById<TextView>(R.id.errorDetailMessageTextView).text = getString(R.string.viper_connect_test_fail_unable_to_communicate_bottom_message, errorCode)
        // Cleared so no link text from an earlier state stays on screen.
        view!!.findViewById<TextView>(R.id.bottomLinkTextView).text = ""
        setDefaultErrorState()
    }

    override fun setUnableToTestState(errorCode: Int)
    {
        view!!.findViewById<TextView>(R.id.errorTopMessageTextView).text = getString(R.string.viper_connect_test_fail_unable_to_test_top_message)
        view!!.findViewById<TextView>(R.id.errorDetailMessageTextView).text = getString(R.string.viper_connect_test_fail_unable_to_test_bottom_message, errorCode)
        view!!.findViewById<TextView>(R.id.bottomLinkTextView).text = ""
        setDefaultErrorState()
    }

    override fun setErrorInstallingState(errorCode: Int)
    {
        view!!.findViewById<TextView>(R.id.errorTopMessageTextView).text = getString(R.string.viper_connect_installation_error_top_message)
        view!!.findViewById<TextView>(R.id.errorDetailMessageTextView).text = getString(R.string.viper_connect_installation_error_bottom_message, errorCode)
        view!!.findViewById<TextView>(R.id.bottomLinkTextView).text = ""
        setDefaultErrorState()
    }

    // Shows install, hides retry and cancel, then turns the reported RSSI into a signal display.
    override fun setSuccessState(bleInfo: BleInfoResult)
    {
        backIsAllowed = true
        setupToolbar()
        view!!.findViewById<Button>(R.id.installButton).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.retryButton).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.testProgressLayout).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.successLayout).visibility = View.VISIBLE
        view!!.findViewById<ConstraintLayout>(R.id.errorContainerLayout).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.cancelTextView).visibility = View.GONE
        // Only levels 1 to 5 are handled; any other level leaves the signal view and its text as
        // the layout or an earlier result left them.
        val signalLevel = RssiManager.getLevelFromSignalStrength(bleInfo.rssi)

        when(signalLevel)
        {
            // Level 1 uses the weak colour and poor text, levels 2 to 4 share the good colour and
            // text, and level 5 uses excellent, while the bar count always equals the level.
            1 ->
            {
                view!!.findViewById<SignalStrengthView>(R.id.signalStrengthView).signalStrength = 1
                view!!.findViewById<TextView>(R.id.signalStrengthResultValueTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.signal_weak))
                view!!.findViewById<TextView>(R.id.signalStrengthResultValueTextView).text = getString(R.string.viper_connect_signal_poor)
            }
            2 ->
            {
                view!!.findViewById<SignalStrengthView>(R.id.signalStrengthView).signalStrength = 2
                view!!.findViewById<TextView>(R.id.signalStrengthResultValueTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.signal_good))
                view!!.findViewById<TextView>(R.id.signalStrengthResultValueTextView).text = getString(R.string.viper_connect_signal_good)
            }
            3 ->
            {
                view!!.findViewById<SignalStrengthView>(R.id.signalStrengthView).signalStrength = 3
                view!!.findViewById<TextView>(R.id.signalStrengthResultValueTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.signal_good))
                view!!.findViewById<TextView>(R.id.signalStrengthResultValueTextView).text = getString(R.string.viper_connect_signal_good)
            }
            4 ->
            {
                view!!.findViewById<SignalStrengthView>(R.id.signalStrengthView).signalStrength = 4
                view!!.findViewById<TextView>(R.id.signalStrengthResultValueTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.signal_good))
                view!!.findViewById<TextView>(R.id.signalStrengthResultValueTextView).text = getString(R.string.viper_connect_signal_good)
            }
            5 ->
            {
                view!!.findViewById<SignalStrengthView>(R.id.signalStrengthView).signalStrength = 5
                view!!.findViewById<TextView>(R.id.signalStrengthResultValueTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.signal_excellent))
                view!!.findViewById<TextView>(R.id.signalStrengthResultValueTextView).text = getString(R.string.viper_connect_signal_excellent)
            }
        }

        if(isExtended)
        {
            // In extended mode, for example isPaired false, all four pairing rows are hidden even
            // though onViewCreated had shown them; the texts below are still set.
            val visibility = if(bleInfo.isPaired) View.VISIBLE else View.GONE
            view!!.findViewById<TextView>(R.id.pairedToTitleTextView).visibility = visibility
            view!!.findViewById<TextView>(R.id.pairedToValueTextView).visibility = visibility
            view!!.findViewById<TextView>(R.id.pairingStatusTitleTextView).visibility = visibility
            view!!.findViewById<TextView>(R.id.pairingStatusValueTextView).visibility = visibility

            view!!.findViewById<TextView>(R.id.pairedToValueTextView).text = bleInfo.pairName
            // The status reads working when the ping succeeded and unable to connect otherwise.
            view!!.findViewById<TextView>(R.id.pairingStatusValueTextView).setText(if(bleInfo.pingSuccess) R.string.working else R.string.unable_to_connect)
        }

        hideBlockingLoading()
    }

    // Clears the installation activity's fragment stack first, then navigates to the confirmation
    // fragment.
    override fun goToConfirmationScreen() {
        installationActivity.clearFragmentStack()
        navigateTo(InstallConfirmationFragment())
    }

    //</editor-fold>


    //<editor-fold desc="Listeners">

    @OnClick(R.id.installButton)
    open fun nextButtonClick()
    {
        // Get the context
        val context = this.context ?: return

        // Check if we have the location permission required for BLE
        if (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION))
        {
            // Permission OK, install the device
            presenter.installDevice()
        }
        else
        {
            // Call to request the permission
            permissionCallback = object : EasyPermissions.PermissionCallbacks
            {
                // Calls nextButtonClick again; now that the permission is held, it takes the
                // installDevice branch. A denial leaves the screen as it was.
                override fun onPermissionsGranted(requestCode : Int, perms: MutableList<String>) { nextButtonClick() }
                override fun onPermissionsDenied(requestCode : Int, perms: MutableList<String>) { /* Ignore */ }
                override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
            }

            // The answer comes back through onRequestPermissionsResult, which hands it to
            // permissionCallback.
            EasyPermissions.requestPermissions(this,
                    context.getString(R.string.bluetooth_permission_rationale),
                    PERMISSION_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    @OnClick(R.id.retryButton) fun retryButtonClick() = retryTest()

    @OnClick(R.id.cancelTextView) fun cancelClick() = showCancelConfirmation()

    // The message depends on presenter.testSucceeded, asking whether to cancel the install after a
    // passed test or the test itself otherwise. Any open dialog is dismissed first so only one is
    // shown.
    open fun showCancelConfirmation()
    {
        // Set the correct message
        val message =
            if(presenter.testSucceeded)
                R.string.viper_connect_test_popup_cancel_install_message
            else
                R.string.viper_connect_test_popup_cancel_test_message

        // Dismiss the existing alert dialog, if any
        this.currentAlertDialog?.dismiss()

        // Display the dialog
        this.currentAlertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.confirmation)
            .setMessage(message)
            .setPositiveButton(R.string.yes) { dialog, _ -> dialog.dismiss(); cancel() }
            .setNegativeButton(R.string.no) { dialog, _ ->  dialog.dismiss() }
            .show()
    }

    //</editor-fold>


    //<editor-fold desc="Other">

    open fun cancel() { popTo(AirIdInfoInfoFragment::class.java.name) }

    // Hides the brand logo and empties the toolbar's own title so that only the centred custom
    // title text is shown.
    override fun setupToolbar() {
        toolbarBrandLogoImageView.visibility = View.GONE
        toolbar.title = ""

        toolbarTitle.text = toolbarTitleText
        toolbarTitle.maxLines = maxNumberOfLines
        toolbarTitle.gravity = Gravity.CENTER_HORIZONTAL
        // When back is allowed, the arrow opens the cancel confirmation instead of leaving the
        // screen directly.
        if(allowBack())
        {
            toolbar.setNavigationIcon(R.drawable.ic_action_back_branded)
            toolbar.setNavigationOnClickListener{ showCancelConfirmation() }
        }
        else
        {
            // While testing, both the icon and its listener are removed, so the toolbar offers no
            // way back.
            toolbar.navigationIcon = null
            toolbar.setNavigationOnClickListener(null)
        }
    }

    // Keeps the toolbar title to a single line.
    override val maxNumberOfLines: Int
        get() = 1

    //</editor-fold>
}
