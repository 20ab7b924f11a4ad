/*
 * Walks from the start screen through the login to forgot username, checks that the phone number
 * starts a dial intent for the customer-service number, and that done finishes the screen.
 */
package com.melrotro.viper.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Forgot username, from the start screen's login: the customer service number opens the dialer and done
 * returns to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotUsernameActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void thePhoneNumberOpensTheDialerAndDoneCloses() {
        Activity startup = app.launch();
        app.click(startup.findViewById(R.id.startup_login_button));
        Activity login = app.next();
        app.click(login.findViewById(R.id.loginForgotUsernameTextView));
        Activity forgot = app.next();
        assertEquals(ForgotUsernameActivity.class, forgot.getClass());

        app.click(forgot.findViewById(R.id.forgotUsernamePhoneNumberTextView));
        // Reads the next activity intent that the application recorded as started, here the one
        // the phone number click produced.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data must equal the tel: scheme followed by the customer_service_number resource
        // text exactly.
        assertEquals("tel:" + forgot.getString(R.string.customer_service_number), dial.getData().toString());

        app.click(forgot.findViewById(R.id.forgotUsernameDoneButton));
        assertTrue(forgot.isFinishing());
    }
}
