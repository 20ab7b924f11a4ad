package com.melrotro.viper.activity;

import static com.melrotro.viper.activity.login.LoginActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrotro.viper.R;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.screen.startup.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationCompleteActivityTest {

    @Test
    public void logOutEndsTheSessionAndReturnsToTheStart() {
        RegistrationCompleteActivity activity = Robolectric.setupActivity(RegistrationCompleteActivity.class);
        SessionManager session = activity.logoutUseCase.getSessionManager();
        session.init("sam@example.com", "Snowmobile-7").toBlocking().value();

        activity.findViewById(R.id.logout_tv).performClick();
        waitUntil(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(session.isAbleToLogin());
        assertEquals("", session.getColtSessionId());
        assertTrue(UserStore.getInstance().isUserLoggedOut());
    }
}
