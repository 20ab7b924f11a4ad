/*
 * Sends dashboard commands for the stored vehicle either over Bluetooth or through a network
 * request, and reports outcomes to connected wearable nodes as empty-payload messages on a success
 * or failure path. onStartCommand reads the device and session ids from preferences, chooses the
 * channel and calls sendBluetoothCommand or sendCellularCommand. A Bluetooth write that returns
 * false or throws falls back to the network route. Network results come back through the handler,
 * and Bluetooth replies arrive as broadcasts to the receiver. The Google API client created in
 * onCreate is shared by both notification paths.
 */
package com.melrotro.viper.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.asynctask.SendDeviceCommand;
import com.melrotro.viper.bluetooth.BluetoothUARTCommands;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.BTReceiver;

public class DashCommandsService extends Service implements MessageApi.MessageListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    private static final String TAG = "DashCommandsService";

    /**
     * Created in onCreate, disconnected in onDestroy, and used by the handler, the receiver and
     * the connection callbacks.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate() {
        super.onCreate();

        // The service itself receives the connection callbacks, so onConnected attaches the
        // message listener once the client is up.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        // connect returns at once; success or failure is reported later through onConnected or
        // onConnectionFailed.
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected())
            mGoogleApiClient.connect();

        //register receiver
        IntentFilter filter = new IntentFilter();
        // Bluetooth replies arrive as broadcasts with this action; the registration must be undone
        // in onDestroy.
        filter.addAction("com.norlera.viper.inputstream");
        registerReceiver(receiver, filter);

    }

    @Override
    public void onDestroy() {

        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on onCreate having run its registration.
        unregisterReceiver(receiver);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent skips all work, so no command is sent.
        if(intent != null) {
            SharedPreferences prefs = getSharedPreferences("credentials", Context.MODE_PRIVATE);
            // A missing device id becomes an empty string and is still passed to the lookup; a
            // null vehicle means no command is sent.
            String deviceId = prefs.getString("deviceId", "");
            String sessionId = prefs.getString("sessionid", "");
            String commandType = intent.getStringExtra(DashCommandsService.DASH_COMMAND_EXTRA);

            Vehicle vehicle = VehicleStore.getDeviceById(deviceId);

            if (vehicle != null) {
                SharedPreferences preferences = getSharedPreferences("bluetooth_devices", MODE_PRIVATE);
                // The connection state of each vehicle is stored under its Bluetooth address as
                // the key.
                String bluetoothState = preferences.getString(vehicle.getBluetoothAddress(), "");
                boolean BTEnabled = preferences.getBoolean("is_app_bluetooth_enabled", false);
                // Example: a Bluetooth-only vehicle takes the Bluetooth path at once, and the
                // adapter is not checked because of short-circuiting. A linked vehicle takes it
                // only if the app toggle is on, the stored state equals the connected constant and
                // the adapter is enabled; if any of these is false, the command goes out over the
                // network.
                if (vehicle.isBluetoothVehicleOnly() || (BTEnabled && vehicle.isBluetoothVehicleLinked() &&
                                                            bluetoothState.equals(BTReceiver.BT_STATE_CONNECTED) && BluetoothAdapter.getDefaultAdapter().isEnabled())) {
                    //bluetooth action
                    Log.d(TAG, "Sending bluetooth command");
                    sendBluetoothCommand(commandType, deviceId, sessionId);
                }else{
                    //cellular action
                    Log.d(TAG, "Sending cellular command");
                    sendCellularCommand(commandType, deviceId, sessionId);
                }

            }

        }

        // With START_NOT_STICKY, the system does not restart a killed service unless new start
        // intents are pending.
        return Service.START_NOT_STICKY;
    }

    /**
     * Built without an explicit Looper, so it runs on the thread that creates the service. A
     * message whose what is 1 is reported to the watch as success, and any other value as failure.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if(msg.what != 1) {
                try{
                    Wearable.NodeApi.getConnectedNodes(mGoogleApiClient)
                            .setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                                @Override
                                public void onResult(final NodeApi.GetConnectedNodesResult nodes) {
                                    for (Node node : nodes.getNodes()) {
                                        // The payload is empty and only the path carries the
                                        // outcome; every connected node gets one message, and none
                                        // is sent when no node is connected.
                                        Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), "/viper-open-notification-command-failed", new byte[0]).setResultCallback(
                                                getSendMessageResultCallback());
                                    }
                                }
                            });
                }catch (Exception ex){
                    // Errors are only logged and nothing is retried.
                    Log.d(TAG, "Failed to send failure command to the watch, " + ex.getMessage());
                }
            }else{
                try{
                    Wearable.NodeApi.getConnectedNodes(mGoogleApiClient)
                            .setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                                @Override
                                public void onResult(final NodeApi.GetConnectedNodesResult nodes) {
                                    for (Node node : nodes.getNodes()) {
                                        Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), "/viper-open-notification-command-success", new byte[0]).setResultCallback(
                                                getSendMessageResultCallback());
                                    }
                                }
                            });
                }catch (Exception ex){
                    Log.d(TAG, "Failed to send success command to the watch, " + ex.getMessage());
                }
            }

            // Returning true marks the message as handled.
            return true;
        }
    });

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("com.norlera.viper.inputstream"))
            {
                final String inputStream = intent.getStringExtra("INPUT_STREAM");
                // Any reply text containing "ERR" is reported to the watch on the failure path;
                // every other reply, including an empty one, goes to the success path.
                if(inputStream.contains("ERR")) {
                    Log.d(TAG, "Received success BT response from the device");
                    try {
                        Wearable.NodeApi.getConnectedNodes(mGoogleApiClient)
                                .setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                                    @Override
                                    public void onResult(final NodeApi.GetConnectedNodesResult nodes) {
                                        for (Node node : nodes.getNodes()) {
                                            Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), "/viper-open-notification-command-failed", new byte[0]).setResultCallback(
                                                    getSendMessageResultCallback());
                                        }
                                    }
                                });
                    } catch (Exception ex) {
                        Log.d(TAG, "Failed to send failure command to the watch, " + ex.getMessage());
                    }
                }else {
                    Log.d(TAG, "Received failure BT response from the device");
                    try {
                        Wearable.NodeApi.getConnectedNodes(mGoogleApiClient)
                                .setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                                    @Override
                                    public void onResult(final NodeApi.GetConnectedNodesResult nodes) {
                                        for (Node node : nodes.getNodes()) {
                                            Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), "/viper-open-notification-command-success", new byte[0]).setResultCallback(
                                                    getSendMessageResultCallback());
                                        }
                                    }
                                });
                    } catch (Exception ex) {
                        Log.d(TAG, "Failed to send success command to the watch, " + ex.getMessage());
                    }
                }

                // Logged after either branch has queued its node lookup, not after delivery.
                Log.d(TAG, "Command Response Received");
            }
        }

    };

    /**
     * Creates a new task for each call and hands it the handler whose callback turns the result
     * code into a watch notification.
     */
    private void sendCellularCommand(String commandType, String deviceId, String sessionId){
        SendDeviceCommand sdc = new SendDeviceCommand(handler, commandType, deviceId, sessionId);
        sdc.execute();
    }

    private void sendBluetoothCommand(String commandType, String deviceId, String sessionId){
        try {
            // An unrecognised command type maps to an empty string, which is still passed to
            // write.
            String command = cellCommandToBluetooth(commandType);
            boolean status = ViperApplication.getBluetoothService().write(command);
            Log.d(TAG, "Sending bluetooth command, status: " + status);
            // A false status retries the same command type, device and session over the network
            // route.
            if(!status){
                Log.d(TAG, "not success, sending cellular command");
                sendCellularCommand(commandType, deviceId, sessionId);
            }
        }catch (Exception e){
            // A null exception message is logged as the text "null".
            Log.e(TAG, String.valueOf(e.getMessage()));
            Log.d(TAG, "exception, sending cellular command");
            // Any exception in the try block, including one from getting the Bluetooth service,
            // also falls back to the network route.
            sendCellularCommand(commandType, deviceId, sessionId);
        }
    }

    /**
     * Key of the intent extra that onStartCommand reads the command type from.
     */
    public static final String DASH_COMMAND_EXTRA = "dash_command_extra";

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and never bound; a bind request ends in this exception.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The message listener is attached only while the client is connected and removed again
        // when the connection is suspended.
        Wearable.MessageApi.addListener(mGoogleApiClient, this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Wearable.MessageApi.removeListener(mGoogleApiClient, this);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(TAG, "Failed to connect to Google Api Client with error code "
                + connectionResult.getErrorCode());
    }

    /**
     * Each send gets its own callback; a failed status is only logged.
     */
    private ResultCallback<MessageApi.SendMessageResult> getSendMessageResultCallback() {
        return new ResultCallback<MessageApi.SendMessageResult>() {
            @Override
            public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                if (!sendMessageResult.getStatus().isSuccess()) {
                    Log.e(TAG, "Failed to connect to Google Api Client with status "
                            + sendMessageResult.getStatus());
                }
            }
        };
    }

    /**
     * Example: "arm" gives LOCK's text and "remote" gives START's. Matching is case-sensitive, and
     * a null or unknown type returns the empty string.
     */
    public static String cellCommandToBluetooth(String commandType) {
        String command = "";

        Log.d(TAG, "commandType: " + commandType);

        if ("arm".equals(commandType)) {
            command = BluetoothUARTCommands.LOCK.toString();
        } else if ("disarm".equals(commandType)) {
            command = BluetoothUARTCommands.UNLOCK.toString();
        }else if ("remote".equals(commandType)) {
            command = BluetoothUARTCommands.START.toString();
        }else if ("panic".equals(commandType)) {
            command = BluetoothUARTCommands.PANIC.toString();
        }else if ("trunk".equals(commandType)) {
            command = BluetoothUARTCommands.TRUNK.toString();
        }

        Log.d(TAG, "cellCommandToBluetooth, command: " + command);

        return command;
    }

}
