/*
 * Builds an error alert without showing it, with a positive button that dismisses it and a help
 * button that opens the help screen. The public overloads take a string resource, optionally with
 * format arguments, and return null when the activity is no longer running, so callers must check
 * before calling show.
 */
package com.melrotro.viper.presentation.dialog;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import com.melrotro.viper.R;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.Activities;

public final class ApplicationErrorDialog {

    public static AlertDialog create(Activity activity, @StringRes int msgId) {
        if (!Activities.INSTANCE.isRunning(activity)) return null;
        return create(activity, activity.getString(msgId));
    }


    /**
     * Shared by both overloads once the message text is resolved.
     */
    private static AlertDialog create(Activity activity, String msg) {
        return new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, (di, which) -> di.dismiss())
                .setNeutralButton(R.string.help, (di, which) -> {
                    activity.startActivity(Henson.with(activity).gotoHelpActivity().build());
                    di.dismiss();
                })
                .create();
    }

    public static AlertDialog create(Activity activity, @StringRes int msgId, Object... args) {
        if (!Activities.INSTANCE.isRunning(activity)) return null;
        return create(activity, activity.getString(msgId, args));
    }

    private ApplicationErrorDialog() {
    }
}
