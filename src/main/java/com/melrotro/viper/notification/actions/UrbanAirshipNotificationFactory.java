/*
 * Plugs the app's own notification building into Urban Airship's push handling. The library asks
 * this factory for an id and then for a Notification, and both requests are passed on to helpers.
 */
package com.melrotro.viper.notification.actions;

import android.app.Notification;
import android.content.Context;
import android.support.annotation.NonNull;

import com.melrotro.viper.notification.NotificationBuilder;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.NotificationFactory;
import com.urbanairship.util.NotificationIdGenerator;

public class UrbanAirshipNotificationFactory extends NotificationFactory {

    public UrbanAirshipNotificationFactory(Context context) {
        super(context);
    }

    @Override
    public Notification createNotification(@NonNull PushMessage message, int notificationId) {
        return NotificationBuilder.build(getContext(), message, notificationId);
    }

    @Override
    public int getNextId(@NonNull PushMessage message) {
        // Ids come from the library's generator, whatever the message contains.
        return NotificationIdGenerator.nextID();
    }
}
