/*
 * Covers login and logout. A good login reaches the welcome screen with the account id, both of
 * its vehicles and two session values stored. Refused logins keep the login screen up with their
 * error texts and store no session. Logout from the account page goes back through the splash to
 * the start screen with the session and password emptied. logIn fills both fields and waits for
 * the login button to be enabled again, which ends one attempt; credentials() reads the
 * "credentials" preferences that hold these values.
 */
package com.melrotro.viper.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.SplashScreenActivity;
import com.melrotro.viper.activity.onboarding.WelcomeActivity;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.screen.myaccount.MyAccountActivity;
import com.melrotro.viper.screen.startup.StartupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Log in from the start screen (both cloud logins, the account's vehicles loaded, the error texts) and
 * log out from the dashboard's account page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void aRegisteredAccountLogsInToBothCloudsAndItsVehiclesAreLoaded() {
        Activity next = app.logIn();

        assertEquals(WelcomeActivity.class, next.getClass());
        assertEquals("5001", UserStore.getInstance().getUserAccountId());
        // Account 5001 must end up with both of its vehicles in the store.
        assertEquals(2, VehicleStore.getDevicesAll("5001").size());
        SharedPreferences session = credentials();
        assertFalse(session.getString("sessionid", "").isEmpty());
        // sessionid is set by the time the welcome screen shows, but dcssessid can come later, so
        // only that one is waited for.
        app.waitFor(() -> !session.getString("dcssessid", "").isEmpty());
        // The stored pwd must not be the plain password the test logged in with.
        assertNotEquals(AppTestSupport.PASSWORD, session.getString("pwd", ""));
    }

    @Test
    public void refusedLoginsShowTheirTextsAndKeepNoSession() {
        Activity startup = app.launch();
        app.click(startup.findViewById(R.id.startup_login_button));
        Activity login = app.next();

        // An empty field is refused without asking the cloud.
        logIn(login, AppTestSupport.USERNAME, " ");
        assertText(login, R.id.loginErrorTextView, login.getString(R.string.please_enter_your_username_and_password));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A wrong password: the cloud's error code is shown.
        logIn(login, AppTestSupport.USERNAME, "not-her-password");
        assertText(login, R.id.loginErrorTextView, login.getString(R.string.login_failed_message));
        assertText(login, R.id.loginWelcomeTextView, login.getString(R.string.login_failed));
        assertEquals(View.VISIBLE, login.findViewById(R.id.forgotRow).getVisibility());
        // The alert's text is login_failed_message formatted with 5 as its argument.
        assertEquals(login.getString(R.string.alert_error_message_login_failed, 5),
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());

        // An installer's account is refused by the app.
        logIn(login, "installer@example.com", "Install-44");
        assertText(login, R.id.loginErrorTextView, login.getString(R.string.login_failed_invalid_account));

        assertFalse(login.isFinishing());
        // None of the three attempts started another screen, and the user is still logged out with
        // an empty sessionid.
        assertNull(app.next());
        assertTrue(UserStore.getInstance().isUserLoggedOut());
        assertEquals("", credentials().getString("sessionid", ""));
    }

    @Test
    public void logOutFromTheAccountPageReturnsToTheStartWithoutTheSession() {
        app.logIn();
        Activity dashboard = app.launch();
        assertEquals(DashboardActivity.class, dashboard.getClass());

        app.click(dashboard.findViewById(R.id.view_home_drawer_footer_account_textview));
        Activity account = app.next();
        assertEquals(MyAccountActivity.class, account.getClass());
        app.click(account.findViewById(R.id.my_account_logout_button));
        // The logout asks for confirmation first; its positive button carries it out.
        app.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        app.waitFor(account::isFinishing);

        // Logout starts the splash screen, which then starts the start screen, in that order.
        assertEquals(SplashScreenActivity.class, app.next().getClass());
        assertEquals(StartupActivity.class, app.next().getClass());
        assertTrue(UserStore.getInstance().isUserLoggedOut());
        assertEquals("", credentials().getString("sessionid", ""));
        assertEquals("", credentials().getString("pwd", ""));
    }

    private void logIn(Activity login, String username, String password) {
        ((TextView) login.findViewById(R.id.loginUsernameEditText)).setText(username);
        ((TextView) login.findViewById(R.id.loginPasswordEditText)).setText(password);
        View button = login.findViewById(R.id.loginButton);
        app.click(button);
        // The button is disabled while a request runs, so waiting until it is enabled again waits
        // for the answer; a refused empty field leaves it enabled at once.
        app.waitFor(button::isEnabled);
    }

    private static void assertText(Activity activity, int viewId, String text) {
        TextView view = activity.findViewById(viewId);
        // The error view must be visible as well as hold the text, since a hidden view could still
        // keep an old message.
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(text, view.getText().toString());
    }

    private static SharedPreferences credentials() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("credentials", Context.MODE_PRIVATE);
    }
}
