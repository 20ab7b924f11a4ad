/*
 * Builds the alert dialogs used around Bluetooth features: a missing connection, confirmations for
 * disabling, sleep mode and unlinking, unknown errors, and prompts to turn Bluetooth on at device
 * or app level. The methods that display the dialog themselves make it non-cancelable, except
 * showSleepModeConfirmationDialog, so only a button closes it. The get methods only build the
 * dialog and leave showing it to the caller. The context passed in must be able to host a window,
 * such as an activity.
 */
package com.melrotro.viper.activity.vehicle.settings.bluetooth;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.melrotro.viper.R;
import com.melrotro.viper.manager.GlobalBluetoothManager;

/**
 * Helper class for dialogs related to Bluetooth Smart Key.
 */

public class BluetoothDialogHelper {

    /**
     * Displays an AlertDialog.
     */
    public static AlertDialog showAlert(Context context, int resMsg){
        // resMsg goes to setMessage(int), so it is read as a string resource id; the OK button has
        // no listener and only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.alert))
                .setMessage(resMsg)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(ContextCompat.getDrawable(context,android.R.drawable.ic_dialog_alert))
                .create();
        // With cancel turned off, the back key and outside touches no longer close the dialog, so
        // OK is the only way out.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Displays an AlertDialog.
     *
     * @return Dialog.
     */
    public static AlertDialog displayAlertDialog(Context context){
        // Shown by BluetoothCommandExecutor.sendLegacyBluetoothCommand when a command could not be
        // sent; the yes and no buttons both only dismiss, so the answer is not passed on.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.bluetooth_title))
                .setMessage(R.string.bluetooth_device_not_connected)
                .setPositiveButton(android.R.string.yes, (d, i) -> d.dismiss())
                .setNegativeButton(android.R.string.no, (d, i) -> d.dismiss())
                .setIcon(ContextCompat.getDrawable(context,android.R.drawable.ic_dialog_alert))
                .create();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Opens a confirmation dialog for disabling vehicle Bluetooth.
     *
     * @param context Activity context.
     * @param positiveButtonListener Positive listener.
     * @return Dialog.
     */
    public static AlertDialog showDisableBluetoothConfirmationDialog(Context context,
            DialogInterface.OnClickListener positiveButtonListener)
    {
        // Only the continue button runs the caller's listener; cancel has no listener and simply
        // closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.disable_vehicle_bluetooth_confirmation_dialog)
                .setPositiveButton(R.string.continue_text, positiveButtonListener)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Dialog used to show Bluetooth sleep mode confirmation.
     */
    public static void showSleepModeConfirmationDialog(Context context,
                                                       DialogInterface.OnClickListener positiveButtonListener,
                                                       DialogInterface.OnClickListener negativeButtonListener)
    {
        // show() builds and displays in one step. The dialog stays cancelable, so the back key can
        // close it without either listener running. It is not returned, so the caller cannot
        // dismiss it later.
        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.bluetooth_sleep_mode))
                .setMessage(context.getResources().getString(R.string.bluetooth_sleep_mode_confirmation))
                .setPositiveButton(android.R.string.yes, positiveButtonListener)
                .setNegativeButton(android.R.string.no, negativeButtonListener)
                .setIcon(ContextCompat.getDrawable(context,android.R.drawable.ic_dialog_alert))
                .show();
    }

    /**
     * Dialog used to show Bluetooth unlink/remove confirmation.
     */
    public static AlertDialog showUnlinkRemoveConfirmation(Context context,
                                                          String message,
                                                          DialogInterface.OnClickListener positiveButtonListener)
    {
        // The message is a ready string rather than a resource id, and the no button's empty
        // listener means it only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.alert))
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, positiveButtonListener)
                .setNegativeButton(android.R.string.no, (d , i) -> { })
                .setIcon(ContextCompat.getDrawable(context,android.R.drawable.ic_dialog_alert))
                .show();
        // setCancelable runs after show() here and still applies to the displayed dialog, giving
        // the same non-cancelable result as the other helpers.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Dialog used to show an unknown error.
     */
    public static AlertDialog showUnknownErrorDialog(Context context, @StringRes int errorMessageRes,
                                                    DialogInterface.OnClickListener positiveButtonListener)
    {
        // There is a single button, so the caller's listener is the only reaction the user can
        // trigger, and the dialog cannot be cancelled around it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(errorMessageRes)
                .setPositiveButton(android.R.string.yes, positiveButtonListener)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Builds a dialog displayed when the device's Bluetooth is disabled.
     *
     * @param activity Application activity.
     * @param requestCode Activity result request code.
     * @return Dialog to display.
     */
    public static AlertDialog getBluetoothDisabledDialog(Activity activity, int requestCode)
    {
        // Built but not shown; the caller decides when to show it.
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.activate_bluetooth_message)
                .setPositiveButton(R.string.turn_on, (dialog, which) -> {
                    // ACTION_REQUEST_ENABLE asks the system to show its own prompt for turning
                    // Bluetooth on; the user's answer returns to the activity's onActivityResult
                    // under requestCode.
                    Intent btIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(btIntent, requestCode);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * Builds a dialog displayed when the device's Bluetooth is disabled.
     *
     * @param fragment Application fragment.
     * @param requestCode Activity result request code.
     * @return Dialog to display.
     */
    public static AlertDialog getBluetoothDisabledDialog(Fragment fragment, int requestCode)
    {
        // The fragment must be attached, because its activity is the dialog's context.
        return new AlertDialog.Builder(fragment.getActivity())
                .setMessage(R.string.activate_bluetooth_message)
                .setPositiveButton(R.string.turn_on, (dialog, which) -> {
                    Intent btIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Starting from the fragment rather than its activity routes the result to the
                    // fragment's own onActivityResult with the given requestCode.
                    fragment.startActivityForResult(btIntent, requestCode);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * Builds a dialog displayed when Bluetooth is disabled globally within the app.
     *
     * @return Dialog.
     */
    public static AlertDialog getAppBluetoothDisabledDialog(Context context, GlobalBluetoothManager globalBluetoothManager)
    {
        // Unlike the device-level variants, this prompt changes a setting on the passed manager
        // and starts no system activity.
        return new AlertDialog.Builder(context)
                .setMessage(R.string.app_bluetooth_disabled_error)
                .setPositiveButton(R.string.turn_on, (dialog, which) -> {
                    // No explicit dismiss is needed, because an AlertDialog closes itself after
                    // any of its buttons is clicked.
                    globalBluetoothManager.setGlobalBluetoothEnabled(true);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * Shows a dialog displayed when Bluetooth is not available.
     *
     * @param context Activity context.
     * @param headerRes     Message string resource.
     * @param onPositive   Positive click event listener.
     * @return Dialog.
     */
    public static AlertDialog showBluetoothNotAvailableDialog(Context context,
                                                              @StringRes int headerRes,
                                                              DialogInterface.OnClickListener onPositive)
    {
        // headerRes is used as the dialog's message; only the turn-on button runs the caller's
        // code, and cancel just dismisses.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(headerRes)
                .setPositiveButton(R.string.turn_on, onPositive)
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    d.dismiss();
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

}
