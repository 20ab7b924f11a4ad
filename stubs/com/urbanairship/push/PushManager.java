/*
 * Stand-in for the Urban Airship SDK's PushManager: this install's push channel, made once on
 * first use, and how pushes are shown (user notifications on or off, the notification factory).
 */
package com.urbanairship.push;

import com.urbanairship.push.notifications.NotificationFactory;

import java.util.UUID;

public class PushManager {
    private String channelId;
    private boolean userNotificationsEnabled;
    private NotificationFactory notificationFactory;

    public synchronized String getChannelId() {
        if (channelId == null) {
            channelId = UUID.randomUUID().toString();
        }
        return channelId;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setNotificationFactory(NotificationFactory factory) {
        notificationFactory = factory;
    }

    public NotificationFactory getNotificationFactory() {
        return notificationFactory;
    }
}
