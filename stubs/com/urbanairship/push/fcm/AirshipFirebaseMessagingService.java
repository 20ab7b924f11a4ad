/*
 * Stand-in for the Urban Airship SDK's FCM bridge: a push that Firebase hands to the app and that
 * Airship sent is shown here, through the notification factory the app set on the PushManager,
 * while user notifications are enabled.
 */
package com.urbanairship.push.fcm;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.NotificationFactory;

import java.util.Map;

public class AirshipFirebaseMessagingService {

    public static void processMessageSync(Context context, RemoteMessage message) {
        UAirship.takeOff(context);
        PushManager pushManager = UAirship.shared().getPushManager();
        NotificationFactory factory = pushManager.getNotificationFactory();
        if (factory == null || !pushManager.getUserNotificationsEnabled()) {
            return;
        }

        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        PushMessage pushMessage = new PushMessage(bundle);
        int notificationId = factory.getNextId(pushMessage);
        Notification notification = factory.createNotification(pushMessage, notificationId);
        if (notification != null) {
            NotificationManagerCompat.from(context).notify(notificationId, notification);
        }
    }
}
