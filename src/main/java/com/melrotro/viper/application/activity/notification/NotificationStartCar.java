/*
 * Posts an alert asking whether to start the car, in two parts: a main card with title, text and
 * vibration, and a second wearable page that shows SmartStartActivity full screen. No tap action
 * is set on the main card, so that page is the route to the smart-start screen.
 */
package com.melrotro.viper.application.activity.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.smartstart.SmartStartActivity;
import com.melrotro.viper.application.util.ChooseBackground;

public class NotificationStartCar extends NotificationCommandBase {

    public static void show(Context context) {
        createChannel(context);
        String title = context.getString(R.string.title_alert);
        String infoText = context.getString(R.string.do_you_want_to_start_your_car);

        Intent viewIntent = new Intent(context, SmartStartActivity.class);

        // FLAG_UPDATE_CURRENT refreshes any matching pending intent with this intent's extras
        // instead of keeping an older one.
        PendingIntent viewPendingIntent = PendingIntent.getActivity(context, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap background = BitmapFactory.decodeResource(context.getResources(), ChooseBackground.getBackgroundImageBasedCurrentHour());

        // This is built only to serve as a page. It carries no icon or text, just the wearable
        // display intent and the full-screen size.
        Notification extendedNotification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .extend(new NotificationCompat.WearableExtender()
                        .setBackground(background)
                        .setCustomSizePreset(Notification.WearableExtender.SIZE_FULL_SCREEN)
                        .setDisplayIntent(viewPendingIntent)
                )
                .build();

        Notification incomingCallNotification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(infoText)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVibrate(VIBRATION_PATTERN)
                .setStyle(new NotificationCompat.BigTextStyle())
                .extend(new NotificationCompat.WearableExtender().addPage(extendedNotification).setBackground(background))
                .build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // This uses the same id 10 as the command notifications, so this alert and a command
        // result replace each other.
        notificationManager.notify(10, incomingCallNotification);
    }
}
