/*
 * Receives Wear OS messages and acts on them by path. An open request launches the splash screen
 * when no task of this package is running, then acknowledges with an empty message. A login check
 * replies with a byte payload describing the user and the chosen vehicle, and an aux check
 * publishes a data item built by Request. Any other path is looked up in vehicleCommandMap and, if
 * found, started as a vehicle command in a foreground service. Replies go through sendResponse to
 * every connected node.
 */
package com.melrotro.viper.wearable.listener;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.wearable.Request;

import dagger.android.AndroidInjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This listener service triggers most mobile actions of sending
 * commands.
 */

public class MobileStartCarListenerService extends WearableListenerService {

    /**
     * Seven watch paths mapped to vehicle commands; sendDashCommandCall ignores any path not
     * listed here.
     */
    private static final Map<String, VehicleCommand> vehicleCommandMap;

    @Inject SessionManager sessionManager;
    @Inject VehicleManager vehicleManager;

    static {
        vehicleCommandMap = new HashMap<>();
        vehicleCommandMap.put("/start-car-smart-start", VehicleCommand.START);
        vehicleCommandMap.put("/start-car-lock", VehicleCommand.LOCK);
        vehicleCommandMap.put("/start-car-unlock", VehicleCommand.UNLOCK);
        vehicleCommandMap.put("/start-car-trunk", VehicleCommand.TRUNK);
        vehicleCommandMap.put("/start-car-panic", VehicleCommand.PANIC);
        vehicleCommandMap.put("/start-car-aux-one", VehicleCommand.AUX1);
        vehicleCommandMap.put("/start-car-aux-two", VehicleCommand.AUX2);
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the managers are set before any base-class
        // setup runs.
        AndroidInjection.inject(this);

        super.onCreate();
    }

    @Override
    public void onMessageReceived(final MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);

        Timber.d("Message received [%s].", messageEvent.getPath());

        switch (messageEvent.getPath()) {
            case "/start-car-open-mobile":
                // Launches only if no task has this package's activity as its base; the
                // acknowledgement below is sent either way.
                if (!isRunning(getApplicationContext())) {
                    Intent intent = Henson.with(this)
                            .gotoSplashScreenActivity()
                            .build();
                    // NEW_TASK is needed to start an activity from a non-activity context such as
                    // a service.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                sendResponse("/start-car-open-mobile", null);
                break;
            case "/viper-check-if_user-logged-in":
                sendLoggedInMessage();
                break;
            case "/viper-check-enable-aux-buttons":
                checkEnableAUX();
                break;
            default:
                Timber.d("Send dash command call.");
                // Every unmatched path ends here, including paths that are not commands.
                sendDashCommandCall(messageEvent.getPath());
        }
    }

    private boolean isRunning(final Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Scans every task returned and stops at the first whose base activity belongs to this
        // package, comparing names case-insensitively.
        for (ActivityManager.RunningTaskInfo runningTaskInfo : activityManager.getRunningTasks(Integer.MAX_VALUE)) {
            if (context.getPackageName().equalsIgnoreCase(runningTaskInfo.baseActivity.getPackageName())) {
                Timber.d("Mobile app is running.");
                return true;
            }
        }

        Timber.d("Mobile app is NOT running.");
        return false;

    }

    private void sendLoggedInMessage() {

        // Picks the vehicle to report: the selected one, else the first vehicle of the last
        // logged-in account, else an empty name with power sport false.
        Vehicle currentVehicle = VehicleStore.getDeviceById(vehicleManager.getSelectedVehicleDeviceId());

        String selectedVehicleName;
        boolean isPowerSport;

        if (currentVehicle != null) {
            selectedVehicleName = currentVehicle.getName();
            isPowerSport = currentVehicle.isPowerSport();
        } else {

            List<Vehicle> vehicleList = VehicleStore.getDevicesAll(sessionManager.getLastUserLoggedInAccountId());
            if (vehicleList != null && !vehicleList.isEmpty()) {
                Timber.e(new IllegalStateException(), "It should never reach this part of the code. Vehicle manager has an invalid device ID.");
                selectedVehicleName = vehicleList.get(0).getName();
                isPowerSport = vehicleList.get(0).isPowerSport();
            } else {
                Timber.e(new IllegalStateException(), "It should never reach this part of the code. User has no vehicles.");
                selectedVehicleName = "";
                isPowerSport = false;
            }

        }

        // Response: logged-in flag, power sport flag, then the vehicle name bytes.
        if (UserStore.getInstance().get().getId() != -1) {
            Timber.d("User is logged in.");
            // Name bytes use the platform default charset; a logged-in user with a power-sport
            // vehicle named "Ab" gives [1, 1, 'A', 'b'], four bytes.
            byte[] deviceNameBytes = selectedVehicleName.getBytes();
            byte[] responseBytes = new byte[deviceNameBytes.length + 2];
            responseBytes[0] = (byte) 1;
            responseBytes[1] = (byte) (isPowerSport ? 1 : 0);
            for (int i = 0; i < deviceNameBytes.length; i++) {
                responseBytes[i + 2] = deviceNameBytes[i];
            }
            sendResponse("/viper-check-if_user-logged-in", responseBytes);
        } else {
            Timber.d("User is not logged in.");
            // A user id of -1 is treated as not logged in and answered with one zero byte and no
            // vehicle data.
            byte[] notLoggedInResponseByte = new byte[1];
            notLoggedInResponseByte[0] = (byte) 0;
            sendResponse("/viper-check-if_user-logged-in", notLoggedInResponseByte);
        }


    }

    private void checkEnableAUX() {

        // The selected vehicle may be null, and Request then encodes aux type 3, the same value as
        // when no aux is enabled.
        PutDataRequest response = Request.getAuxPutRequest(VehicleStore.getDeviceById(vehicleManager.getSelectedVehicleDeviceId()));
        syncDataItem(response);

    }

    private void syncDataItem(final PutDataRequest putDataRequest) {
        Timber.d("Generating DataItem [%s].", putDataRequest.toString());
        // Asks the data layer to sync this item without delay; a failed put is only logged and is
        // not retried.
        putDataRequest.setUrgent();
        Wearable.getDataClient(this).putDataItem(putDataRequest).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Timber.e(task.getException(), "Error while putting data item");
            }
        });

    }

    private void sendDashCommandCall(String path) {

        // Unknown paths give null and are dropped without a reply.
        VehicleCommand command = vehicleCommandMap.get(path);
        if (command == null) {
            return;
        }

        Intent intent = Henson.with(this)
                .gotoCommandService()
                .vehicleCommand(command)
                .build();
        // ContextCompat calls startForegroundService or startService depending on the platform
        // level.
        ContextCompat.startForegroundService(this, intent);
    }

    private void sendResponse(final String path, final byte[] data) {
        // Node lookup is asynchronous: the reply goes out in the success callback, and a failed
        // lookup is only logged.
        Wearable.getNodeClient(this).getConnectedNodes()
                .addOnSuccessListener(nodes -> sendResponse(path, nodes, data))
                .addOnFailureListener(e -> Timber.e(e, "Could not send response from: [ %s ] to nodes", path));
    }

    private void sendResponse(final String path, final List<Node> nodes, final byte[] data) {
        // Each connected node gets the same path and payload; with no nodes nothing is sent, and
        // the result of each send is not checked.
        for (final Node node : nodes) {
            Timber.d("Sending response [ %s ] message to [ %s ].",
                    path, node.getDisplayName());
            Wearable.getMessageClient(this).sendMessage(node.getId(), path, data);
        }
    }

}
