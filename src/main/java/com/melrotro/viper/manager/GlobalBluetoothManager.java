/*
 * Starts, stops and connects the remote bluetooth service used by legacy bluetooth vehicles. Two
 * flags live in the "bluetooth_devices" preferences: an app-wide switch that defaults to on, and a
 * should-start flag derived from the account's vehicles that defaults to off.
 * enableLegacyBluetoothService binds the service only when both flags hold; otherwise it unbinds,
 * stops the service and disables the bluetooth receiver component. After binding, the connection
 * callback connects the service to the static vehicle's address, and a successful connect enables
 * the receiver. The service proxy, connection object and vehicle are static and shared by all
 * instances, while the bound flag belongs to each instance.
 */
package com.melrotro.viper.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.common.collect.FluentIterable;
import com.melrotro.remote.IRemoteBluetoothService;
import com.melrotro.viper.bluetooth.BluetoothReceiver;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.service.RemoteBluetoothService;

import java.util.List;

import timber.log.Timber;

public class GlobalBluetoothManager {
    private Context context;
    private SharedPreferences bluetoothPreferences;
    /**
     * Shared across instances; connectBluetoothService reads it when the service connects.
     */
    private static Vehicle vehicle;

    /**
     * As an inner class, its callbacks update isServiceBound on the instance that created the
     * connection, even when another instance reuses the static connection.
     */
    private class RemoteBluetoothServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder in the AIDL interface, giving a proxy for calls into the service.
            remoteBluetoothService = IRemoteBluetoothService.Stub.asInterface(service);
            isServiceBound = true;

            // Connects to the vehicle as soon as the service is bound; failures are logged so the
            // callback does not throw.
            try {
                connectBluetoothService();
            } catch (Exception ex) {
                Timber.e(ex, "Error while connecting bluetooth service to vehicle.");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the proxy and flag are cleared; the connection object stays, so
            // unbindBluetoothService still unbinds it later.
            remoteBluetoothService = null;
            isServiceBound = false;
        }
    }

    /**
     * Static, so every instance shares the same service proxy and connection.
     */
    private static IRemoteBluetoothService remoteBluetoothService;
    private static RemoteBluetoothServiceConnection bluetoothConnection;
    /**
     * Guards against binding twice from the same instance.
     */
    private boolean isServiceBound = false;

    public GlobalBluetoothManager(Context context) {
        this.context = context;
        bluetoothPreferences = context.getSharedPreferences(
                "bluetooth_devices",
                Context.MODE_PRIVATE);
    }

    public static IRemoteBluetoothService getRemoteBluetoothService() {
        return remoteBluetoothService;
    }

    public static Vehicle getVehicle() {
        return vehicle;
    }

    public static void setVehicle(Vehicle vehicle) {
        GlobalBluetoothManager.vehicle = vehicle;
    }

    /**
     * Reads the stored app-wide bluetooth setting, which defaults to {@code true}.
     *
     * @return is global bluetooth enabled.
     */
    public boolean isAppBluetoothEnabled() {
        return bluetoothPreferences.getBoolean(Key.IS_APP_BLUETOOTH_ENABLED, true);
    }

    /**
     * Saving the switch alone does not start the service, which also needs the stored should-start
     * flag.
     */
    public void setGlobalBluetoothEnabled(boolean value) {
        saveGlobalBluetoothToSharedPreferences(value);
        enableLegacyBluetoothService(value);
    }

    /**
     * For example, vehicles [legacy] give true, [legacy, NGMM] give false, and an empty list gives
     * false.
     */
    public void updateShouldStartRemoteBluetoothService(String accountId) {
        List<Vehicle> vehicles = VehicleStore.getDevicesAll(accountId);
        // Start only with a legacy bluetooth device and no NGMM device.
        boolean value = false;
        if (FluentIterable.from(vehicles).firstMatch(Vehicle::isLegacyBluetoothDevice).isPresent()
                && !FluentIterable.from(vehicles).firstMatch(Vehicle::isNgmmDevice).isPresent()) {
            value = true;
        }

        saveShouldStartRemoteBluetoothService(value);
        // The service is bound only if this account qualifies and the app-wide switch is on;
        // otherwise it is shut down.
        enableLegacyBluetoothService(value && isAppBluetoothEnabled());
    }

    public void saveShouldStartRemoteBluetoothService(boolean value) {
        SharedPreferences.Editor editor = bluetoothPreferences.edit();
        editor.putBoolean(Key.SHOULD_START_REMOTE_BLUETOOTH_SERVICE, value);
        editor.apply();
    }

    private void saveGlobalBluetoothToSharedPreferences(boolean value) {
        SharedPreferences.Editor editor = bluetoothPreferences.edit();
        editor.putBoolean(Key.IS_APP_BLUETOOTH_ENABLED, value);
        editor.apply();
    }

    public void enableLegacyBluetoothService(boolean isEnable) {
        // Both the argument and the stored should-start flag must be true to bind.
        if (isEnable && shouldStartRemoteBluetoothService()) {
            bindBluetoothService();
        } else {
            shutdownRemoteBluetoothService();
        }
    }

    private void bindBluetoothService() {
        if (!isServiceBound) {
            if (bluetoothConnection == null) {
                bluetoothConnection = new RemoteBluetoothServiceConnection();
            }
            Intent intent = new Intent(context, RemoteBluetoothService.class);
            // BIND_AUTO_CREATE creates the service if it is not running; connecting happens later
            // in onServiceConnected.
            context.bindService(intent, bluetoothConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindBluetoothService() {
        // Unbinds whenever a bind was requested, even before the connection callback arrives.
        if (bluetoothConnection != null) {
            context.unbindService(bluetoothConnection);
            bluetoothConnection = null;
            remoteBluetoothService = null;
            isServiceBound = false;
        }
    }

    private void setupBluetoothBroadcastReceiver(boolean isEnabled) {
        ComponentName bluetoothReceiverComponentName = new ComponentName(context, BluetoothReceiver.class);
        // Turns the manifest receiver on or off at runtime; DONT_KILL_APP keeps the app process
        // running through the change.
        context.getPackageManager().setComponentEnabledSetting(
                bluetoothReceiverComponentName,
                isEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void shutdownRemoteBluetoothService() {
        // Unbinds first, then stops the service, then disables the receiver.
        unbindBluetoothService();
        context.stopService(new Intent(context, RemoteBluetoothService.class));
        setupBluetoothBroadcastReceiver(false);
    }

    public void startBluetoothService() {
        try {
            // With no connection yet, it binds and the callback connects; with an existing
            // connection, it connects directly.
            if (bluetoothConnection == null) {
                bindBluetoothService();
            } else {
                connectBluetoothService();
            }
        } catch (Exception e) {
            Timber.e(e, "Error while trying to start bluetooth service");
        }
    }

    private void connectBluetoothService() throws RemoteException {
        // Each check below only logs; the connect call runs only when a vehicle with a non-empty
        // address is set, the vehicle is not NGMM, and the should-start flag is on.
        if (remoteBluetoothService == null) {
            Timber.e("Bluetooth service is null, cannot initiate connection to device.");
            return;
        }
        if (vehicle == null) {
            Timber.e("Vehicle is null at this point, cannot connect bluetooth service to device.");
        } else if (vehicle.getBluetoothAddress().isEmpty()) {
            Timber.e("Vehicle bluetooth address is empty, cannot connect bluetooth service to device.");
        } else if (vehicle.isNgmmDevice()) {
            Timber.e("Vehicle is Ngmm device. Remote bluetooth service should not start.");
        } else if (!shouldStartRemoteBluetoothService()) {
            Timber.d("Remote start service should not start.");
        } else {
            Timber.d("Connecting bluetooth service to device");
            reconnectLegacyBluetooth(vehicle.getBluetoothAddress());
        }
    }

    public void stopBluetoothService() {
        try {
            // Calls into the service only while the proxy exists and this instance is bound.
            if (remoteBluetoothService != null && isServiceBound) {
                remoteBluetoothService.stop();
            }
        } catch (Exception e) {
            Timber.e(e, "Error while trying to stop bluetooth service");
        }
    }

    public boolean shouldStartRemoteBluetoothService() {
        // Stays false until updateShouldStartRemoteBluetoothService or
        // saveShouldStartRemoteBluetoothService writes it.
        return bluetoothPreferences.getBoolean(Key.SHOULD_START_REMOTE_BLUETOOTH_SERVICE, false);
    }

    /**
     * Connects the legacy remote bluetooth service to the given device.
     *
     * @param address bluetooth address of the vehicle
     */
    public void reconnectLegacyBluetooth(String address) {
        try {
            remoteBluetoothService.connect(address);
            // The receiver is enabled only after the connect call returns without a
            // RemoteException.
            setupBluetoothBroadcastReceiver(true);
        } catch (RemoteException rx) {
            Timber.e(rx);
        }
    }

    /**
     * Keys in the "bluetooth_devices" preferences file.
     */
    private class Key {
        static final String IS_APP_BLUETOOTH_ENABLED = "is_app_bluetooth_enabled";
        static final String SHOULD_START_REMOTE_BLUETOOTH_SERVICE = "shouldStartRemoteBluetoothService";
    }
}
