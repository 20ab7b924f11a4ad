package com.melrotro.viper.notification;

import com.google.firebase.messaging.RemoteMessage;
import com.melrotro.viper.notification.model.NotificationModel;
import com.urbanairship.push.PushMessage;

public class NotificationParser {
    private static final String NOTIFICATION_EXTRA_ALERT = "alert";
    private static final String NOTIFICATION_EXTRA_ACTION = "action";
    private static final String NOTIFICATION_EXTRA_DEVICE_ID = "deviceId";
    private static final String NOTIFICATION_EXTRA_SOUND = "sound";

    /**
     * Parse remote message from user to convert it into a {@link NotificationModel} object.
     *
     * @param message remote message to parse
     */
    public static NotificationModel parse(final RemoteMessage message) {
        // A missing key gives null for that field. Whether the model is usable is left to
        // NotificationModel.isValid.
        String alert = message.getData().get(NOTIFICATION_EXTRA_ALERT);
        String action = message.getData().get(NOTIFICATION_EXTRA_ACTION);
        String deviceId = message.getData().get(NOTIFICATION_EXTRA_DEVICE_ID);
        String sound = message.getData().get(NOTIFICATION_EXTRA_SOUND);

        return new NotificationModel(alert, action, deviceId, sound);
    }

    /**
     * Parse push message from user to convert it into a {@link NotificationModel} object.
     *
     * @param message push message to parse
     */
    public static NotificationModel parse(final PushMessage message) {
        String action = message.getPushBundle().getString(NOTIFICATION_EXTRA_ACTION);
        String deviceId = message.getPushBundle().getString(NOTIFICATION_EXTRA_DEVICE_ID);
        String sound = message.getPushBundle().getString(NOTIFICATION_EXTRA_SOUND);

        // Title and alert come from the PushMessage itself rather than the bundle. The "alert" key
        // is not read on this path.
        return new NotificationModel(message.getTitle(), message.getAlert(), action, deviceId, sound);
    }
}
