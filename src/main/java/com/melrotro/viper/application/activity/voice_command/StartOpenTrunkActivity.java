/*
 * Hosts a new TrunkFragment inside the shared fragment screen; the base activity supplies layout,
 * hour-based background and transaction.
 */
package com.melrotro.viper.application.activity.voice_command;

import com.melrotro.viper.application.activity.AbstractFragment;
import com.melrotro.viper.application.activity.home.fragments.TrunkFragment;

public class StartOpenTrunkActivity extends AbstractFragmentSupportActivity {

    @Override protected AbstractFragment getMainFragment() {
        return new TrunkFragment();
    }
}
