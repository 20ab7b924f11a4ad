/*
 * Shows the phones on a connected device's whitelist and lets the user delete entries until the
 * remaining ones plus rowsRequired new rows fit within MAX_DEVICES. Injection in onAttach must
 * come before onViewCreated, because loadWhiteList reads installation there. A row's action opens
 * a delete confirmation. deleteDevice removes the phone and fetches the list again, and the result
 * goes straight into setAdapter. The Done button and the back key apply the same deletionNeeded
 * rule before finishing the activity with RESULT_OK. Every dialog goes through currentAlertDialog,
 * so at most one of them is tracked at a time.
 */
package com.melrotro.viper.fragment.whitelist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View

import butterknife.OnClick

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice

import com.melrotro.viper.R
import com.melrotro.viper.application.ViperApplication
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.interfaces.BackPressListener
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.rx.schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Capacity used by deletionNeeded: for example, 3 trusted devices plus 2 required rows means 1
 * device must be deleted.
 */
const val MAX_DEVICES = 4

class MaximumNumberDevicesReachedFragment : BaseWhiteListFragment(), BackPressListener {

    /**
     * Each show method dismisses this before replacing it, and onDestroyView dismisses it so no
     * dialog outlives the view.
     */
    private var currentAlertDialog: AlertDialog? = null

    @Inject
    lateinit var installation : ViperConnectInstallationModel

    /**
     * Rows the caller needs room for. It is read from the arguments in onCreate and stays 1 when
     * no value was passed.
     */
    private var rowsRequired : Int = 1

    companion object {
        private const val EXTRA_ROWS_REQUIRED = "rowsRequired"
        /**
         * Stores rowsRequired in the arguments Bundle, which the platform restores when it
         * recreates the fragment.
         */
        fun newInstance(rowsRequired : Int): MaximumNumberDevicesReachedFragment {
            val fragment = MaximumNumberDevicesReachedFragment()
            val args = Bundle()
            args.putInt(EXTRA_ROWS_REQUIRED, rowsRequired)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Throws a ClassCastException if the application is not a ViperApplication.
        inject((activity?.application as ViperApplication).viperConnectInstallationComponent)
    }

    private fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun getToolbarTitleText(): String = getString(R.string.max_devices_reached)

    /**
     * The delete action is enabled only for rows that are not this phone and that the device
     * reports as deletable for phoneId.
     */
    override fun generateItem(device: TrustedDevice) = object : TrustedDeviceItem {

        override val trustedDevice: TrustedDevice
            get() = device

        override val isActionEnabled: Boolean
            get() = !isCurrentPhone(device) && device.isDeletable(phoneId)
        override val isCurrentPhone: Boolean
            get() = this@MaximumNumberDevicesReachedFragment.isCurrentPhone(device)
    }

    override fun getItemLayout(): Int {
        return R.layout.item_white_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rowsRequired = it.getInt(EXTRA_ROWS_REQUIRED, 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWhiteList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentAlertDialog?.dismiss()
    }

    private fun loadWhiteList() {
        // Without a connection nothing is fetched. The dialog's only button finishes the activity
        // with RESULT_CANCELED.
        if (!installation.isDs4ConnectionEstablished) {
            showNotConnectToDeviceDialog()
        } else {
            showProgress()
            installation.ds4Connection!!.let {
                // A failing fetch is resubscribed up to 2 more times, and it errors if 20 seconds
                // pass without a result.
                addSubscription(it.whiteList()
                        .pairedPhones()
                        .retry(2)
                        .timeout(20, TimeUnit.SECONDS)
                        .schedulers()
                        .subscribe(
                                { trustedDevices ->
                                    hideProgress()
                                    // Clears the tracked subscriptions before the list is
                                    // replaced, so they do not pile up across reloads.
                                    unsubscribeAll()
                                    setAdapter(trustedDevices.list)
                                }, {
                            hideProgress()
                            unsubscribeAll()
                            // After the retries and the timeout fail, the user chooses between
                            // reloading and leaving the activity.
                            showNotConnectToDeviceWithRetryDialog()
                        }))
            }
        }
    }

    private fun showNotConnectToDeviceWithRetryDialog() {
        currentAlertDialog?.dismiss()
        activity?.let {
            currentAlertDialog = AlertDialog.Builder(it).setTitle(R.string.error)
                    .setMessage(R.string.we_are_no_longer_connected_to_the_device)
                    .setCancelable(false)
                    .setPositiveButton(R.string.retry) { dialog, _ ->
                        dialog?.dismiss()
                        // Runs the full load again, including the connection check.
                        loadWhiteList()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        finishWithResult(Activity.RESULT_CANCELED)
                        dialog?.dismiss()
                    }.show()
        }
    }

    private fun finishWithResult(resultCode: Int) {
        activity?.let {
            it.setResult(resultCode)
            it.finish()
        }
    }

    /**
     * Every row action goes to the delete confirmation, whether or not deletion is still needed.
     */
    override val actionDelegate: (View, TrustedDevice) -> Unit
        get() = showDeleteConfirmation

    /**
     * Always consumes the back press by returning true. It finishes with RESULT_OK only when
     * enough devices have been deleted; otherwise it asks whether to leave anyway.
     */
    override fun onBackPress(): Boolean {
        if (!hasDeletedEnoughDevices) {
            showDeviceDeletionNeededDialog()
        } else {
            finishWithResult(Activity.RESULT_OK)
        }
        return true
    }

    private fun showDeviceDeletionNeededDialog() {
        currentAlertDialog?.dismiss()
        activity?.let {
            currentAlertDialog = AlertDialog.Builder(it).setTitle(R.string.confirmation)
                    .setMessage(getString(R.string.white_list_back_pending_device_message))
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        dialog?.dismiss()
                        // Leaving here reports RESULT_CANCELED, and "No" keeps the user on the
                        // list.
                        finishWithResult(Activity.RESULT_CANCELED)
                    }
                    .setNegativeButton(R.string.no) { dialog, _ -> dialog?.dismiss() }
                    .show()
        }
    }

    override fun deleteDevice(device: TrustedDevice) {
        if (!installation.isDs4ConnectionEstablished) {
            showNotConnectToDeviceDialog()
        } else {
            showProgress()
            installation.ds4Connection!!.let {
                // The delete must complete before the list is fetched again, so the adapter shows
                // the post-deletion state. Each of the two steps gets its own 2 retries and
                // 20-second timeout. The connection is read again when the chain is built, not
                // when it runs.
                addSubscription(it
                        .whiteList()
                        .deletePhone(device.index)
                        .retry(2)
                        .timeout(20, TimeUnit.SECONDS)
                        .andThen(installation.ds4Connection!!.whiteList().pairedPhones().retry(2).timeout(20, TimeUnit.SECONDS))
                        .schedulers()
                        .subscribe({ trustedDevices ->
                            hideProgress()
                            unsubscribeAll()
                            setAdapter(trustedDevices.list)
                        }, {
                            hideProgress()
                            unsubscribeAll()
                            // Passes the same device so that Retry can repeat the deletion.
                            showErrorDeletingDeviceDialog(device)
                        }))
            }
        }
    }

    private fun showNotConnectToDeviceDialog() {
        currentAlertDialog?.dismiss()
        activity?.let {
            currentAlertDialog = AlertDialog.Builder(it).setTitle(R.string.error)
                    .setMessage(R.string.we_are_no_longer_connected_to_the_device)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog?.dismiss()
                        finishWithResult(Activity.RESULT_CANCELED)
                    }.show()
        }
    }

    private fun showErrorDeletingDeviceDialog(device: TrustedDevice) {
        currentAlertDialog?.dismiss()
        activity?.let {
            currentAlertDialog = AlertDialog.Builder(it).setTitle(R.string.error)
                    .setMessage(R.string.error_deleting_device)
                    .setCancelable(false)
                    .setPositiveButton(R.string.retry) { dialog, _ ->
                        dialog?.dismiss()
                        // Repeats the whole deletion, including the connection check, with the
                        // same device.index.
                        deleteDevice(device)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog?.dismiss()
                    }.show()
        }
    }

    // Number of devices that still have to be removed to make room for the required rows
    private val deletionNeeded: Int
        get() = getNumberOfTrustedDevices() + rowsRequired - MAX_DEVICES

    /**
     * For example, with 4 trusted devices and 1 required row, deletionNeeded is 1 and this is
     * false. After one deletion it is 3 + 1 - 4 = 0, so this is true.
     */
    private val hasDeletedEnoughDevices: Boolean
        get() = deletionNeeded <= 0

    @OnClick(R.id.done)
    fun doneButtonClick() {
        // Applies the same rule as onBackPress, but tells the user how many devices still have to
        // go instead of offering to leave.
        if (!hasDeletedEnoughDevices) {
            showDeletionNeededDialog(deletionNeeded)
        } else {
            finishWithResult(Activity.RESULT_OK)
        }
    }

    /**
     * The new dialog is stored before it is shown, so later dismiss calls can reach it.
     */
    private val showDeleteConfirmation : (View, TrustedDevice) -> Unit = { _: View, device: TrustedDevice ->
        currentAlertDialog?.dismiss()
        currentAlertDialog = showDeleteConfirmationDialog(device)
        currentAlertDialog?.show()
    }
    private fun showDeletionNeededDialog(devicesToDelete: Int) {
        currentAlertDialog?.dismiss()
        activity?.let {
            currentAlertDialog = AlertDialog.Builder(it).setTitle(R.string.information)
                    .setMessage(getString(R.string.please_delete_x_devices_before_continuing, devicesToDelete))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog?.dismiss()
                    }.show()
        }
    }
}
