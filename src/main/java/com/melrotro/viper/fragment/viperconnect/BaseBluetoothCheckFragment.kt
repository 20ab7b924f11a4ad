/*
 * Lets an installation step continue for a vehicle only after Bluetooth is ready.
 * checkBluetoothAndGoToDestination gets a status from bluetoothStatusHelper. For each of three
 * disabled cases it shows a dialog. Otherwise it saves the vehicle's device id in the shared
 * installation model and calls the destination callback. Only the app-level case retries by
 * itself: its dialog's dismiss listener runs the whole check again. The injected fields must be
 * set before this method is called.
 */
package com.melrotro.viper.fragment.viperconnect

import android.support.v7.app.AlertDialog
import com.melrotro.viper.R
import com.melrotro.viper.activity.RequestCode
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothDialogHelper
import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper
import com.melrotro.viper.fragment.viperconnect.presenter.BaseViperConnectInstallationPresenter
import com.melrotro.viper.fragment.viperconnect.view.BaseViperConnectInstallationView
import com.melrotro.viper.manager.BluetoothStatus
import com.melrotro.viper.manager.GlobalBluetoothManager
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.model.`object`.Vehicle

import javax.inject.Inject

abstract class BaseBluetoothCheckFragment<V : BaseViperConnectInstallationView, P : BaseViperConnectInstallationPresenter<V>> : ViperConnectInstallationFragment<V, P>(), BaseViperConnectInstallationView {

    @Inject
    lateinit var bluetoothStatusHelper: BluetoothStatusHelper

    @Inject
    lateinit var globalBluetoothManager: GlobalBluetoothManager

    @Inject
    lateinit var installation: ViperConnectInstallationModel

    protected fun checkBluetoothAndGoToDestination(vehicle: Vehicle, destination: (Vehicle) -> Unit) {
        // Any status other than the three disabled ones is treated as ready.
        when (bluetoothStatusHelper.getBluetoothStatus(context, vehicle)) {
            // The result of turning Bluetooth on goes back to the activity under this request
            // code. Nothing here resumes navigation afterwards.
            BluetoothStatus.PHONE_BLUETOOTH_DISABLED -> BluetoothDialogHelper.getBluetoothDisabledDialog(activity, RequestCode.TURN_BLUETOOTH_ON.ordinal).show()
            BluetoothStatus.APP_BLUETOOTH_DISABLED -> showAppBluetoothDisabledDialog(vehicle, destination)
            BluetoothStatus.VEHICLE_BLUETOOTH_DISABLED -> showBluetoothErrorDialog(R.string.vehicle_bluetooth_disabled_error)
            else -> {
                // The device id is stored before destination runs so the next step can read it
                // from the installation model.
                installation.ds4DeviceId = vehicle.deviceId
                destination(vehicle)
            }
        }
    }

    private fun showAppBluetoothDisabledDialog(vehicle: Vehicle, destination: (Vehicle) -> Unit) {
        val dialog = BluetoothDialogHelper.getAppBluetoothDisabledDialog(activity, globalBluetoothManager)
        // Retry the check once the user has enabled Bluetooth in the app
        dialog.setOnDismissListener {
            // This runs the full check again instead of calling destination directly, because
            // another status, such as vehicle Bluetooth being off, may still block. If the app
            // setting is still off, dismissing does nothing.
            if (globalBluetoothManager.isAppBluetoothEnabled()) {
                checkBluetoothAndGoToDestination(vehicle, destination)
            }
        }
        // Back can't dismiss the dialog, so the retry depends on the user's choice in the dialog.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun showBluetoothErrorDialog(messageId: Int) {
        // Shows nothing when the fragment has no context. This dialog isn't stored in
        // currentAlertDialog.
        context?.run {
            AlertDialog.Builder(this)
                    .setTitle(R.string.bluetooth_error_dialog_title)
                    .setMessage(messageId)
                    .setPositiveButton(R.string.error_dismiss_ok) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
        }
    }
}
