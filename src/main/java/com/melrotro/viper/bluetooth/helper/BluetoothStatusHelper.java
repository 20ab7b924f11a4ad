package com.melrotro.viper.bluetooth.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrotro.viper.bluetooth.BluetoothReceiver;
import com.melrotro.viper.manager.BluetoothStatus;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.utils.bluetooth.BluetoothUtilsKt;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Helper determining the bluetooth status of a vehicle.
 *
 */
public class BluetoothStatusHelper {

    private final GlobalBluetoothManager globalBluetoothManager;

    @Inject
    public BluetoothStatusHelper(final GlobalBluetoothManager globalBluetoothManager) {
        this.globalBluetoothManager = globalBluetoothManager;
    }

    /**
     * Fetch the {@link BluetoothStatus} of the given vehicle.
     *
     * @param context application context.
     * @param vehicle vehicle.
     * @return bluetooth status of the given vehicle.
     */
    public BluetoothStatus getBluetoothStatus(final Context context, final Vehicle vehicle) {
        // The state is read before the checks. It is empty when the vehicle has no address or
        // nothing has been saved, and that counts as not connected.
        final String bluetoothState = fetchBluetoothState(context, vehicle);
        BluetoothStatus bluetoothStatus = BluetoothStatus.OK;

        // The order of checks sets the priority: phone, then app, then vehicle, then connection.
        // The first match wins.
        if (BluetoothUtilsKt.isPhoneBluetoothOff()) {
            Timber.d("Phone Bluetooth disabled.");
            bluetoothStatus = BluetoothStatus.PHONE_BLUETOOTH_DISABLED;
        } else if (!globalBluetoothManager.isAppBluetoothEnabled()) {
            Timber.d("App Bluetooth disabled.");
            bluetoothStatus = BluetoothStatus.APP_BLUETOOTH_DISABLED;
        } else if (vehicle.isBluetoothVehicleLinked() && !vehicle.isBluetoothEnabled()) {
            Timber.d("Vehicle Bluetooth disabled.");
            bluetoothStatus = BluetoothStatus.VEHICLE_BLUETOOTH_DISABLED;
        } else if (!vehicle.isBluetoothCommunicationEnabled() ||
                !bluetoothState.equals(BluetoothReceiver.BT_STATE_CONNECTED)) {
            Timber.d("Cannot reach the device / device disconnected.");
            bluetoothStatus = BluetoothStatus.CONNECTION_ERROR;
        }

        return bluetoothStatus;
    }

    /**
     * Fetch the state of the given vehicle from shared preferences modified
     * by {@link com.melrotro.viper.bluetooth.BluetoothReceiver}.
     *
     * @param context application context.
     * @param vehicle vehicle.
     * @return bluetooth state of the vehicle.
     */
    private String fetchBluetoothState(final Context context, final Vehicle vehicle) {
        // This is the same file and address key that BluetoothReceiver writes to.
        final SharedPreferences preferences = context.getSharedPreferences("bluetooth_devices", Context.MODE_PRIVATE);

        if (vehicle.getBluetoothAddress() == null) {
            return "";
        }

        return preferences.getString(vehicle.getBluetoothAddress(), "");
    }
}
