/*
 * Walks from the dashboard through settings to the passcode settings, turns the lock on and enters
 * a four-digit code twice. It then sends the screen to the background for longer than the lock's
 * time-out and brings it back. The unlock screen must ask for the code, refuse a wrong one, stay
 * open on back, and close on the right code. enter() types into the same four digit fields on
 * either screen. prompt() reads the text that tells each step's state.
 */
package com.melrotro.viper.application.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.PasscodeSettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app lock. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void aPasscodeSetInTheSettingsIsAskedForWhenTheAppComesBackAndAWrongOneIsRefused() throws Exception {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_settings));
        Activity settings = app.next();
        app.click(settings.findViewById(R.id.app_settings_section));
        Activity appSettings = app.next();
        app.click(appSettings.findViewById(R.id.activity_app_settings_set_passcode));
        Activity passcodeSettings = app.next();
        assertEquals(PasscodeSettingsActivity.class, passcodeSettings.getClass());

        app.click(passcodeSettings.findViewById(R.id.activity_passcode_settings_toggle_btn));
        enter(passcodeSettings, "2468");
        enter(passcodeSettings, "2468");
        // Entering the same code twice leaves the settings screen showing its set prompt.
        assertEquals(passcodeSettings.getString(R.string.pass_code_prompt_set), prompt(passcodeSettings));

        // The app goes to the background for longer than the lock's time-out (real clock) and comes back.
        app.controller(passcodeSettings).pause().stop();
        // Sleeps on the real clock for DEFAULT_TIMEOUT plus one second. A time-out of 5 would mean
        // 6000 ms, so this test takes at least that long.
        Thread.sleep((AbstractApplicationLock.DEFAULT_TIMEOUT + 1) * 1000L);
        app.controller(passcodeSettings).restart().resume();
        // Returning after the time-out starts the unlock screen on top of the settings screen.
        Activity lock = app.next();
        assertEquals(PasscodeUnlockActivity.class, lock.getClass());
        assertEquals(lock.getString(R.string.pass_code_prompt_enter), prompt(lock));

        enter(lock, "1357");
        // After a wrong code the prompt changes to the mismatch text and the screen stays.
        assertEquals(lock.getString(R.string.pass_code_prompt_mismatch), prompt(lock));
        lock.onBackPressed();
        // Back does not close the lock, so the app can't be reached without the code.
        assertFalse(lock.isFinishing());
        enter(lock, "2468");
        assertTrue(lock.isFinishing());
    }

    private void enter(Activity activity, String passcode) {
        // The unlock screen uses the same four field ids as the settings screen, so one helper
        // serves both.
        int[] digits = {R.id.activity_passcode_settings_digit_1, R.id.activity_passcode_settings_digit_2,
                R.id.activity_passcode_settings_digit_3, R.id.activity_passcode_settings_digit_4};
        // One character goes into each field. A code shorter than four characters makes substring
        // throw.
        for (int i = 0; i < digits.length; i++) {
            ((EditText) activity.findViewById(digits[i])).setText(passcode.substring(i, i + 1));
        }
        ((EditText) activity.findViewById(digits[3])).onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Both screens share this prompt view id.
     */
    private static String prompt(Activity activity) {
        return ((TextView) activity.findViewById(R.id.activity_passcode_settings_prompt_tv)).getText().toString();
    }
}
