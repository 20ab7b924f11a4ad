package com.melrotro.viper.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melrotro.viper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForgotUsernameActivityTest {

    @Test
    public void thePhoneNumberOpensTheDialerAndDoneCloses() {
        ForgotUsernameActivity activity = Robolectric.setupActivity(ForgotUsernameActivity.class);

        activity.findViewById(R.id.forgotUsernamePhoneNumberTextView).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.customer_service_number), dial.getData().toString());

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.forgotUsernameDoneButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
