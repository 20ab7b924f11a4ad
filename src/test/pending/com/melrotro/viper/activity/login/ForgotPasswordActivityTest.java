package com.melrotro.viper.activity.login;

import static com.melrotro.viper.activity.login.LoginActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotro.viper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Test
    public void aKnownAddressGetsTheResetMailAndAnUnknownOneIsNamed() {
        ForgotPasswordActivity activity = Robolectric.setupActivity(ForgotPasswordActivity.class);
        TextView answer = activity.findViewById(R.id.errorTextView);

        ask(activity, "sam@example.com");
        waitUntil(() -> answer.getText().length() > 0);
        assertEquals(activity.getString(R.string.password_reset_success), answer.getText().toString());

        answer.setText("");
        ask(activity, "nobody@example.com");
        waitUntil(() -> answer.getText().length() > 0);
        assertEquals(activity.getString(R.string.email_not_associated_with_smartstart), answer.getText().toString());
    }

    private static void ask(ForgotPasswordActivity activity, String email) {
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.emailEditText)).setText(email);
        activity.findViewById(R.id.forgot_password_send_request_button).performClick();
    }
}
