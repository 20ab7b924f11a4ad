/*
 * Feeds messaging-event intents straight into the push service with Robolectric's service
 * controller and reads the result from the shadow notification manager. Each test expects exactly
 * one notification whose text is the message's alert extra. The action, deviceId and sound extras
 * and the Airship push id then decide what the notification offers and opens. The smart-schedule
 * test goes on to fire its first action and follows it to the dashboard.
 */
package com.melrotro.viper.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.SplashScreenActivity;
import com.melrotro.viper.screen.myaccount.MyAccountActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A smart-schedule push shows its notification, and its "start my car" action opens the dashboard,
 * which starts the vehicle through the cloud. A push that the Airship service sent is shown through the app's
 * notification factory. A push without a sound or a type is still shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationMessageServiceTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void aSmartSchedulePushOffersToStartTheCarAndItsActionStartsIt() throws PendingIntent.CanceledException {
        // Logged in first because the notification's action ends in a start command for the
        // account's vehicle.
        app.logIn();
        Application context = RuntimeEnvironment.getApplication();
        // What the push library does with a message for the app.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(context, PushNotificationMessageService.class)
                .putExtra("alert", "Time to start Blue Sedan").putExtra("action", "smartschedule")
                .putExtra("deviceId", "300101").putExtra("sound", "honk");
        // create() runs onCreate, and startCommand(0, 1) delivers the message with no flags and
        // start id 1.
        Robolectric.buildService(PushNotificationMessageService.class, message).create().startCommand(0, 1);

        List<Notification> notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // One push gives exactly one notification.
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Time to start Blue Sedan", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The smart-schedule type adds a first action titled with the start-my-car string.
        assertEquals(context.getString(R.string.notification_start_my_car_button), notification.actions[0].title.toString());

        // Firing the action's PendingIntent starts the next activity, which must be the dashboard.
        notification.actions[0].actionIntent.send();
        Activity dashboard = app.next();
        assertEquals(DashboardActivity.class, dashboard.getClass());
        TextView countdown = dashboard.findViewById(R.id.dashboard_runtime_countdown);
        // The runtime countdown shows once the start has gone through, so the status line is read
        // only after that.
        app.waitFor(countdown::isShown);
        assertEquals("Engine started", ((TextView) dashboard.findViewById(R.id.dashboard_command_status_text_view)).getText().toString());
    }

    @Test
    public void aPushWithNoSoundOrTypeIsShownAndOpensTheApp() {
        app.logIn();
        Application context = RuntimeEnvironment.getApplication();
        // Neither action nor sound is set; only the alert and device id remain.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(context, PushNotificationMessageService.class)
                .putExtra("alert", "Blue Sedan was unlocked").putExtra("deviceId", "300101");
        Robolectric.buildService(PushNotificationMessageService.class, message).create().startCommand(0, 1);

        List<Notification> notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Blue Sedan was unlocked", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the intent the PendingIntent wraps; without a type the notification
        // opens the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(notifications.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anAirshipPushIsShownThroughTheAppsFactoryAndOpensItsScreen() {
        app.logIn();
        Application context = RuntimeEnvironment.getApplication();
        // The push id extra marks the message as sent through Airship, and its graceperiod type
        // sends the tap to the account screen.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(context, PushNotificationMessageService.class)
                .putExtra("com.urbanairship.push.PUSH_ID", "push-1").putExtra("alert", "Your plan ends soon")
                .putExtra("action", "graceperiod").putExtra("deviceId", "300101").putExtra("sound", "honk");
        Robolectric.buildService(PushNotificationMessageService.class, message).create().startCommand(0, 1);

        List<Notification> notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Your plan ends soon", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MyAccountActivity.class.getName(), shadowOf(notifications.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
