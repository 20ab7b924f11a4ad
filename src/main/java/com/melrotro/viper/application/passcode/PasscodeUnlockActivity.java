package com.melrotro.viper.application.passcode;

import com.melrotro.viper.activity.PasscodeSettingsActivity;

/**
 * The lock screen: the passcode screen opened by the app lock with the "passcode required" extra,
 * which asks for the current passcode, cannot be left with Back and closes once it is right. A
 * class of its own so that the lock ignores it when it pauses and resumes.
 */
public class PasscodeUnlockActivity extends PasscodeSettingsActivity {
}
