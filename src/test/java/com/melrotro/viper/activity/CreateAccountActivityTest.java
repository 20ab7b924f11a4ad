/*
 * Drives the create-account screen, whose form has two steps. The first submit checks only the
 * email: an unused address reveals the name and password fields and disables the email field,
 * while a registered one shows an error and a login link. The second submit registers. One test
 * follows a fresh address through registration, login, the welcome screen and logout; the other
 * shows a registered address and missing names being refused. The first test replaces the
 * computation scheduler with a TestScheduler, and the After method must undo that.
 */
package com.melrotro.viper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.screen.startup.StartupActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Create an account from the start screen; it is registered with the cloud, logged in, and the app
 * shows RegistrationCompleteActivity, whose log out returns to the start.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void realTimeAgain() {
        // RxJavaHooks is global, so a leftover TestScheduler would hold up later tests'
        // computation work until something advanced it by hand.
        RxJavaHooks.reset();
    }

    @Test
    public void aNewAddressRegistersLogsInAndReachesRegistrationComplete() {
        // Once registered the app waits 7 s on the main thread, logs in and waits 7 s more on the
        // computation scheduler: here both clocks are moved on while the requests run.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        // System.nanoTime makes the address differ on each run, so the cloud never treats it as
        // already registered.
        String email = "robin." + System.nanoTime() + "@example.com";
        Activity create = openCreateAccount();

        submitEmail(create, email);
        // The password field turning visible is the sign the address was accepted; from then on
        // the email field can no longer be edited.
        app.waitFor(() -> create.findViewById(R.id.create_account_password_edit_text).getVisibility() == View.VISIBLE);
        assertFalse(create.findViewById(R.id.create_account_email_edit_text).isEnabled());
        type(create, R.id.create_account_first_name_edit_text, "Robin");
        type(create, R.id.create_account_last_name_edit_text, "Lane");
        type(create, R.id.create_account_password_edit_text, "Road-Trip9");
        app.click(create.findViewById(R.id.create_account_submit_button));
        app.waitFor(() -> {
            // Each poll moves both clocks one second, so the two 7-second waits pass after about
            // 14 polls, while the requests still get real time between polls; the create screen
            // finishing ends the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return create.isFinishing();
        });

        Activity complete = app.next();
        assertEquals(RegistrationCompleteActivity.class, complete.getClass());
        assertEquals(complete.getString(R.string.welcome_title) + " Robin Lane",
                ((TextView) complete.findViewById(R.id.registration_complete_welcome_user_text_view)).getText().toString());
        // The stored user's username must equal the typed address, showing the login after
        // registration used the new account.
        assertEquals(email, UserStore.getInstance().get().getUsername());

        app.click(complete.findViewById(R.id.logout_tv));
        app.waitFor(complete::isFinishing);
        assertEquals(StartupActivity.class, app.next().getClass());
        assertTrue(UserStore.getInstance().isUserLoggedOut());
        // Logout must also blank the stored session id; with "" as the default, a removed key and
        // an emptied value both pass.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("credentials", Context.MODE_PRIVATE)
                .getString("sessionid", ""));
    }

    @Test
    public void aRegisteredAddressAndMissingNamesAreRefused() {
        Activity create = openCreateAccount();

        // USERNAME names an address the cloud already holds, so the email step refuses it, offers
        // the login link and keeps the password field hidden.
        submitEmail(create, AppTestSupport.USERNAME);
        TextView emailError = create.findViewById(R.id.create_account_email_error_text_view);
        app.waitFor(() -> emailError.getVisibility() == View.VISIBLE);
        assertEquals(create.getString(R.string.email_duplicate_error), emailError.getText().toString());
        assertEquals(View.VISIBLE, create.findViewById(R.id.create_account_login_to_account_text_view).getVisibility());
        assertEquals(View.GONE, create.findViewById(R.id.create_account_password_edit_text).getVisibility());

        // A fresh address on the same screen passes the email step, so an earlier refusal does not
        // lock the form.
        submitEmail(create, "lee." + System.nanoTime() + "@example.com");
        app.waitFor(() -> create.findViewById(R.id.create_account_password_edit_text).getVisibility() == View.VISIBLE);
        type(create, R.id.create_account_first_name_edit_text, "Lee");
        type(create, R.id.create_account_password_edit_text, "Road-Trip9");
        // With no last name, the submit is refused on the spot. The error is checked without any
        // wait, so it must be set synchronously on the click, and the screen stays open.
        app.click(create.findViewById(R.id.create_account_submit_button));
        TextView error = create.findViewById(R.id.create_account_error_text_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(create.getString(R.string.create_account_first_last_name_mandatory), error.getText().toString());
        assertFalse(create.isFinishing());
    }

    /**
     * Launches the app on its start screen and taps the register link; fails at once if any screen
     * other than the create-account one opens.
     */
    private Activity openCreateAccount() {
        Activity startup = app.launch();
        app.click(startup.findViewById(R.id.startup_register_text_view));
        Activity create = app.next();
        assertEquals(CreateAccountActivity.class, create.getClass());
        return create;
    }

    /**
     * The same submit button serves both steps: while only the email is shown it checks the
     * address, and afterwards it registers.
     */
    private void submitEmail(Activity create, String email) {
        type(create, R.id.create_account_email_edit_text, email);
        app.click(create.findViewById(R.id.create_account_submit_button));
    }

    /**
     * Sets the text directly rather than simulating key presses, so no keyboard or focus is
     * involved; text watchers on the field still fire on setText.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
