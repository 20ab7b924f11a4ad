/*
 * Shows a one-button alert whose text comes from string resource ids in the fragment arguments.
 * Pressing the button sends Activity.RESULT_OK with no data to the target fragment's
 * onActivityResult, using the target request code.
 */
package com.melrotro.viper.utils.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

@SuppressWarnings("unused")
public class OkDialog extends DialogFragment {

    /**
     * Argument keys. Each value is read with getInt as a string resource id, where 0 means absent.
     */
    public static final String OK_DIALOG_TITLE = "ok_dialog_title";
    public static final String OK_DIALOG_MESSAGE = "ok_dialog_message";
    public static final String OK_DIALOG_OK_BUTTON = "ok_dialog_ok_button";

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        // Title and message are required. A missing key reads as 0, so either one being absent
        // throws before any dialog is built.
        if (args.getInt(OK_DIALOG_TITLE) == 0) {
            throw new IllegalStateException("You must specify a title in order to use the " +
                    "OkDialogFragment.");
        } else if (args.getInt(OK_DIALOG_MESSAGE) == 0) {
            throw new IllegalStateException("You must specify a message in order to use the " +
                    "OkDialogFragment.");
        }

        int dialogTitle = args.getInt(OK_DIALOG_TITLE);
        int dialogMessage = args.getInt(OK_DIALOG_MESSAGE);

        // The button label falls back to the platform ok string when no id is given.
        int okText = args.getInt(OK_DIALOG_OK_BUTTON) == 0 ? android.R.string.ok
                : args.getInt(OK_DIALOG_OK_BUTTON);

        return new AlertDialog.Builder(getActivity())
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(okText, (dialogInterface, i)
                        -> getTargetFragment().onActivityResult(getTargetRequestCode(),
                        Activity.RESULT_OK, null)
                )
                .create();
    }
}
