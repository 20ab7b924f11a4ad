/*
 * Picks the first real screen and hands off to it at once, without setting any layout of its own.
 * After injection, getNextActivityClass chooses between the startup, registration-complete, map
 * and dashboard screens using the session, the vehicle store and the settings. The launch intent's
 * extras are copied to the new intent, and a notification flag among them is consumed. The splash
 * screen then starts that activity and finishes itself.
 */
package com.melrotro.viper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melrotro.viper.manager.FeedbackManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.model.object.User;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.notification.NotificationCounter;
import com.melrotro.viper.screen.startup.StartupActivity;
import com.melrotro.viper.service.QueuedDcsRequestService;
import com.melrotro.viper.widget.WidgetHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashScreenActivity extends AppCompatActivity implements InjectableActivity {
    @Inject
    SessionManager sessionManager;

    @Inject
    FeedbackManager feedbackManager;

    @Inject
    SettingsManager settingsManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before getNextActivityClass, which reads all three injected managers.
        AndroidInjection.inject(this);

        Class<? extends Activity> nextActivity = getNextActivityClass();

        WidgetHelper.updateWidget(this);

        Intent startIntent = new Intent(this, nextActivity);

        // Preserve extras from original launch intent
        if (getIntent().getExtras() != null) {
            // Every extra from the launch intent is forwarded to the chosen screen.
            startIntent.putExtras(getIntent().getExtras());

            // Decrement notification count if destination is from a notification launch
            if (startIntent.hasExtra("extra_notification_triggered")) {
                // Removed so the next screen never sees the flag, and the notification count drops
                // once for each launch that carries it.
                startIntent.removeExtra("extra_notification_triggered");
                NotificationCounter.notificationRemoved(getApplicationContext());
            }
        }

        startActivity(startIntent);
        // Finishing keeps the splash screen off the back stack, so Back from the next screen does
        // not return here.
        finish();
    }

    private Class<? extends Activity> getNextActivityClass() {
        if (sessionManager.isAbleToLogin()) {
            String lastUserLoggedInAccountId = sessionManager.getLastUserLoggedInAccountId();

            // A session that can log in but has no stored account id still goes to the startup
            // screen.
            if (lastUserLoggedInAccountId == null) {
                Timber.e("Unable to retrieve last logged in user account id, going to startup screen.");
                return StartupActivity.class;
            } else {
                // An account with no first vehicle in the store goes to registration complete
                // instead of a home screen.
                if (VehicleStore.findFirstVehicle(sessionManager.getLastUserLoggedInAccountId()) == null) {//no vehicles
                    Timber.d("User does not have any vehicle, going to registration complete.");
                    return RegistrationCompleteActivity.class;
                } else {
                    User user = UserStore.getInstance().get();
                    // Passes null as the username when UserStore holds no user.
                    QueuedDcsRequestService.serviceIntent(this, user != null ? user.getUsername() : null);

                    // Startup is tracked only on this path, which leads to a home screen.
                    feedbackManager.trackStartup();
                    // The map home setting selects MapsActivity; otherwise the user goes to
                    // DashboardActivity.
                    return settingsManager.isMapHomeScreen() ? MapsActivity.class : DashboardActivity.class;
                }
            }
        } else {
            return StartupActivity.class;
        }
    }
}
