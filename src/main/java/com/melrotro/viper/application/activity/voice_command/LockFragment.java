/*
 * Fragment that inflates the lock layout and keeps a reference to its small progress button. It
 * returns that button from getProgressButton for the lock command and null for any other command.
 */
package com.melrotro.viper.application.activity.voice_command;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.AbstractFragment;
import com.melrotro.viper.application.activity.home.AnimatedButton;
import com.melrotro.viper.shared.SharedConstants;
import com.melrotro.viper.widget.ProgressButtonSmall;

/**
 * Fragment that holds the basic layout of the lock button.
 */
public class LockFragment extends AbstractFragment {

    private ProgressButtonSmall lockButton;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lock, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button reference is set only after the view exists, so before onViewCreated
        // getProgressButton returns null even for the lock command.
        lockButton = (ProgressButtonSmall) view.findViewById(R.id.fragment_lock_progress_button);
    }

    /**
     * Only the lock command maps to a button; every other command value falls out of the switch to
     * null.
     */
    @Nullable @Override protected AnimatedButton getProgressButton(byte command) {
        switch (command) {
            case SharedConstants.VehicleCommand.LOCK:
                return lockButton;
        }

        return null;
    }

    @Override public String getPath() {
        return "/start-car-lock";
    }
}
