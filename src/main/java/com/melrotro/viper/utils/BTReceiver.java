/*
 * Handles Bluetooth broadcasts in two independent steps. When the adapter turns on, it asks the
 * shared remote Bluetooth service to reconnect to the address stored under BT_ACTIVE_DEVICE in the
 * "credentials" preferences. When a broadcast carries a device whose name starts with
 * "SmartStartBT", ACL connect and disconnect events record that device's state under its address
 * in the "bluetooth_devices" preferences. connectToDevice reads the context field, which onReceive
 * assigns first. Any exception in onReceive is logged and swallowed.
 */
package com.melrotro.viper.utils;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.melrotro.remote.IRemoteBluetoothService;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.service.RemoteBluetoothService;

public class BTReceiver extends BroadcastReceiver {

    private final static String TAG = "BTReceiver";

    /**
     * BT_STATE_CONNECTED and BT_STATE_DISCONNECTED are the values written per device address, and
     * BT_ACTIVE_DEVICE is the key read from the "credentials" preferences.
     */
    public static String BT_STATE = "bt_state";
    public static String BT_STATE_CONNECTED = "bt_state_connected";
    public static String BT_STATE_DISCONNECTED = "bt_state_disconnected";
    public static String BT_ACTIVE_DEVICE = "bt_active_device";

    /**
     * Assigned at the start of each onReceive so that connectToDevice can reach SharedPreferences.
     */
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;

        try {
            String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra defaults to BluetoothAdapter.ERROR, which matches no case, so
                // nothing happens for it.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.d(TAG, "Bluetooth off");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.d(TAG, "Turning Bluetooth off");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.d(TAG, "Bluetooth on");

                        // The result is only logged; the reconnect attempt runs whether or not the
                        // service is running.
                        boolean serviceRunning = isMyServiceRunning(context, RemoteBluetoothService.class);

                        Log.d(TAG, "service running: " + serviceRunning);

                        // Reconnect to the active device once Bluetooth is back on
                        connectToDevice();

                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d(TAG, "Turning Bluetooth on...");
                        break;
                }
            }

            final SharedPreferences prefs = context.getSharedPreferences("bluetooth_devices", Context.MODE_PRIVATE);
            final Editor editor = prefs.edit();

            // Adapter state broadcasts carry no device, so for them this step is skipped and
            // nothing is written.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                String deviceAddress = device.getAddress();
                // Only devices with this name prefix get a state write, and only for the three ACL
                // actions; other actions leave the stored value unchanged.
                if (device.getName().startsWith("SmartStartBT")) {
                    if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                        Log.d("Z", "Received: Bluetooth Connected " + deviceAddress + " " + device.getAddress());
                        editor.putString(deviceAddress, BT_STATE_CONNECTED);
                    } else if ((action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) || (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED))) {
                        Log.d("Z", "Received: Bluetooth Disconnected " + deviceAddress + " " + device.getAddress());
                        editor.putString(deviceAddress, BT_STATE_DISCONNECTED);
                    }
                }

                // Writes asynchronously, and runs for every non-null device even when nothing was
                // put.
                editor.apply();
            }
        } catch (Exception e) {
            Log.e(TAG, "onReceive()", e);
        }
    }

    /**
     * Gives up with a log line when the remote service or the vehicle is missing; the vehicle is
     * only checked, not otherwise used. An empty stored address, which is also the default, skips
     * connecting.
     */
    private void connectToDevice() {
        IRemoteBluetoothService service = GlobalBluetoothManager.getRemoteBluetoothService();
        if (service == null) {
            Log.e(TAG, "Service is null");
            return;
        }

        Vehicle vehicle = GlobalBluetoothManager.getVehicle();
        if (vehicle == null) {
            Log.e(TAG, "Vehicle is null");
            return;
        }

        final SharedPreferences prefs = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        String btActiveAddress = prefs.getString(BT_ACTIVE_DEVICE, "");
        Log.d(TAG, "btActiveAddress: " + btActiveAddress);

        // Connect to LE device.
        if ((btActiveAddress != null) && (!btActiveAddress.isEmpty())) {
            try {
                // stop anything already
                service.stop();

                // A failure in stop or connect is caught and logged here, so it never reaches the
                // catch in onReceive.
                service.connect(btActiveAddress);

            } catch (Exception e) {
                Log.e(TAG, "Failed to connect to the device: " + e.getMessage());
            }
        } else {
            Log.d(TAG, "BT device is empty");
        }
    }

    /**
     * Scans all running services and compares each one's class name with the fully qualified name
     * of serviceClass; it returns false when none match.
     */
    public boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
