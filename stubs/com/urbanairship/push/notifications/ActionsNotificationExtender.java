/*
 * Stand-in for the Urban Airship SDK's ActionsNotificationExtender, which adds the buttons that a
 * push's interactive type names. The stand-in's pushes name none, so the notification is left as
 * the app built it.
 */
package com.urbanairship.push.notifications;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.urbanairship.push.PushMessage;

public class ActionsNotificationExtender implements NotificationCompat.Extender {

    public ActionsNotificationExtender(Context context, PushMessage message, int notificationId) {
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder;
    }
}
