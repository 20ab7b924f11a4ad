package com.melrotro.viper.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.notification.model.AlertType;

import timber.log.Timber;

public class NotificationIntentBuilder {
    /**
     * @param context   the context
     * @param alertType the {@link AlertType}
     * @return the PendingIntent tied to the action button
     */
    public static PendingIntent buildActionPendingIntent(final Context context, final AlertType alertType, final String deviceId) {
        return buildPendingIntent(context, buildActionIntent(context, alertType, deviceId));
    }

    /**
     * @param context   the context
     * @param alertType       the {@link AlertType}
     * @param deviceId       the deviceId
     * @return the PendingIntent tied to the notification itself
     */
    public static PendingIntent buildContentPendingIntent(final Context context, final AlertType alertType, final String deviceId) {
        return buildPendingIntent(context, buildContentIntent(context, alertType, deviceId));
    }

    /**
     * Wraps the intent in a {@link PendingIntent}
     *
     * @param intent The Intent you want to wrap
     */
    private static PendingIntent buildPendingIntent(final Context context, @Nullable final Intent intent) {
        // buildActionIntent returns null for every type except SMART_SCHEDULE, and that null
        // passes through as a null PendingIntent.
        if (intent == null) {
            return null;
        }
        // Starts the target in a fresh task, clearing any activities already in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every PendingIntent here uses request code 0. A unique action keeps each intent from
        // equalling an earlier one, so FLAG_CANCEL_CURRENT does not cancel the intents of
        // notifications already shown.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Creates Intent with the specific {@link AlertType} action to set on the action button of the notification
     *
     * @param context     the Context
     * @param alertType   the {@link AlertType} of the notification
     * @param deviceId  the device id
     */
    private static Intent buildActionIntent(final Context context, final AlertType alertType, final String deviceId) {
        Timber.d("Push Notification type: [%s].", alertType);
        Intent intent = null;

        // Only SMART_SCHEDULE has an action button. It opens the dashboard with the action and
        // device, marked as triggered by a notification.
        if (alertType == AlertType.SMART_SCHEDULE) {
            intent = Henson.with(context).gotoDashboardActivity().build();
            intent.putExtra("extra_action", alertType.getPushNotificationAction());
            intent.putExtra("extra_device", deviceId);
            intent.putExtra("extra_notification_triggered", true);
        }

        return intent;
    }

    /**
     * Creates Intent depending on the {@link AlertType} when notification is clicked
     *
     * @param context     the Context
     * @param alertType   the {@link AlertType} of the notification
     * @param deviceId  the device id
     */
    private static Intent buildContentIntent(final Context context, final AlertType alertType, final String deviceId) {
        Intent intent;

        // alertType must not be null, because switching on a null enum throws
        // NullPointerException.
        switch (alertType) {
            case GRACE_PERIOD:
                intent = Henson.with(context).gotoMyAccountActivity()
                        .deviceId(deviceId)
                        .build();
                // Here extra_action carries the enum itself, while the action intent carries
                // getPushNotificationAction(). Readers must expect different value types.
                intent.putExtra("extra_action", alertType);
                intent.putExtra("extra_notification_triggered", true);
                break;
            default:
                intent = Henson.with(context)
                        .gotoSplashScreenActivity()
                        .build()
                        .putExtra("extra_notification_triggered", true);
                break;
        }

        return intent;
    }
}
