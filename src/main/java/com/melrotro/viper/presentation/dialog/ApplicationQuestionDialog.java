/*
 * Shows a yes/cancel question dialog at once, with the caller's listeners on the two buttons. When
 * the activity is no longer running nothing is shown and neither listener is called; unlike
 * ApplicationErrorDialog, no dialog is returned.
 */
package com.melrotro.viper.presentation.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.melrotro.viper.R;
import com.melrotro.viper.utils.Activities;

public class ApplicationQuestionDialog {
    public static void show(
            Activity activity,
            String msg,
            DialogInterface.OnClickListener positiveClickListener,
            DialogInterface.OnClickListener negativeClickListener) {
        if (!Activities.INSTANCE.isRunning(activity)) return;
        showDialog(activity, msg, positiveClickListener, negativeClickListener);
    }

    private static void showDialog(Activity activity,
                                   String msg,
                                   DialogInterface.OnClickListener positiveClickListener,
                                   DialogInterface.OnClickListener negativeClickListener) {
         // Uses the framework AlertDialog builder, not the support one; each button closes the
         // dialog after its listener runs.
         new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(R.string.yes, positiveClickListener)
                .setNegativeButton(android.R.string.cancel, negativeClickListener)
                .show();
    }
}
