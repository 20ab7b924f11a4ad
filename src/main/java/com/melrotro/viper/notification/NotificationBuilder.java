package com.melrotro.viper.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.melrotro.viper.R;
import com.melrotro.viper.notification.model.AlertType;
import com.melrotro.viper.notification.model.NotificationModel;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.ActionsNotificationExtender;

import timber.log.Timber;

public final class NotificationBuilder {

    // The ID of the notification channel
    private static final String CHANNEL_ID = "ChannelAlert";

    //Used to prevent direct instantiation and allow utility class static method usage
    private NotificationBuilder() {
    }

    /**
     * Takes the {@link RemoteMessage} and creates a {@link Notification}.
     *
     * @param context the Context
     * @param message the remote message from user
     */
    @Nullable
    public static Notification build(final Context context, final RemoteMessage message) {
        NotificationModel model = NotificationParser.parse(message);
        // An invalid model yields null, so callers must check for it. The exception is created
        // only to attach a stack trace to the log.
        if (model.isValid()) {
            Timber.d("Notification created\n%s.", model.toJsonString());
            return setupNotification(context, model, null).build();
        } else {
            Timber.e(new IllegalArgumentException(), "Notification can't be created:\n%s", model.toJsonString());
        }

        return  null;
    }

    /**
     * Takes the {@link PushMessage} and creates a {@link Notification}.
     *
     * @param context the Context
     * @param message the push message from user
     */
    @Nullable
    public static Notification build(final Context context, final PushMessage message, int notificationId) {
        NotificationModel model = NotificationParser.parse(message);

        if (model.isValid()) {
            Timber.d("Notification created\n%s.", model.toJsonString());
            // Only push messages get the actions extender. The remote-message path passes null, so
            // no extender is applied there.
            return setupNotification(context, model, new ActionsNotificationExtender(context, message, notificationId)).build();
        } else {
            Timber.e(new IllegalArgumentException(), "Notification can't be created:\n%s", model.toJsonString());
        }

        return  null;
    }

    /**
     * Creates a Notification builder and sets all parameters on it
     */
    private static NotificationCompat.Builder setupNotification(final Context context, final NotificationModel model, final NotificationCompat.Extender extender) {
        Uri sound = SoundFileLoader.getSoundUri(context, model.getSound());
        // The channel is created before the builder uses CHANNEL_ID. From Android O the channel's
        // sound is used, and a channel that already exists keeps the sound it was first given. So
        // a per-message sound set below only takes effect before O.
        createChannel(context, sound);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(model.getText())
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.pending_notifications)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(model.getText()))
                        .setContentIntent(NotificationIntentBuilder.buildContentPendingIntent(context, model.getAlertType(), model.getDeviceId()))
                        .setSound(sound)
                        .setDeleteIntent(getDismissPendingIntent(context));
        // Adds a button only for SMART_SCHEDULE alerts. Other alert types get a notification with
        // no buttons.
        setupAction(context, model.getAlertType(), model.getDeviceId(), builder);
        if (extender != null) {
            builder.extend(extender);
        }

        return builder;
    }

    /**
     * Add an action on {@link Notification} builder depending on the {@link AlertType}
     *
     * @param context     the Context
     * @param alertType   type of alert
     */
    private static void setupAction(final Context context, final AlertType alertType, final String deviceId, final NotificationCompat.Builder builder) {
        if (alertType != AlertType.SMART_SCHEDULE) {
            return;
        }
        builder.addAction(R.drawable.ic_notify_smart_schedule, context.getString(R.string.notification_start_my_car_button),
                NotificationIntentBuilder.buildActionPendingIntent(context, alertType, deviceId));
    }

    /**
     * Create the alerts channel of the app and assign it the custom ringtone
     *
     * @param context Context
     * @param soundUri custom ringtone uri
     */
    private static void createChannel(final Context context, final Uri soundUri) {
        // Notification channels exist only from API 26. Older versions use the sound set on the
        // builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String name = context.getString(R.string.notification_title_alerts);
            String description = context.getString(R.string.notification_description_alerts);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build());

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // getSystemService may return null. In that case no channel is created.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Creates an intent that will be fired when the notification is dismissed
     *
     * @param context the Context
     */
    private static PendingIntent getDismissPendingIntent(final Context context) {
        // This intent goes to NotificationCounter when the user dismisses the notification.
        final Intent intent = new Intent(context, NotificationCounter.class);
        intent.setAction("com.norlera.android.viper.intent.action.NOTIFICATION_DISMISSED");
        // The cast keeps the low 32 bits of the current time, so calls made in different
        // milliseconds get different request codes. This stops an earlier dismiss PendingIntent
        // from being matched and reused.
        return PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() & 0xffffffff), intent, 0);
    }
}
