/*
 * Posts a "command failed" notification stamped with the current hour and date. It uses an
 * hour-based background for wearables, and tapping it opens the home screen.
 */
package com.melrotro.viper.application.activity.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.home.HomeActivity;
import com.melrotro.viper.application.util.ChooseBackground;
import com.melrotro.viper.application.util.DateFormatter;

import java.util.Date;

public class NotificationCommandFailed extends NotificationCommandBase {

    public static void show(Context context) {

        // This runs first on every call so the channel exists before notify. Creating an existing
        // channel again leaves its user-changed settings in place.
        createChannel(context);

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("notificationId", 40);
        // With request code 0 and flags 0, a matching pending intent already in the system is
        // reused with its original extras rather than updated.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        Bitmap background = BitmapFactory.decodeResource(context.getResources(), ChooseBackground.getBackgroundImageBasedCurrentHour());
        // The hour and date go on separate lines; the BigTextStyle below lets the expanded view
        // show both.
        String date = DateFormatter.formatHour(new Date()) + "\n" + DateFormatter.formatDate(new Date());

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setAutoCancel(true)
                        .setContentTitle(context.getString(R.string.command_failed))
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setContentText(date)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setVibrate(VIBRATION_PATTERN)
                        .extend(new NotificationCompat.WearableExtender().setBackground(background))
                        .setContentIntent(pendingIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Id 10 is shared with the success and start-car notifications, so posting this replaces
        // whichever of them is showing.
        notificationManager.notify(10, notificationBuilder.build());
    }
}
