/*
 * Reacts to system Bluetooth broadcasts in two ways. When the phone adapter reaches the fully-on
 * state, it asks the remote Bluetooth service to reconnect to the selected vehicle's address. For
 * device events on devices whose name starts with the SmartStart prefix, it records one state
 * string per device address in the "bluetooth_devices" preferences, which BluetoothStatusHelper
 * reads back by address. Every broadcast first has its fields injected by the base class, and is
 * then dropped unless app-level Bluetooth is enabled and phone Bluetooth is not off. Any exception
 * during handling is logged, not rethrown.
 */
package com.melrotro.viper.bluetooth;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melrotro.remote.IRemoteBluetoothService;
import com.melrotro.viper.broadcast.receiver.BaseBroadcastReceiver;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.service.RemoteBluetoothService;
import com.melrotro.viper.utils.bluetooth.BluetoothUtilsKt;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Bluetooth broadcast receiver of the application.
 *
 */
public class BluetoothReceiver extends BaseBroadcastReceiver {

    /**
     * SmartStart bluetooth device name prefix.
     */
    private static final String SMART_START_BLUETOOTH_DEVICE_NAME_PREFIX = "SmartStartBT";

    /**
     * Bluetooth device state 'CONNECTED'.
     */
    public static final String BT_STATE_CONNECTED = "bt_state_connected";

    /**
     * Bluetooth device state 'DISCONNECTED'.
     */
    public static final String BT_STATE_DISCONNECTED = "bt_state_disconnected";

    /**
     * Bluetooth device state 'UNKNOWN'.
     */
    public static final String BT_STATE_UNKNOWN = "bt_state_unknown";

    /**
     * Supplies the app Bluetooth switch and whether the remote service should be started; it is
     * null until super.onReceive has run injection.
     */
    @Inject
    GlobalBluetoothManager globalBluetoothManager;

    /**
     * Source of the selected vehicle's Bluetooth address used for reconnecting.
     */
    @Inject
    BluetoothManager bluetoothManager;

    @Inject
    VehicleManager vehicleManager;

    /**
     * Broadcast event handler.
     *
     * @param context context.
     * @param intent  intent.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Must come first, because injection fills the fields that the ignore check and later
        // steps read; skipping it leaves them null.
        super.onReceive(context, intent);
        // Both the adapter-state handling and the per-device saving are skipped while either
        // switch is off.
        if (shouldIgnoreReceivedMessage()) {
            return;
        }

        try {
            final String action = intent.getAction();
            // Only adapter state-change intents carry a meaningful state; other actions get ERROR,
            // which matches no logged case and is not STATE_ON. A null action throws here and ends
            // in the catch below.
            final int extraAction = action.equals(BluetoothAdapter.ACTION_STATE_CHANGED) ?
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) :
                    BluetoothAdapter.ERROR;

            // Phone related Bluetooth action state.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                processBluetoothActionStateChanged(context, extraAction);
            }

            // This runs independently of the branch above, so one intent carrying both a state
            // change and a device extra is handled both ways.
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                updateDeviceState(context, action, device);
            }
        } catch (final Exception exception) {
            Timber.e(exception, "Bluetooth receiver encountered an error while processing message.");
        }
    }

    private boolean shouldIgnoreReceivedMessage() {
        // Ignored when the app switch is off or the phone adapter is off; both must be on to
        // proceed.
        return !globalBluetoothManager.isAppBluetoothEnabled() || BluetoothUtilsKt.isPhoneBluetoothOff();
    }

    private void processBluetoothActionStateChanged(final Context context, final int extraAction) {
        logBluetoothState(extraAction);

        // Intermediate states such as TURNING_ON are only logged; reconnecting happens once, on
        // STATE_ON, and only if the manager allows the service.
        if (extraAction == BluetoothAdapter.STATE_ON && globalBluetoothManager.shouldStartRemoteBluetoothService()) {
            connectToDevice(context);
        }
    }

    /**
     * Save the state of the relevant bluetooth device in the preferences.
     *
     * @param context context.
     * @param action  intent action.
     * @param device  bluetooth device concerned by the event.
     */
    private void updateDeviceState(final Context context, final String action, final BluetoothDevice device) {
        // Filter on bluetooth device name.
        if (!device.getName().startsWith(SMART_START_BLUETOOTH_DEVICE_NAME_PREFIX)) {
            // A name such as "SmartStartBT-01" passes, while "Headset" is skipped. A device with a
            // null name throws in the check above, and onReceive catches it.
            return;
        }
        // The MAC address is the preference key, so each device keeps only its latest state.
        saveBluetoothDeviceStateToPreferences(context, device.getAddress(),
                getBluetoothDeviceStateFromAction(action, device));
    }

    private void logBluetoothState(final int extraAction) {
        switch (extraAction) {
            case BluetoothAdapter.STATE_OFF:
                Timber.d("Bluetooth state changed to off.");
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                Timber.d("Bluetooth state changed to turning off.");
                break;
            case BluetoothAdapter.STATE_ON:
                Timber.d("Bluetooth state changed to on.");
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                Timber.d("Bluetooth state changed to turning on.");
                break;
            default:
                break;
        }
    }

    /**
     * Connect to the currently assigned bluetooth device in the remote service.
     * If the device hasn't a bluetooth address saved, cancel.
     *
     * @param context context.
     */
    private void connectToDevice(final Context context) {
        // The running check is diagnostic only; the outcome does not change the flow.
        Timber.d("Bluetooth service is running? [%b].", isServiceRunning(context, RemoteBluetoothService.class));
        // The service handle is read from static state and may be null if it is not bound yet.
        final IRemoteBluetoothService getRemoteBluetoothService = GlobalBluetoothManager.getRemoteBluetoothService();
        if (getRemoteBluetoothService == null) {
            Timber.e("Bluetooth service is null, cannot connect to device.");
            return;
        }
        final Vehicle currentVehicle = GlobalBluetoothManager.getVehicle();
        Timber.d("Actual selected vehicle is [%s].", currentVehicle);
        if (currentVehicle == null) {
            Timber.e("Current vehicle is null, cannot connect to device.");
            return;
        }

        // The address comes from bluetoothManager, not from currentVehicle, which is only checked
        // for null.
        final String vehicleBluetoothAddress = bluetoothManager.getSelectedVehicleAddress();
        Timber.d("Vehicle bluetooth address is [%s].", vehicleBluetoothAddress);

        // Rejects null, "" and whitespace-only values such as "  ".
        if (!isValidDeviceBluetoothAddress(vehicleBluetoothAddress)) {
            Timber.d("Device bluetooth address is null or empty, cannot connect to device.");
            return;
        }
        try {
            // The current session is stopped before connecting so the service targets only this
            // address; a failure in either call is logged and not retried here.
            getRemoteBluetoothService.stop();
            getRemoteBluetoothService.connect(vehicleBluetoothAddress);
        } catch (final Exception exception) {
            Timber.e(exception, "Failed to connect to the device at address [%s].", vehicleBluetoothAddress);
        }
    }

    /**
     * Saves the bluetooth device state in the preferences.
     *
     * @param context        application context.
     * @param deviceAddress  device bluetooth address.
     * @param bluetoothState device bluetooth state.
     */
    public void saveBluetoothDeviceStateToPreferences(final Context context, final String deviceAddress,
                                                      final String bluetoothState) {
        // The file name must match the one BluetoothStatusHelper reads, or saved states are never
        // seen there.
        final SharedPreferences preferences = context.getSharedPreferences("bluetooth_devices", Context.MODE_PRIVATE);
        final SharedPreferences.Editor spEditor = preferences.edit();
        Timber.d("Saving device address [%s] with state [%s] in preferences.", deviceAddress, bluetoothState);
        spEditor.putString(deviceAddress, bluetoothState);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        spEditor.apply();
    }

    /**
     * Determine bluetooth device state from intent action.
     *
     * @param action intent action.
     * @param device bluetooth device.
     * @return device state from action (on connected, on disconnected, ...).
     */
    private String getBluetoothDeviceStateFromAction(final String action, final BluetoothDevice device) {
        final String bluetoothDeviceDisplayName = getBluetoothDeviceDisplayName(device);

        // Only ACL connect and disconnect map to known states. Any other action returns UNKNOWN,
        // which still overwrites the stored state for that address.
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            Timber.d("Received a bluetooth connected action on device [%s].", bluetoothDeviceDisplayName);
            return BT_STATE_CONNECTED;
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            Timber.d("Received a bluetooth disconnected action on device [%s].", bluetoothDeviceDisplayName);
            return BT_STATE_DISCONNECTED;
        }
        Timber.d("Unable to determine bluetooth device state.");
        return BT_STATE_UNKNOWN;
    }

    private boolean isServiceRunning(final Context context, final Class<?> serviceClass) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and matching is done by fully
        // qualified class name.
        for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidDeviceBluetoothAddress(final String vehicleBluetoothAddress) {
        return vehicleBluetoothAddress != null && !vehicleBluetoothAddress.trim().isEmpty();
    }

    private String getBluetoothDeviceDisplayName(final BluetoothDevice device) {
        // Produces text like "SmartStartBT-01 (00:11:22:33:44:55)", with the US locale fixing the
        // formatting.
        return String.format(Locale.US, "%s (%s)", device.getName(), device.getAddress());
    }
}
