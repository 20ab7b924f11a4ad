/*
 * Posts a "command succeeded" notification, built like the failure one: channel first, hour and
 * date as text, an hour-based wearable background, and a tap that opens the home screen.
 */
package com.melrotro.viper.application.activity.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.home.HomeActivity;
import com.melrotro.viper.application.util.ChooseBackground;
import com.melrotro.viper.application.util.DateFormatter;

import java.util.Date;

public class NotificationCommandSuccess extends NotificationCommandBase {

    public static void show(Context context) {
        createChannel(context);

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("notificationId", 40);
        // This has the same target and request code as the failure notification, so both resolve
        // to one pending intent; with flags 0 an existing one keeps its first extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        // The drawable depends on the current hour and is decoded to a bitmap for the wearable
        // background.
        Bitmap background = BitmapFactory.decodeResource(context.getResources(), ChooseBackground.getBackgroundImageBasedCurrentHour());

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setAutoCancel(true)
                        .setContentTitle(context.getResources().getString(R.string.command_success))
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setContentText(DateFormatter.formatHour(new Date()) + "\n" + DateFormatter.formatDate(new Date()))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setVibrate(VIBRATION_PATTERN)
                        .extend(new NotificationCompat.WearableExtender().setBackground(background))
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 10 replaces any failure or start-car notification still on screen, so only the latest
        // of them shows.
        notificationManager.notify(10, notificationBuilder.build());
    }
}
