package com.melrotro.viper.notification;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Shows one built notification. Each one gets its own id, so a new alert does not replace the ones
 * already shown.
 */
public class NotificationPresenter {

    private final Context context;
    private final Notification notification;

    public NotificationPresenter(Context context, Notification notification) {
        this.context = context;
        this.notification = notification;
    }

    public void show() {
        NotificationManagerCompat.from(context).notify((int) System.currentTimeMillis(), notification);
    }
}
