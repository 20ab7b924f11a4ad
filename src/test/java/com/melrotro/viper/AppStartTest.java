/*
 * Drives the phone app from its launcher intent through AppTestSupport, checking which screen each
 * step opens: the start screen or the dashboard, the start screen's three targets, the account
 * without vehicles, and the home-screen setting. launch() and next() open the activities the app
 * starts, so each check sees the screen a user would see next.
 */
package com.melrotro.viper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.melrotro.viper.activity.CreateAccountActivity;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.MapsActivity;
import com.melrotro.viper.activity.RegistrationCompleteActivity;
import com.melrotro.viper.activity.login.LoginActivity;
import com.melrotro.viper.activity.motorclub.MotorClubActivity;
import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.screen.startup.StartupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone app from its launcher. Run with -Dviper.screens=print to see each screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Closes the screens each test opened and runs the main looper once the test ends.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void aNewUserGetsTheStartScreenAndALoggedInOneTheDashboard() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ViperApplication);
        // With no one logged in, the launch opens the start screen.
        Activity first = app.launch();
        assertEquals(StartupActivity.class, first.getClass());

        // After logging in, a fresh launch opens the dashboard, which shows the default account's
        // vehicle name.
        app.logIn();
        Activity home = app.launch();
        assertEquals(DashboardActivity.class, home.getClass());
        assertTrue(AppTestSupport.texts(home).contains("Blue Sedan"));
    }

    @Test
    public void theStartScreenLeadsToCreateAccountRoadsideAssistanceAndLogin() {
        Activity startup = app.launch();

        // Register and roadside assistance each start their screen while the start screen stays
        // open.
        app.click(startup.findViewById(R.id.startup_register_text_view));
        assertEquals(CreateAccountActivity.class, app.next().getClass());
        app.click(startup.findViewById(R.id.startup_roadside_assistance_text_view));
        assertEquals(MotorClubActivity.class, app.next().getClass());
        assertFalse(startup.isFinishing());

        // Login opens the login screen with the welcome-back text and closes the start screen.
        app.click(startup.findViewById(R.id.startup_login_button));
        Activity login = app.next();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(login.getString(R.string.welcome_back), ((TextView) login.findViewById(R.id.loginWelcomeTextView)).getText().toString());
        assertTrue(startup.isFinishing());
    }

    @Test
    public void anAccountWithoutVehiclesIsSentToRegistrationComplete() {
        // Both the login itself and a later launch open the registration-complete screen for this
        // account.
        assertEquals(RegistrationCompleteActivity.class, app.logIn("noa@example.com", "No-Car-2020").getClass());
        assertEquals(RegistrationCompleteActivity.class, app.launch().getClass());
    }

    @Test
    public void theMapChosenAsHomeScreenInTheSettingsOpensNextTime() {
        app.logIn();
        // The home screen chosen in the settings is kept, so the next launch opens the map instead
        // of the dashboard.
        chooseTheMapAsHomeScreen(app);

        assertEquals(MapsActivity.class, app.launch().getClass());
    }

    /** From the dashboard the app opens: settings, app settings, the map as home screen, and back. */
    public static void chooseTheMapAsHomeScreen(AppTestSupport app) {
        // Opens settings from the dashboard's drawer menu, then the app settings section.
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_settings));
        app.click(app.next().findViewById(R.id.app_settings_section));
        Activity appSettings = app.next();
        // Choosing the secondary toggle sets the map as home screen; back then leaves the settings
        // screen.
        app.click(appSettings.findViewById(R.id.double_toggle_button_secondary));
        appSettings.onBackPressed();
    }
}
