/*
 * Pager page with a single trunk button that asks for confirmation first. A click opens a
 * confirmation dialog, and only its positive button sends the page's path to the companion through
 * the host activity. The base class animates the button when TRUNK command states arrive. If the
 * host implements ProgressButtonPostCreate, it gets the button after the view is created.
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
import com.melrotro.viper.shared.SharedUtils;
import com.melrotro.viper.widget.ProgressButton;

public class TrunkFragment extends AbstractFragment {

    /**
     * Assigned in onViewCreated; command states that arrive before then get a null button and are
     * ignored.
     */
    private ProgressButton trunkButton;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the pager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_trunk, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        trunkButton = (ProgressButton) view.findViewById(R.id.fragment_trunk_progress_button);
        // A click only opens the confirmation dialog; no message is sent until the user confirms.
        trunkButton.setOnClickListener(v -> confirmOperation());

        FragmentActivity fragmentActivity = getActivity();
        // Lets the host adjust the button only after the click listener is set.
        if (fragmentActivity instanceof ProgressButtonPostCreate) {
            ((ProgressButtonPostCreate) fragmentActivity).onPostCreate(trunkButton);
        }
    }

    /**
     * The negative action is null, so cancelling just closes the dialog and sends nothing.
     */
    private void confirmOperation() {
        SharedUtils.showConfirmationDialog(getActivity(),
                R.string.open_trunk_title,
                R.string.open_trunk_prompt,
                (dialog, which) -> sendTrunkCommand(),
                null);
    }

    /**
     * Runs only from the dialog's positive button; the host must be an AbstractActivity, or the
     * cast fails.
     */
    private void sendTrunkCommand() {
        AbstractActivity activity = (AbstractActivity) getActivity();
        activity.sendMessageToCompanion(getPath());
    }

    @Nullable
    @Override
    protected AnimatedButton getProgressButton(byte command) {
        // Only the TRUNK command maps to this button; any other command returns null.
        return command == SharedConstants.VehicleCommand.TRUNK ? trunkButton : null;
    }

    @Override
    public String getPath() {
        // Path sent as the message for this command; the phone side must use the same path.
        return "/start-car-trunk";
    }
}
