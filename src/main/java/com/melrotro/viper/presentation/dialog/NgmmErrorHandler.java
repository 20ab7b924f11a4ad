/*
 * Turns a failed bluetooth command status into a message and a matching dialog, and checks
 * beforehand whether a bluetooth command can be sent at all. canExecuteCommand runs its checks in
 * a fixed order and returns the first failing status, or null when nothing blocks the command.
 * show resolves the message with getErrorMessageFromStatus and picks a dialog whose extra button
 * acts on that cause, such as enabling bluetooth or opening location settings. Every dialog path
 * returns without showing anything when the activity is no longer running.
 */
package com.melrotro.viper.presentation.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothDialogHelper;
import com.melrotro.viper.api.json.response.NgmmCommandStatus;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.Region;
import com.melrotro.viper.model.SmartStartUrlProvider;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.Activities;
import com.melrotro.viper.utils.bluetooth.BluetoothUtilsKt;

import timber.log.Timber;

public final class NgmmErrorHandler {

    private NgmmErrorHandler() {

    }

    public static void show(Activity activity,
                            NgmmCommandStatus ngmmCommandStatus,
                            Vehicle vehicle,
                            VehicleCommand vehicleCommand,
                            int requestCode) {
        // Resolved before the switch so every branch can use it; it is empty when the activity has
        // stopped, and the dialog helpers then show nothing anyway.
        String msg = getErrorMessageFromStatus(activity, ngmmCommandStatus, vehicleCommand, vehicle);

        switch (ngmmCommandStatus) {

            case PHONE_BLUETOOTH_DISABLED:
                // When a bluetooth vehicle is linked, the message comes with a button that asks
                // the system to turn bluetooth on; otherwise the shared bluetooth-disabled dialog
                // is shown with the caller's request code, and the computed message is not used.
                if (vehicle.isBluetoothVehicleLinked()) {
                    showEnableAlertDialog(activity, msg, (di, which) -> {
                                Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                activity.startActivity(bluetoothIntent);
                                di.dismiss();
                            }
                    );
                    break;
                } else {
                    if (Activities.INSTANCE.isRunning(activity)) {
                        BluetoothDialogHelper.getBluetoothDisabledDialog(activity, requestCode).show();
                    }
                    break;
                }
            case APP_BLUETOOTH_DISABLED:
                showEnableAlertDialog(activity, msg, (di, which) -> {
                            // Assumes the caller is a DashboardActivity; any other activity makes
                            // this cast throw when the enable button is pressed.
                            DashboardActivity dashboardActivity = (DashboardActivity) activity;
                            dashboardActivity.enableBluetooth();
                            dashboardActivity.setBluetoothIcon(true);
                        }
                );
                break;
            case VEHICLE_BLUETOOTH_DISABLED:
                showEnableAlertDialog(activity, msg, (di, which) -> {
                    // Turns bluetooth on for this vehicle only and stores the change.
                    vehicle.setBluetoothEnabled(true);
                    vehicle.save();
                });
                break;
            case LOCATION_DISABLED:
                showEnableAlertDialog(activity, msg, (di, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivity(intent);
                });
                break;
            // A plain command failure offers a link to a web page; any status not listed above,
            // for example NOT_AUTHORIZED, gets the help dialog.
            case COMMAND_FAILED:
                showMoreAlertDialog(activity, msg);
                break;
            default:
                showHelpAlertDialog(activity, msg);
                break;
        }
    }

    public static String getErrorMessageFromStatus(Activity activity,
                                                   NgmmCommandStatus ngmmCommandStatus,
                                                   VehicleCommand command,
                                                   Vehicle vehicle) {
        // Returns an empty string rather than reading resources through a stopped activity.
        if (!Activities.INSTANCE.isRunning(activity)) return "";
        switch (ngmmCommandStatus) {
            case PHONE_BLUETOOTH_DISABLED:
                // Most statuses format their message resource with the status id as the only
                // argument.
                return activity.getString(ngmmCommandStatus.getErrorMessage(), ngmmCommandStatus.getId());
            case APP_BLUETOOTH_DISABLED:
                return activity.getString(ngmmCommandStatus.getErrorMessage(), ngmmCommandStatus.getId());
            case VEHICLE_BLUETOOTH_DISABLED:
                return activity.getString(ngmmCommandStatus.getErrorMessage(), ngmmCommandStatus.getId());
            case LOCATION_DISABLED:
                return activity.getString(ngmmCommandStatus.getErrorMessage(), ngmmCommandStatus.getId());
            case COMMAND_FAILED:
                return activity.getString(ngmmCommandStatus.getErrorMessage(), ngmmCommandStatus.getId());
            case NOT_AUTHORIZED:
                return activity.getString(ngmmCommandStatus.getErrorMessage(), ngmmCommandStatus.getId());
            case CONNECTION_FAILED:
                // Connection failures put the vehicle name before the id, and the cellular
                // fallback puts the command's enum name before it, so those two resources take two
                // arguments.
                return activity.getString(ngmmCommandStatus.getErrorMessage(), vehicle.getName(), ngmmCommandStatus.getId());
            case COMMAND_FAILED_CELLULAR_WILL_BE_SENT:
                return activity.getString(ngmmCommandStatus.getErrorMessage(), command.name(), ngmmCommandStatus.getId());
            case REMOTE_START_FAILED:
                return activity.getString(ngmmCommandStatus.getErrorMessage(), ngmmCommandStatus.getId());
            case PAIRING_FAILED:
                return activity.getString(ngmmCommandStatus.getErrorMessage(), ngmmCommandStatus.getId());
            case REACHED_MAXIMUM_AUTHORIZED_PHONES:
                return activity.getString(ngmmCommandStatus.getErrorMessage(), ngmmCommandStatus.getId());
            default:
                // A status with no message resource (0) yields an empty string; otherwise the
                // resource is read without arguments.
                if (ngmmCommandStatus.getErrorMessage() == 0) return "";
                return activity.getString(ngmmCommandStatus.getErrorMessage());
        }
    }

    private static void showEnableAlertDialog(Activity activity, String msg, DialogInterface.OnClickListener listener) {
        if (!Activities.INSTANCE.isRunning(activity)) return;
        // The positive button just closes the dialog, and the neutral enable button runs the
        // listener for that cause.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, (di, which) -> di.dismiss())
                .setNeutralButton(R.string.enable, listener)
                .show();
    }

    private static void showMoreAlertDialog(Activity activity, String msg) {
        if (!Activities.INSTANCE.isRunning(activity)) return;
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, (di, which) -> di.dismiss())
                .setNeutralButton(R.string.more, (di, which) -> {
                    Region.Companion.fromConfigId(activity.getTaskId());
                    // Opens the in-app web view titled with menu_viper_connect at the URL from
                    // SmartStartUrlProvider.
                    activity.startActivity(Henson.with(activity)
                            .gotoWebViewActivity()
                            .titleId(R.string.menu_viper_connect)
                            .url(SmartStartUrlProvider.viperConnectUrl()).build());
                    di.dismiss();
                })
                .show();
    }

    private static void showHelpAlertDialog(Activity activity, String msg) {
        if (!Activities.INSTANCE.isRunning(activity)) return;
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, (di, which) -> di.dismiss())
                .setNeutralButton(R.string.help, (di, which) -> {
                    // Same help action as ApplicationErrorDialog, but the dialog is shown at once
                    // instead of returned.
                    activity.startActivity(Henson.with(activity).gotoHelpActivity().build());
                    di.dismiss();
                })
                .show();
    }

    public static NgmmCommandStatus canExecuteCommand(Context context, Vehicle vehicle, GlobalBluetoothManager globalBluetoothManager) {
        // Order matters: a vehicle without bluetooth communication reports
        // BLUETOOTH_COMMAND_NOT_SUPPORTED even when the phone's bluetooth is also off, and
        // location is checked only after every bluetooth check passes.
        if (!vehicle.isBluetoothCommunicationEnabled()) {
            return NgmmCommandStatus.BLUETOOTH_COMMAND_NOT_SUPPORTED;
        } else if (BluetoothUtilsKt.isPhoneBluetoothOff()) {
            Timber.e("Bluetooth is not enabled, cannot send bluetooth command to device.");
            return NgmmCommandStatus.PHONE_BLUETOOTH_DISABLED;
        } else if (!globalBluetoothManager.isAppBluetoothEnabled()) {
            Timber.e("App Bluetooth is not enabled, cannot send bluetooth command to device.");
            return NgmmCommandStatus.APP_BLUETOOTH_DISABLED;
        } else if (!vehicle.isBluetoothEnabled()) {
            Timber.e("Vehicle Bluetooth is not enabled, cannot send bluetooth command to device.");
            return NgmmCommandStatus.VEHICLE_BLUETOOTH_DISABLED;
        } else {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Location counts as off only when both the GPS and the network providers are
            // disabled; either one is enough.
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Timber.e("Location is not enabled, cannot send bluetooth command to device.");
                return NgmmCommandStatus.LOCATION_DISABLED;
            }
        }
        // Null means the command may be sent over bluetooth.
        return null;
    }
}
