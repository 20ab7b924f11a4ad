/*
 * Hosts a new PanicFragment inside the shared fragment screen, which supplies the layout,
 * background and fragment transaction.
 */
package com.melrotro.viper.application.activity.voice_command;

import com.melrotro.viper.application.activity.AbstractFragment;
import com.melrotro.viper.application.activity.home.fragments.PanicFragment;

public class StartPanicActivity extends AbstractFragmentSupportActivity {

    @Override protected AbstractFragment getMainFragment() {
        return new PanicFragment();
    }
}
