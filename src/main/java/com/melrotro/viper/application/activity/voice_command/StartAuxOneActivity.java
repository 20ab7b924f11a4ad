/*
 * Launches the shared fragment host with a new AuxOneFragment as its content; the base activity
 * handles layout, background and the transaction.
 */
package com.melrotro.viper.application.activity.voice_command;

import com.melrotro.viper.application.activity.AbstractFragment;
import com.melrotro.viper.application.activity.home.fragments.AuxOneFragment;

/**
 * Activity to start the Aux One fragment.
 */
public class StartAuxOneActivity extends AbstractFragmentSupportActivity {

    @Override protected AbstractFragment getMainFragment() {
        return new AuxOneFragment();
    }
}
