/*
 * Sends a vehicle command through the remote bluetooth service and turns the text the device
 * streams back into a BluetoothStatus. Subscribing to sendCommand first completes any earlier live
 * subscriber. It then registers a broadcast receiver and writes the command. The receiver appends
 * each chunk to latestResponse until the text contains OK or ERR, then emits that status,
 * completes and unregisters. A failed write or a RemoteException emits CONNECTION_ERROR instead.
 * The subscriber, receiver and buffer are single shared fields, so only one command can await a
 * reply at a time.
 */
package com.melrotro.viper.manager;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.RemoteException;

import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Manages the bluetooth commands sending and receiving.
 */
public class CommandBluetoothManager {

    private BluetoothReceiver bluetoothReceiver;
    private Subscriber<BluetoothStatus> bluetoothResponseSubscriber;
    private String latestResponse;

    private final GlobalBluetoothManager globalBluetoothManager;

    public CommandBluetoothManager(GlobalBluetoothManager globalBluetoothManager) {
        this.globalBluetoothManager = globalBluetoothManager;
    }

    public Observable<BluetoothStatus> sendCommand(Context context, VehicleCommand command, Vehicle vehicle) {
        Timber.d("send vehicleCommand BLUETOOTH: %s", command);

        // The work runs on each subscription, so subscribing twice writes the command twice.
        return Observable.create(bluetoothResponseSubscriber -> {
            // Observable that will emit BluetoothStatus with the result of the command.
            // Start listening for the command response.
            if (this.bluetoothResponseSubscriber != null && !this.bluetoothResponseSubscriber.isUnsubscribed()) {
                // Ends the previous command's stream without a status so its replies cannot reach
                // the new subscriber.
                this.bluetoothResponseSubscriber.onCompleted();
            }
            this.bluetoothResponseSubscriber = (Subscriber<BluetoothStatus>) bluetoothResponseSubscriber;
            // Registered before the write, so a reply that arrives quickly is not missed.
            startListeningToBluetoothResults(context);

            try {
                boolean status = GlobalBluetoothManager.getRemoteBluetoothService().write(command.getBluetoothCommand());

                if (!status) {
                    // A reconnect is attempted only when the manager says the service should be
                    // started, but CONNECTION_ERROR is reported either way.
                    if (globalBluetoothManager.shouldStartRemoteBluetoothService()) {
                        globalBluetoothManager.reconnectLegacyBluetooth(vehicle.getBluetoothAddress());
                    }

                    this.bluetoothResponseSubscriber.onNext(BluetoothStatus.CONNECTION_ERROR);
                    this.bluetoothResponseSubscriber.onCompleted();
                    stopListeningToBluetoothResults(context);
                }
            } catch (RemoteException e) {
                Timber.e(e, "Error trying to send a bluetooth command.");
                stopListeningToBluetoothResults(context);
                this.bluetoothResponseSubscriber.onNext(BluetoothStatus.CONNECTION_ERROR);
                this.bluetoothResponseSubscriber.onCompleted();
            }
        });
    }

    private void startListeningToBluetoothResults(Context context) {
        if (bluetoothReceiver != null) {
            stopListeningToBluetoothResults(context);
        }
        bluetoothReceiver = new BluetoothReceiver();
        // Clears leftovers from an earlier command so old text cannot satisfy the new one.
        latestResponse = "";
        IntentFilter filter = new IntentFilter("com.norlera.viper.inputstream");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up the receiver is registered as not exported, so only broadcasts from
            // this app reach it.
            context.registerReceiver(bluetoothReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(bluetoothReceiver, filter);
        }
    }

    public void stopListeningToBluetoothResults(Context context) {
        try{
            // Android throws IllegalArgumentException for a receiver that is not registered. In
            // that case the exception is logged and the field keeps its value.
            context.unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Attempt to unregister a receiver that is already unregistered.");
        }
    }

    private BluetoothStatus getBluetoothResponse(String response) {
        // The order of the checks matters: OK wins over any error, and "START ERR" must be checked
        // before the plain "ERR" it contains. For example, "START ERR" gives SMARTSTART_ERROR,
        // while "ERR 2" gives COMMAND_ERROR.
        if (response.contains("OK"))
            return BluetoothStatus.OK;
        if (response.contains("START ERR"))
            return BluetoothStatus.SMARTSTART_ERROR;
        if (response.contains("ERR"))
            return BluetoothStatus.COMMAND_ERROR;

        return BluetoothStatus.INVALID_RESPONSE;
    }

    private class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                Timber.w("Intent action is null. No action.");
                return;
            }

            if (!intent.getAction().equalsIgnoreCase("com.norlera.viper.inputstream")) {
                Timber.w("Intent action received [%s] is not what we expected [%s].",
                        intent.getAction(), "com.norlera.viper.inputstream");
                return;
            }

            if (intent.getAction().equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                Timber.w("Legacy bluetooth connection intent received.");
            }

            Timber.d("Reading the response from the BT device.");

            // Replies may arrive in pieces. For example, "O" followed by "K" first yields
            // INVALID_RESPONSE and keeps listening, then yields OK.
            latestResponse += intent.getStringExtra("INPUT_STREAM");

            // Get the latest bluetooth command status and check what we got
            BluetoothStatus btResponse = getBluetoothResponse(latestResponse);

            // Only terminate the observable if a valid response was received.
            if (btResponse != BluetoothStatus.INVALID_RESPONSE) {
                // Emits, completes, unregisters and resets the buffer, so later broadcasts are
                // ignored until another command registers a receiver.
                bluetoothResponseSubscriber.onNext(btResponse);
                bluetoothResponseSubscriber.onCompleted();
                stopListeningToBluetoothResults(context);
                latestResponse = "";
            }
        }
    }

}
