/*
 * Drives the onboarding screens through AppTestSupport, which logs in, clicks and hands back each
 * newly started activity, and checks which screen comes next and how the dashboard looks. Each
 * test starts from a fresh login; the flows differ by account and by where the dashboard style
 * gets picked. The style shown is read from the first fragment in the dashboard's support fragment
 * manager, where a DashboardClassicFragment or a DashboardModernFragment stands for the chosen
 * style.
 */
package com.melrotro.viper.activity.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.fragment.dashboard.DashboardClassicFragment;
import com.melrotro.viper.fragment.dashboard.DashboardModernFragment;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first login walks Welcome → SelectDashboard → AllowNotifications to the dashboard in the chosen
 * style; then the branches: power-sport-only accounts skip the style, "Not now" passes by the system's
 * notification settings, and a style chosen outside the onboarding restarts the dashboard in it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theFirstLoginWalksTheOnboardingToTheDashboardInTheChosenStyle() throws IOException {
        Activity welcome = app.logIn();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertEquals(WelcomeActivity.welcomeWebContentPath, shadowOf((WebView) welcome.findViewById(R.id.welcomeWebView)).getLastLoadedUrl());
        // Opening the asset and closing it at once proves html/welcome.html ships with the app; a
        // missing asset throws IOException and fails the test.
        welcome.getAssets().open("html/welcome.html").close();

        app.click(welcome.findViewById(R.id.welcomeGetStartedButton));
        Activity select = app.next(SelectDashboardActivity.class);
        ((ViewPager) select.findViewById(R.id.select_dashboard_view_pager)).setCurrentItem(1);
        app.click(select.findViewById(com.norlera.android.viper.R.id.selectDashboardContinueButton));

        Activity allow = app.next(AllowNotificationsActivity.class);
        app.click(allow.findViewById(R.id.activity_allow_notifications_yes_button));
        // Yes finishes the notifications screen instead of leaving it under the dashboard.
        assertTrue(allow.isFinishing());
        DashboardActivity dashboard = app.next(DashboardActivity.class);
        assertTrue(currentFragment(dashboard) instanceof DashboardClassicFragment);

        // Onboarding is done: the next start opens the dashboard, in the same style, without asking again.
        app.leave();
        // Activities recorded as started so far are dropped, so the loop below sees only what the
        // relaunch starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DashboardActivity again = (DashboardActivity) app.launch();
        assertTrue(currentFragment(again) instanceof DashboardClassicFragment);
        Intent started;
        // Every activity started by the relaunch is drained from the queue, and none may be
        // SelectDashboardActivity, since the style is already stored.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(new ComponentName(again, SelectDashboardActivity.class), started.getComponent());
        }
    }

    @Test
    public void aPowerSportOnlyAccountSkipsTheStyleAndNotNowGoesByTheNotificationSettings() {
        Activity welcome = app.logIn("sam@example.com", "Snowmobile-7");
        app.click(welcome.findViewById(R.id.welcomeGetStartedButton));
        Activity allow = app.next(AllowNotificationsActivity.class);
        assertEquals(AllowNotificationsActivity.class, allow.getClass());

        app.click(allow.findViewById(R.id.activity_allow_notifications_no_button));
        // Not now opens the system's notification settings for a result, naming this app's package
        // in the extra.
        Intent settings = shadowOf(allow).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(allow.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // The refusal is stored as no under notifications in the credentials preferences.
        assertEquals("no", allow.getSharedPreferences("credentials", 0).getString("notifications", null));

        // Even a cancelled return from the system settings leads on to the dashboard.
        shadowOf(allow).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(DashboardActivity.class, app.next(DashboardActivity.class).getClass());
    }

    @Test
    public void aStyleChosenFromTheDashboardRestartsItInThatStyle() {
        app.logIn();
        DashboardActivity dashboard = (DashboardActivity) app.launch();
        // No style yet: the dashboard asks for one, outside the onboarding.
        Activity select = app.next(SelectDashboardActivity.class);
        // Continue is tapped without moving the pager, so the page it opens on is the style
        // stored, which shows up below as DashboardModernFragment.
        app.click(select.findViewById(com.norlera.android.viper.R.id.selectDashboardContinueButton));
        assertTrue(select.isFinishing());

        // The dashboard picks up the new style only on pause and resume: it finishes and starts a
        // fresh DashboardActivity in that style.
        app.controller(dashboard).pause().resume();
        assertTrue(dashboard.isFinishing());
        assertTrue(currentFragment(app.next(DashboardActivity.class)) instanceof DashboardModernFragment);
    }

    private static Object currentFragment(FragmentActivity activity) {
        // Index 0 takes the first fragment added; an activity with no fragments makes get(0)
        // throw.
        return activity.getSupportFragmentManager().getFragments().get(0);
    }
}
