/*
 * Hosts a new LockFragment in the shared fragment screen, which supplies layout and background.
 */
package com.melrotro.viper.application.activity.voice_command;

import com.melrotro.viper.application.activity.AbstractFragment;

public class StartLockCarActivity extends AbstractFragmentSupportActivity {

    @Override protected AbstractFragment getMainFragment() {
        return new LockFragment();
    }
}
