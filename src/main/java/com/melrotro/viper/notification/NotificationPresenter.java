package com.melrotro.viper.notification;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows one built notification. Each one gets its own id, so a new alert does not replace the ones
 * already shown.
 */
public class NotificationPresenter {

    private static final AtomicInteger NEXT_ID = new AtomicInteger((int) System.currentTimeMillis());

    private final Context context;
    private final Notification notification;

    public NotificationPresenter(Context context, Notification notification) {
        this.context = context;
        this.notification = notification;
    }

    public void show() {
        NotificationManagerCompat.from(context).notify(NEXT_ID.getAndIncrement(), notification);
    }
}
