/*
 * Shows a yes/no alert set up from resource ids and a request code in the arguments, and sends
 * each outcome (yes, no or cancel) to a YesNoDialogListener. The listener is the host activity
 * when it implements the interface, and the target fragment otherwise. onAttach checks that one of
 * them does. onCreateDialog reads the arguments and stores the request code, and onCancel reuses
 * that stored code, so every callback receives the code the caller supplied.
 */
package com.melrotro.viper.utils.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

@SuppressWarnings("unused")
public class YesNoDialog extends DialogFragment {

    /**
     * Callbacks receive the request code so that one listener can tell several dialogs apart.
     */
    public interface YesNoDialogListener {

        void onYesNoDialogYesClicked(int yesNoDialogRequestCode);

        void onYesNoDialogNoClicked(int yesNoDialogRequestCode);

        /**
         * Called from onCancel, for example when the dialog is cancelled with back, rather than
         * after a yes or no click.
         */
        void  onYesNoDialogDismissed(int yesNoDialogRequestCode);
    }

    public static final String YES_NO_DIALOG_REQUEST_CODE = "yes_no_dialog_request_code";
    public static final String YES_NO_DIALOG_TITLE = "yes_no_dialog_title";
    public static final String YES_NO_DIALOG_MESSAGE = "yes_no_dialog_message";
    public static final String YES_NO_DIALOG_YES_BUTTON = "yes_no_dialog_yes_button";
    public static final String YES_NO_DIALOG_NO_BUTTON = "yes_no_dialog_no_button";

    /**
     * Set in onCreateDialog from the arguments and read again each time the dialog is created, so
     * it comes back when the fragment is recreated.
     */
    private int yesNoDialogRequestCode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so the casts in the click handlers and in onCancel have a listener
        // to resolve to.
        if (!(getActivity() instanceof YesNoDialogListener)
                && !(getTargetFragment() instanceof YesNoDialogListener)) {
            throw new IllegalStateException("You must implement YesNoDialogListener in order to use " +
                    "YesNoDialog.");
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        if (args.getInt(YES_NO_DIALOG_MESSAGE) == 0) {
            throw new IllegalStateException("You must specify a message in order to use the " +
                    "YesNoDialogFragment.");
        } else if (args.getInt(YES_NO_DIALOG_REQUEST_CODE) == 0) {
            throw new IllegalStateException("You must specify a request code in order to use the " +
                    "YesNoDialog.");
        }

        int dialogMessage = args.getInt(YES_NO_DIALOG_MESSAGE);
        yesNoDialogRequestCode = args.getInt(YES_NO_DIALOG_REQUEST_CODE);

        int yesText;
        int noText;

        // Missing button label ids default to the platform yes and no strings.
        yesText = args.getInt(YES_NO_DIALOG_YES_BUTTON) != 0
                ? args.getInt(YES_NO_DIALOG_YES_BUTTON)
                : android.R.string.yes;

        noText = args.getInt(YES_NO_DIALOG_NO_BUTTON) != 0
                ? args.getInt(YES_NO_DIALOG_NO_BUTTON)
                : android.R.string.no;

        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(dialogMessage)
                .setPositiveButton(yesText, (dialogInterface, i)
                        -> ((YesNoDialogListener) (getActivity() instanceof YesNoDialogListener
                                ? getActivity()
                                : getTargetFragment()))
                        .onYesNoDialogYesClicked(yesNoDialogRequestCode))
                .setNegativeButton(noText, (dialogInterface, i)
                        -> ((YesNoDialogListener) (getActivity() instanceof YesNoDialogListener
                                ? getActivity()
                                : getTargetFragment()))
                        .onYesNoDialogNoClicked(yesNoDialogRequestCode))
                .create();

        // The title is optional and applied after create. With no id, the dialog shows only the
        // message.
        if (args.getInt(YES_NO_DIALOG_TITLE) != 0) {
            dialog.setTitle(args.getInt(YES_NO_DIALOG_TITLE));
        }

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        ((YesNoDialogListener) (getActivity() instanceof YesNoDialogListener
                ? getActivity()
                : getTargetFragment()))
                .onYesNoDialogDismissed(yesNoDialogRequestCode);
    }
}
