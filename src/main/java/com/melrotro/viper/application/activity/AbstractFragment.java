/*
 * Base fragment for the home-screen command pages, keeping each page's button in step with command
 * states. While resumed it subscribes to the shared command-state stream and asks the subclass,
 * through getProgressButton, which of its buttons belongs to each incoming command. It then starts
 * or stops that button's animation. Subclasses also supply the path they send to the companion.
 */
package com.melrotro.viper.application.activity;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.melrotro.viper.application.activity.home.AnimatedButton;
import com.melrotro.viper.application.util.CommandState;
import com.melrotro.viper.wearable.WearableStartCarListenerService;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * This fragment is extended by fragments in this application.
 */
public abstract class AbstractFragment extends Fragment {

    /**
     * Recreated on every onResume, because a disposed CompositeDisposable disposes anything added
     * to it afterwards.
     */
    private CompositeDisposable subscriptions;

    @Override
    public void onResume() {
        super.onResume();
        subscriptions = new CompositeDisposable();
        subscriptions.add(WearableStartCarListenerService.getCommandStatePublishSubject()
                .subscribe(this::handleCommandState, Timber::e));
    }

    @Override
    public void onPause() {
        super.onPause();
        // States that arrive while the fragment is paused are not shown on its buttons.
        subscriptions.dispose();
    }

    /**
     * A null button means the command belongs to another page, and the state is ignored. EXECUTING
     * starts the animation; any other state stops it, passing true only for SUCCESS.
     */
    public void handleCommandState(final CommandState commandState) {
        Timber.d("WATCH :: Receiving message from Phone: [ " + commandState.getCommand() + " ]");
        AnimatedButton animatedButton = getProgressButton(commandState.getCommand());
        if (animatedButton != null) {
            // state 1: command in progress, state 2: command succeeded
            if (commandState.getState() == CommandState.EXECUTING) {
                animatedButton.startAnimation();
            } else {
                animatedButton.stopAnimation(commandState.getState() == CommandState.SUCCESS);
            }
        }
    }

    /**
     * Returns null for commands this fragment has no button for.
     */
    @Nullable
    protected abstract AnimatedButton getProgressButton(byte command);

    public abstract String getPath();
}
