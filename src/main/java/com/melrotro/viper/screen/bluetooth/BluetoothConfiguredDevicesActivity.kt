/*
 * Shows the Bluetooth devices trusted by a hardware unit in one of two modes, chosen by the action
 * extra. In max-devices mode the user deletes entries through a confirm dialog, a blocking
 * progress dialog and presenter.deleteDevice, then presses the action button to have the presenter
 * validate the device count. In confirm mode the loaded list goes back to
 * presenter.loadViperConnect, and viperConnectLoaded looks up the expected name to offer Finish or
 * Cancel/Retry. Every presenter result comes back through the overridden view callbacks, which
 * hide the matching spinner or dialog before updating the screen.
 */
package com.melrotro.viper.screen.bluetooth

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import android.support.annotation.Nullable

import butterknife.BindView
import butterknife.OnClick

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices

import com.f2prateek.dart.InjectExtra
import com.melrotro.viper.R
import com.melrotro.viper.activity.InjectableActivity
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.BaseActivity
import com.melrotro.viper.navigation.Henson

import javax.inject.Inject

import kotlin.jvm.JvmField

import timber.log.Timber

class BluetoothConfiguredDevicesActivity : BaseActivity<BluetoothConfiguredDevicesView, BluetoothConfiguredDevicesPresenter>(), BluetoothConfiguredDevicesView, InjectableActivity {

    /**
     * Most checks compare against ACTION_MAX_DEVICES_REACHED, so any other value takes the confirm
     * branch, but the error handler tests ACTION_CONFIRM_PAIRED_DEVICES explicitly, so a third
     * value gets neither branch there.
     */
    @JvmField @InjectExtra @Nullable
    var action = ACTION_MAX_DEVICES_REACHED
    /**
     * Address of the hardware unit, passed to the presenter for loading, deleting and counting
     * devices.
     */
    @InjectExtra lateinit var bluetoothMacAddress: String
    /**
     * Only forwarded to the pairing screen in goToNextScreen.
     */
    @InjectExtra lateinit var bluetoothDeviceId: String
    /**
     * Used to load the vehicle in confirm mode and forwarded to the pairing screen.
     */
    @InjectExtra lateinit var viperConnectDeviceId: String

    @BindView(R.id.toolbarBtConfiguredDevices)
    lateinit var toolbar: Toolbar

    @Inject
    lateinit var bluetoothConfiguredDevicesPresenter: BluetoothConfiguredDevicesPresenter

    /**
     * Non-null only while a deletion request is pending.
     */
    private var deletionDialog: ProgressDialog? = null

    companion object {
        const val ACTION_MAX_DEVICES_REACHED = 1
        const val ACTION_CONFIRM_PAIRED_DEVICES = 2
    }

    /**
     * The presenter is a lateinit field, so it must be injected before this runs or Kotlin throws.
     */
    override fun createPresenter() = bluetoothConfiguredDevicesPresenter

    override fun getContentView(): Int {
        return R.layout.activity_bluetooth_configured_devices
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result arrives through showConfiguredDevices or
        // showErrorGettingConfiguredBluetoothDevices, and each of them hides the loading indicator
        // shown below.
        presenter.loadConfiguredBluetoothDevices(bluetoothMacAddress)

        setupToolbar()
        setupActionDescription()
        setupButtons()
        setupList()
        setLoadingVisibility(View.VISIBLE)
    }

    private fun setupToolbar() {
        toolbar.findViewById<TextView>(R.id.tbTitle).text = getString(if (action == ACTION_MAX_DEVICES_REACHED) R.string.max_devices_reached else R.string.confirm)
        // Hidden until showCancelRetryOptions turns it into a Cancel action.
        toolbar.findViewById<TextView>(R.id.tbOption).visibility = View.INVISIBLE
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupActionDescription() {
        val messageResId = if (action == ACTION_MAX_DEVICES_REACHED)
            R.string.reached_maximum_number_devices_error_message
        else R.string.confirm_viper_connect

        findViewById<TextView>(R.id.actionDescription).text = getString(messageResId)
    }

    private fun setupButtons() {
        // MULTIPLY with white keeps the drawable's alpha and colour unchanged.
        findViewById<ProgressBar>(R.id.configuredDevicesProgress).indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
    }

    private fun setupList() {
        val layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, layoutManager.orientation)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_list_divider)!!)
        findViewById<RecyclerView>(R.id.configuredDeviceList).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.configuredDeviceList).addItemDecoration(dividerItemDecoration)
        findViewById<RecyclerView>(R.id.configuredDeviceList).setHasFixedSize(true)
    }

    /**
     * Only a Yes answer leaves the flow; No just closes the dialog.
     */
    private fun cancelViperConnectConfiguration() {
        AlertDialog.Builder(this)
                .setMessage(R.string.viper_connect_cancel_confirmation)
                .setNegativeButton(R.string.no, { dialog, _ -> dialog.dismiss() })
                .setPositiveButton(R.string.yes, { _, _ -> goToDashboard() })
                .create()
                .show()
    }

    private fun goToDashboard() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing dashboard in the task and removes the
        // activities above it, this one included.
        startActivity(Henson.with(this)
                .gotoDashboardActivity()
                .build()
                .addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * Spinner and label always change visibility together.
     */
    private fun setLoadingVisibility(visibility: Int) {
        findViewById<ProgressBar>(R.id.loading).visibility = visibility
        findViewById<TextView>(R.id.loadingText).visibility = visibility
    }

    private fun showDeletionInProgressDialog() {
        // Not cancelable, so only dismissDeletionInProgressDialog can close it once the presenter
        // answers.
        deletionDialog = ProgressDialog(this)
        deletionDialog?.setMessage(getString(R.string.deleting_device))
        deletionDialog?.setCanceledOnTouchOutside(false)
        deletionDialog?.setCancelable(false)
        deletionDialog?.show()
    }

    private fun dismissDeletionInProgressDialog() {
        deletionDialog?.dismiss()
        deletionDialog = null
    }

    /**
     * Max mode gets a delete listener and no highlight; confirm mode hands the list to the
     * presenter, and the adapter is set later in viperConnectLoaded.
     */
    override fun showConfiguredDevices(devices: TrustedDevices) {
        setLoadingVisibility(View.GONE)
        if (action == ACTION_MAX_DEVICES_REACHED) {
            val deleteListener = object : DeleteListener {
                override fun delete(device: TrustedDevice) {
                    confirmDeviceDeletion(device)
                }
            }
            val adapter = ConfiguredDevicesAdapter(
                    this,
                    devices,
                    NgmmCommandManager.getPhoneId(this),
                    null,
                    deleteListener
            )
            findViewById<RecyclerView>(R.id.configuredDeviceList).setAdapter(adapter)
        } else {
            presenter.loadViperConnect(viperConnectDeviceId, devices)
        }
    }

    override fun viperConnectLoaded(vehicle: Vehicle, devices: TrustedDevices) {
        // substring(5, 9) takes the four characters at indexes 5 to 8, so an airId of
        // "ABCDE1234XYZ" gives "1234". An airId shorter than 9 characters throws
        // StringIndexOutOfBoundsException.
        val bmdName = getString(R.string.viper_connect_prefix_applier, vehicle.airId.substring(5, 9))
        // Needs an exact displayName match; the first matching device wins.
        val foundApplier = devices.list.find { it.displayName == bmdName }

        if (foundApplier != null) {
            showFinishButton()
        } else {
            showCancelRetryOptions()
        }

        // The expected name is highlighted even when no device matched.
        val highlight = bmdName
        val adapter = ConfiguredDevicesAdapter(
                this,
                devices,
                NgmmCommandManager.getPhoneId(this),
                highlight,
                null
        )
        findViewById<RecyclerView>(R.id.configuredDeviceList).setAdapter(adapter)
    }

    private fun showFinishButton() {
        findViewById<Button>(R.id.actionButton).text = getString(R.string.finish)
        findViewById<Button>(R.id.actionButton).visibility = View.VISIBLE
    }

    /**
     * Any label other than the finish string makes actionButtonClicked return RESULT_OK instead of
     * going to the dashboard.
     */
    private fun showCancelRetryOptions() {
        toolbar.findViewById<TextView>(R.id.tbOption).text = getString(R.string.cancel)
        toolbar.findViewById<TextView>(R.id.tbOption).setOnClickListener { cancelViperConnectConfiguration() }
        toolbar.findViewById<TextView>(R.id.tbOption).visibility = View.VISIBLE

        findViewById<Button>(R.id.actionButton).text = getString(R.string.viper_connect_retry)
        findViewById<Button>(R.id.actionButton).visibility = View.VISIBLE
    }

    /**
     * OK shows the blocking dialog before the request is sent. The presenter answers with
     * showConfiguredDeviceDeleted or showErrorDeletingDevice.
     */
    private fun confirmDeviceDeletion(device: TrustedDevice) {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.confirm_device_deletion, device.displayName))
                .setPositiveButton(android.R.string.ok, {
                    _, _ -> showDeletionInProgressDialog()
                    presenter.deleteDevice(bluetoothMacAddress, device) })
                .setNegativeButton(android.R.string.cancel, { dialog, _ -> dialog.dismiss() })
                .create()
                .show()
    }

    /**
     * The list is not reloaded here; only the action button is made visible so the user can go on.
     */
    override fun showConfiguredDeviceDeleted() {
        dismissDeletionInProgressDialog()
        Toast.makeText(this, R.string.device_deleted_with_success, Toast.LENGTH_SHORT).show()
        findViewById<Button>(R.id.actionButton).visibility = View.VISIBLE
    }

    override fun showErrorGettingConfiguredBluetoothDevices(error: Throwable) {
        setLoadingVisibility(View.GONE)
        Timber.e(error)
        AlertDialog.Builder(this)
                .setMessage(R.string.error_retrieving_bluetooth_configured_devices)
                .setPositiveButton(android.R.string.ok, { dialog, _ -> dialog.dismiss() })
                .create()
                .show()

        // In confirm mode a failed load still leaves a way to cancel or retry.
        if (action == ACTION_CONFIRM_PAIRED_DEVICES) {
            showCancelRetryOptions()
        }
    }

    /**
     * In max mode a click starts a device-count check, answered by goToNextScreen,
     * deleteDeviceToGoToNextScreen or showErrorGettingDevicesNumber. In confirm mode the button's
     * current label decides the outcome.
     */
    @OnClick(R.id.actionButton)
    fun actionButtonClicked() {
        if (action == ACTION_MAX_DEVICES_REACHED) {
            disableNextButtonAndShowProgress()
            presenter.validateNumberOfDevices(bluetoothMacAddress)
        } else {
            // Compares the label that showFinishButton set against the finish string; the retry
            // label takes the else branch.
            if (findViewById<Button>(R.id.actionButton).text == getString(R.string.finish)) {
                goToDashboard()
            } else {
                // Hands RESULT_OK to the activity that started this one.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun showProgress() {
        findViewById<ProgressBar>(R.id.configuredDevicesProgress).visibility = View.VISIBLE
    }

    private fun hideProgress() {
        findViewById<ProgressBar>(R.id.configuredDevicesProgress).visibility = View.GONE
    }

    /**
     * Disabled until the presenter answers, so repeated taps cannot send several validation
     * requests.
     */
    private fun disableNextButtonAndShowProgress() {
        findViewById<Button>(R.id.actionButton).isEnabled = false
        showProgress()
    }

    private fun enableNextButtonAndHideProgress() {
        findViewById<Button>(R.id.actionButton).isEnabled = true
        hideProgress()
    }

    /**
     * Re-enables the button first, because this activity stays on the back stack after the pairing
     * screen starts.
     */
    override fun goToNextScreen() {
        enableNextButtonAndHideProgress()
        Henson.with(this)
                .gotoPairingViperConnectActivity()
                .bluetoothDeviceId(bluetoothDeviceId)
                .viperConnectDeviceId(viperConnectDeviceId)
                .build()
                .run {
                    startActivity(this)
                }
    }

    /**
     * The count check failed, so the user is asked to delete a device first and can press the
     * button again.
     */
    override fun deleteDeviceToGoToNextScreen() {
        enableNextButtonAndHideProgress()
        AlertDialog.Builder(this)
                .setMessage(R.string.delete_at_least_one_device)
                .setPositiveButton(android.R.string.ok, { dialog, _ -> dialog.dismiss() })
                .create()
                .show()
    }

    /**
     * Only logs and re-enables the button; the user sees no message.
     */
    override fun showErrorGettingDevicesNumber() {
        Timber.e("Could not get the number of devices")
        enableNextButtonAndHideProgress()
    }

    /**
     * Unlike the success path, the action button is not shown here.
     */
    override fun showErrorDeletingDevice() {
        dismissDeletionInProgressDialog()
        AlertDialog.Builder(this)
                .setMessage(R.string.error_deleting_bt_device)
                .setPositiveButton(android.R.string.ok, { dialog, _ -> dialog.dismiss() })
                .create()
                .show()
    }
}
