/*
 * Reaches forgot password from the start screen and the login, sends three addresses in turn and
 * reads the reply text each time, then checks that the back image finishes the screen. ask()
 * clears the reply view first, so each wait sees only the new reply.
 */
package com.melrotro.viper.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Forgot password, from the start screen's login: the cloud mails a known address and names an unknown
 * one; a malformed address is refused without asking.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void aKnownAddressGetsTheResetMailAndOthersAreRefused() {
        Activity startup = app.launch();
        app.click(startup.findViewById(R.id.startup_login_button));
        Activity login = app.next();
        app.click(login.findViewById(R.id.loginForgotPasswordTextView));
        Activity forgot = app.next();
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());

        // The address without an @ is checked first, then an address the cloud does not know, then
        // a known one; each reply is a distinct string resource.
        assertEquals(forgot.getString(R.string.email_invalid_error), ask(forgot, "sam-at-example.com"));
        assertEquals(forgot.getString(R.string.email_not_associated_with_smartstart), ask(forgot, "nobody@example.com"));
        assertEquals(forgot.getString(R.string.password_reset_success), ask(forgot, "sam@example.com"));

        app.click(forgot.findViewById(R.id.activity_forgot_password_imageview_back));
        assertTrue(forgot.isFinishing());
    }

    private String ask(Activity forgot, String email) {
        TextView answer = forgot.findViewById(R.id.errorTextView);
        // Without clearing, the previous reply would already satisfy the wait and be returned
        // again.
        answer.setText("");
        ((TextView) forgot.findViewById(R.id.emailEditText)).setText(email);
        app.click(forgot.findViewById(R.id.forgot_password_send_request_button));
        app.waitFor(() -> answer.getText().length() > 0);
        return answer.getText().toString();
    }
}
