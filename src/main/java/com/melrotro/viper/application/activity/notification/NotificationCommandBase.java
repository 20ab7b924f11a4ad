/*
 * Sets up the shared notification channel and vibration pattern used by the command and start-car
 * notifications; each subclass calls createChannel before it builds its notification.
 */
package com.melrotro.viper.application.activity.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.melrotro.viper.R;

public class NotificationCommandBase {

    protected final static String CHANNEL_ID = "CommandNotifications";
    /**
     * Android vibration timing in milliseconds: wait 0, vibrate 100, pause 50, vibrate 100.
     */
    protected final static long[] VIBRATION_PATTERN = new long[]{0, 100, 50, 100};

    protected static void createChannel(Context context) {
        // Channels exist only from API 26; on older versions nothing is created and builders
        // ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.notification_title_command);
            String description = context.getString(R.string.notification_description_commands);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.enableVibration(true);
            channel.setVibrationPattern(VIBRATION_PATTERN);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
