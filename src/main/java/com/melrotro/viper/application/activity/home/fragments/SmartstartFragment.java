/*
 * First pager page, with a single remote-start button. A click sends the page's path to the
 * companion through the hosting AbstractActivity. The base class animates the button when START
 * command states arrive. If the host implements ProgressButtonPostCreate, it gets the button after
 * the view is created.
 */
package com.melrotro.viper.application.activity.home.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.AbstractActivity;
import com.melrotro.viper.application.activity.AbstractFragment;
import com.melrotro.viper.application.activity.home.AnimatedButton;
import com.melrotro.viper.application.activity.home.ProgressButtonPostCreate;
import com.melrotro.viper.shared.SharedConstants;
import com.melrotro.viper.widget.ProgressButton;

public class SmartstartFragment extends AbstractFragment {

    /**
     * Assigned in onViewCreated; command states that arrive before then get a null button and are
     * ignored.
     */
    private ProgressButton startButton;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the pager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_smartstart, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        startButton = (ProgressButton) view.findViewById(R.id.fragment_smartstart_progress_button);
        // The host must be an AbstractActivity, or the cast fails at click time; the path is read
        // when the click happens.
        startButton.setOnClickListener(v -> {
            AbstractActivity activity = (AbstractActivity) getActivity();
            activity.sendMessageToCompanion(getPath());
        });

        // Lets the host adjust the button only after the click listener is set.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof ProgressButtonPostCreate) {
            ((ProgressButtonPostCreate) fragmentActivity).onPostCreate(startButton);
        }
    }

    @Nullable
    @Override
    protected AnimatedButton getProgressButton(byte command) {
        // Only the START command maps to this button; any other command returns null.
        return command == SharedConstants.VehicleCommand.START ? startButton : null;
    }

    @Override
    public String getPath() {
        // Path sent as the message for this command; the phone side must use the same path.
        return "/start-car-smart-start";
    }
}
