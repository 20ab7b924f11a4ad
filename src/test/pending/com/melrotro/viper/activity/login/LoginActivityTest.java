package com.melrotro.viper.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.onboarding.WelcomeActivity;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void aRegisteredAccountLogsInAndItsVehiclesAreLoaded() {
        LoginActivity activity = logIn("dana@example.com", "Viper-2019");
        waitUntil(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        List<Vehicle> vehicles = activity.vehicleManager.getAllVehicles("5001").toBlocking().first();
        assertEquals(2, vehicles.size());
        assertEquals("5001", UserStore.getInstance().getUserAccountId());
    }

    @Test
    public void aWrongPasswordShowsTheLoginFailedTexts() {
        LoginActivity activity = logIn("dana@example.com", "not-her-password");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertText(activity, R.id.loginErrorTextView, R.string.login_failed_message);
        assertText(activity, R.id.loginWelcomeTextView, R.string.login_failed);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.forgotRow).getVisibility());
        assertFalse(activity.isFinishing());
        assertTrue(UserStore.getInstance().isUserLoggedOut());
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutAsking() {
        LoginActivity activity = logIn("dana@example.com", " ");

        assertText(activity, R.id.loginErrorTextView, R.string.please_enter_your_username_and_password);
        assertTrue(activity.findViewById(R.id.loginButton).isEnabled());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(UserStore.getInstance().isUserLoggedOut());
    }

    private static LoginActivity logIn(String username, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.loginUsernameEditText)).setText(username);
        ((EditText) activity.findViewById(R.id.loginPasswordEditText)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        return activity;
    }

    private static void assertText(LoginActivity activity, int viewId, int stringId) {
        TextView view = activity.findViewById(viewId);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(activity.getString(stringId), view.getText().toString());
    }

    static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
