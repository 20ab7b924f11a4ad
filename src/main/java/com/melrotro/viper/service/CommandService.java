/*
 * Runs one vehicle command per start request as a foreground service. It reads the command from
 * the intent, finds the currently selected vehicle, and lets CommandManager send the command. Each
 * stage is reported through notifyCommandState: executing first, then success or failure. Each
 * start ends by stopping itself with its own startId once the command completes, fails or can't
 * begin. Pending sends are dropped when onDestroy clears the subscriptions.
 */
package com.melrotro.viper.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.melrotro.viper.R;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.shared.SharedConstants;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Sends the command that the home-screen widget or the watch asks for to the selected vehicle, in
 * the foreground, and reports its progress: to the widget with the COMMAND_* broadcasts, to the
 * watch with the /command-* messages (one byte: the command's watch code).
 */
public class CommandService extends Service {

    /**
     * Channel registered in buildNotification on Android O and later.
     */
    private static final String CHANNEL_ID = "ChannelCommand";
    /**
     * Fixed, so repeated starts update one notification instead of adding more.
     */
    private static final int NOTIFICATION_ID = 3100;
    private static final String ACTION_COMMAND_EXECUTING = "com.norlera.android.viper.intent.action.COMMAND_EXECUTING";
    private static final String ACTION_COMMAND_SENT_SUCCESS = "com.norlera.android.viper.intent.action.COMMAND_SENT_SUCCESS";
    private static final String ACTION_COMMAND_SENT_FAIL = "com.norlera.android.viper.intent.action.COMMAND_SENT_FAIL";
    /**
     * Carries the command to the widget along with every stage broadcast.
     */
    private static final String EXTRA_VEHICLE_COMMAND = "com.norlera.android.viper.intent.extra.VEHICLE_COMMAND";

    @Inject
    VehicleManager vehicleManager;
    @Inject
    CommandManager commandManager;

    @InjectExtra
    VehicleCommand vehicleCommand;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate() {
        // Injects before super.onCreate, so vehicleManager and commandManager are set before any
        // start request arrives.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Placed before the early returns, so every start posts the notification, even one that
        // stops at once.
        startForeground(NOTIFICATION_ID, buildNotification());

        // A start without extras carries no command to run or report.
        if (intent == null || intent.getExtras() == null) {
            // stopSelf with a startId stops the service only if no later start has arrived, so a
            // newer command still in progress keeps it running.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Dart.inject(this, intent.getExtras());
        // Captured locally so this start's callbacks report its own command even if a later start
        // overwrites the field.
        final VehicleCommand command = vehicleCommand;
        // The target is whichever vehicle is selected when the request arrives; the intent does
        // not name one.
        Vehicle vehicle = VehicleStore.getDeviceById(vehicleManager.getSelectedVehicleDeviceId());

        if (vehicle == null) {
            Timber.e("No selected vehicle to send [%s] to.", command);
            // Failure is reported to the widget and the watch even though nothing was sent.
            notifyCommandState(command, ACTION_COMMAND_SENT_FAIL, SharedConstants.Viper.COMMAND_FAILED);
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        notifyCommandState(command, ACTION_COMMAND_EXECUTING, SharedConstants.Viper.COMMAND_EXECUTING);
        // A linked Bluetooth module may answer with its error first and then with the cellular
        // result: the last answer decides.
        subscriptions.add(commandManager.sendVehicleCommand(this, command, vehicle)
                .last()
                .subscribe(commandResponse -> notifyCommandResult(command, commandResponse.isSuccessful()),
                        throwable -> {
                            Timber.e(throwable, "Error while sending [%s].", command);
                            notifyCommandResult(command, false);
                            stopSelf(startId);
                        },
                        () -> stopSelf(startId)));

        // If the process is killed, the system does not recreate the service to repeat the
        // command.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding is not supported.
        return null;
    }

    private void notifyCommandResult(VehicleCommand command, boolean isSuccessful) {
        if (isSuccessful) {
            notifyCommandState(command, ACTION_COMMAND_SENT_SUCCESS, SharedConstants.Viper.COMMAND_SUCCESS);
        } else {
            notifyCommandState(command, ACTION_COMMAND_SENT_FAIL, SharedConstants.Viper.COMMAND_FAILED);
        }
    }

    private void notifyCommandState(VehicleCommand command, String widgetAction, String watchPath) {
        // An explicit intent for the widget provider, with the stage carried in its action.
        Intent widgetIntent = Henson.with(this).gotoViperWidgetProvider().build();
        widgetIntent.setAction(widgetAction);
        widgetIntent.putExtra(EXTRA_VEHICLE_COMMAND, command);
        sendBroadcast(widgetIntent);

        // For example, LOCK is sent as SharedConstants.VehicleCommand.LOCK; a command getWatchCode
        // does not list is sent as 0.
        byte[] data = new byte[]{getWatchCode(command)};
        // Asynchronous: the widget has already been told by the time the nodes are known. A failed
        // node lookup is only logged.
        Wearable.getNodeClient(this).getConnectedNodes()
                .addOnSuccessListener(nodes -> sendToWatches(nodes, watchPath, data))
                .addOnFailureListener(e -> Timber.e(e, "Could not send [%s] to the watch.", watchPath));
    }

    private void sendToWatches(List<Node> nodes, String path, byte[] data) {
        for (Node node : nodes) {
            // Every connected node gets the same path and byte, each in its own send.
            Wearable.getMessageClient(this).sendMessage(node.getId(), path, data);
        }
    }

    private byte getWatchCode(VehicleCommand command) {
        switch (command) {
            case START:
                return SharedConstants.VehicleCommand.START;
            case LOCK:
                return SharedConstants.VehicleCommand.LOCK;
            case UNLOCK:
                return SharedConstants.VehicleCommand.UNLOCK;
            case PANIC:
                return SharedConstants.VehicleCommand.PANIC;
            case TRUNK:
                return SharedConstants.VehicleCommand.TRUNK;
            case AUX1:
                return SharedConstants.VehicleCommand.AUX1;
            case AUX2:
                return SharedConstants.VehicleCommand.AUX2;
            default:
                // Every command other than the seven above maps to 0.
                return 0;
        }
    }

    private Notification buildNotification() {
        // Channels exist only from Android O; creating one again with the same id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.command_service_sending))
                .setSmallIcon(R.drawable.pending_notifications)
                .build();
    }
}
