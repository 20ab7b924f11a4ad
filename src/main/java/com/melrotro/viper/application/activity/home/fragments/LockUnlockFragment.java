/*
 * Pager page with separate lock and unlock buttons. Each button sends its own fixed path to the
 * companion through the host activity. The base class routes command states to whichever of the
 * two buttons matches the command. Unlike the other pages, this one does not call the
 * ProgressButtonPostCreate hook.
 */
package com.melrotro.viper.application.activity.home.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.AbstractFragment;
import com.melrotro.viper.application.activity.home.AnimatedButton;
import com.melrotro.viper.application.activity.home.HomeActivity;
import com.melrotro.viper.shared.SharedConstants;
import com.melrotro.viper.widget.ProgressButtonSmall;

public class LockUnlockFragment extends AbstractFragment {

    /**
     * Both buttons are assigned in onViewCreated; states that arrive earlier find null and are
     * ignored.
     */
    private ProgressButtonSmall progressButtonLock;
    private ProgressButtonSmall progressButtonUnLock;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lock_unlock, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressButtonLock = (ProgressButtonSmall) view.findViewById(R.id.fragment_lock_unlock_progress_button_lock);
        progressButtonUnLock = (ProgressButtonSmall) view.findViewById(R.id.fragment_lock_unlock_progress_button_unlock);

        // Casts the host to HomeActivity, so this page works only when hosted there, and a
        // different host fails at click time.
        progressButtonLock.setOnClickListener(v -> {
            HomeActivity activity = (HomeActivity) getActivity();
            // Sends a literal path rather than getPath, because this page issues two different
            // commands.
            activity.sendMessageToCompanion("/start-car-lock");
        });

        // Same cast and pattern as the lock button, with the unlock path.
        progressButtonUnLock.setOnClickListener(v -> {
            HomeActivity activity = (HomeActivity) getActivity();
            activity.sendMessageToCompanion("/start-car-unlock");
        });
    }

    @Nullable
    @Override
    protected AnimatedButton getProgressButton(byte command) {
        // LOCK maps to the lock button and UNLOCK to the unlock button; any other command gives
        // null, so the base class ignores it.
        AnimatedButton animatedButton;
        switch (command) {
            case SharedConstants.VehicleCommand.LOCK:
                animatedButton = progressButtonLock;
                break;
            case SharedConstants.VehicleCommand.UNLOCK:
                animatedButton = progressButtonUnLock;
                break;
            default:
                animatedButton = null;
        }
        return animatedButton;
    }

    @Override
    public String getPath() {
        // Neither button uses this value; each click sends its own literal path.
        return "";
    }
}
