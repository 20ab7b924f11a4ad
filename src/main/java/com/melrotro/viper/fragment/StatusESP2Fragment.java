/*
 * Fetches a vehicle's status in two chained network reads and shows the decoded flags in the
 * status text views. getStatus checks connectivity, sets the loading state and starts the
 * read-active task. Its handler updates trunk, doors, ignition and hood, then starts the
 * read-current task, whose handler updates remote starter, panic, valet and security and hides the
 * progress dialog. Each reply is cut down to its last two hex characters and turned into an
 * eight-character binary string, and an empty result shows the error dialog instead.
 * killStatusFragmentTasks drops queued handler messages and cancels both tasks.
 */
package com.melrotro.viper.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.asynctask.GetStatusReadActive;
import com.melrotro.viper.asynctask.GetStatusReadCurrent;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;

public class StatusESP2Fragment extends AbstractStatusFragment {

    private GetStatusReadActive active = null;
    private GetStatusReadCurrent current = null;
    /**
     * Handles the read-active reply: what == 1 carries the payload under "App_Message", and any
     * other code counts as failure. Only the view updates are posted to the UI thread, and they
     * are skipped when the fragment has no activity.
     */
    private Handler handlerReadActive = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                final String appMessage = msg.getData().getString("App_Message");
                final String parsedMessage = parseReadActiveString(appMessage);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty parse result means the reply failed the prefix, length or
                            // hex checks, so the string is never indexed in that case.
                            if (parsedMessage.isEmpty()) {
                                displayStatusAlert();
                            } else {
                                setupActiveStatusUI(parsedMessage);
                            }
                        }
                    });
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            displayStatusAlert();
                        }
                    });
                }
            }

            // Runs on success and failure alike, so the second read always follows the first and
            // the progress dialog stays up until handlerReadCurrent completes.
            current = new GetStatusReadCurrent(getActivity(), handlerReadCurrent, sessionId, deviceId);
            current.execute();
            return true;
        }
    });
    private Handler handlerReadCurrent = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                final String appMessage = msg.getData().getString("App_Message");
                final String parsedMessage = parseReadCurrentString(appMessage);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (parsedMessage.isEmpty()) {
                                displayStatusAlert();
                            } else {
                                setupCurrentStatusUI(parsedMessage);
                            }
                        }
                    });
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            displayStatusAlert();
                        }
                    });
                }
            }
            // Hidden on both outcomes because this reply ends the two-step sequence.
            hideProgressDialog();
            return true;
        }
    });

    private TextView valetTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflateRootView(inflater, container, R.layout.fragment_vehicle_status_esp2);
        // Looked up here, so setLoadingStatus and setupCurrentStatusUI need onCreateView to have
        // run first.
        valetTv = (TextView) rootView.findViewById(R.id.valet_text);

        return rootView;
    }

    @Override
    protected void getStatus() {
        // Without a network no task starts and no loading state is set.
        if (ConnectivityUtils.isNetworkAvailable(getActivity())) {
            setLoadingStatus();
            active = new GetStatusReadActive(getActivity(), handlerReadActive, sessionId, deviceId);
            active.execute();
        }
        else {
            ConnectivityUtils.showNoNetWorkConnectionDialog(getActivity());
        }
    }

    @Override
    protected void setLoadingStatus() {
        super.setLoadingStatus();
        valetTv.setText(R.string.status_loading);
    }

    /**
     * Expects the eight-character string from parseReadActiveString, where index 7 is the byte's
     * least significant bit and the comments count bits from 1. Example: hex "12" gives
     * "00010010", so index 3 is '1' (ignition on) and indices 7, 5 and 2 are '0' (trunk, doors and
     * hood closed).
     */
    private void setupActiveStatusUI(final String appMessage) {
        char[] appMessageChar = appMessage.toCharArray();
        // bit 8
        if (appMessageChar[7] == '0') {
            trunkTv.setText(R.string.status_trunk_closed);
        } else {
            trunkTv.setText(R.string.status_trunk_open);
        }
        // bit 6
        if (appMessageChar[5] == '0') {
            doorsTv.setText(R.string.status_doors_closed);
        } else {
            doorsTv.setText(R.string.status_doors_open);
        }
        // bit 4
        if (appMessageChar[3] == '0') {
            ignitionTv.setText(R.string.status_ignition_off);
        } else {
            ignitionTv.setText(R.string.status_ignition_on);
        }
        // bit 3
        if (appMessageChar[2] == '0') {
            hoodTv.setText(R.string.status_hood_closed);
        } else {
            hoodTv.setText(R.string.status_hood_open);
        }
    }

    /**
     * Reads indices 3, 4, 6 and 7 of the same eight-character layout, and a '0' shows inactive,
     * off, off and disarmed. Example: hex "81" gives "10000001", so of these only index 7 is set
     * and the security system shows armed.
     */
    private void setupCurrentStatusUI(final String appMessage) {
        char[] appMessageChar = appMessage.toCharArray();
        // bit 4
        if (appMessageChar[3] == '0') {
            remoteStarterTv.setText(R.string.status_remote_starter_inactive);
        } else {
            remoteStarterTv.setText(R.string.status_remote_starter_active);
        }
        // bit 5
        if (appMessageChar[4] == '0') {
            panicTv.setText(R.string.status_panic_off);
        } else {
            panicTv.setText(R.string.status_panic_on);
        }
        // bit 7
        if (appMessageChar[6] == '0') {
            valetTv.setText(R.string.status_valet_off);
        } else {
            valetTv.setText(R.string.status_valet_on);
        }
        // bit 8
        if (appMessageChar[7] == '0') {
            securitySystemTv.setText(R.string.status_security_disarmed);
        } else {
            securitySystemTv.setText(R.string.status_security_armed);
        }

    }

    /**
     * Parses the text as a base-16 int, writes it in base 2 and left-pads it with zeros to at
     * least eight characters. Example: "0A" is 10, "1010", padded to "00001010". Non-hex, null or
     * out-of-int-range text throws inside the try, and the empty string is returned.
     */
    public static String convertHexToBinaryValues(final String appMessage) {
        String status = "";
        try {
            status = String.format("%8s", Integer.toBinaryString(Integer.parseInt(appMessage, 16))).replaceAll(" ", "0");
        } catch (Exception e) {
        }
        return status;
    }

    /**
     * Accepts a reply that starts with "01" or is exactly ten characters long, and only if it has
     * six or more characters. It takes the last two characters and converts them only when
     * AppUtils.isHex accepts them, and any rejected input returns "". Example: "01AB3C" passes on
     * the prefix and yields "3C", which becomes "00111100". "0100" has the prefix but is shorter
     * than six, so the result is empty.
     */
    private String parseReadActiveString(@NonNull final String appMessage) {
        int applength = appMessage.length();
        String applength_validation1 = "";
        int applength_validation2 = 0;

        if (applength >= 2) {
            applength_validation1 = appMessage.substring(0, 2);
        }

        if (applength >= 10) applength_validation2 = applength;

        String app_converted_msg = "";
        if (applength_validation1.equals("01") || applength_validation2 == 10) {
            // the last two hex characters are converted to a binary string
            if (applength >= 6) { // check the length is 6 or greater, just so that we won't get substring exceptions
                app_converted_msg = appMessage.substring(applength - 2);
                if (AppUtils.isHex(app_converted_msg)) {
                    app_converted_msg = convertHexToBinaryValues(app_converted_msg);
                } else {
                    app_converted_msg = "";
                }
            }
        }
        return app_converted_msg;
    }

    /**
     * Uses the same prefix, length and hex rules as parseReadActiveString but catches every
     * exception. A null or one-character reply, which makes length() or substring(0, 2) throw,
     * also yields the empty string.
     */
    private String parseReadCurrentString(final String appMessage) {
        // the last two hex characters are converted to a binary string; any failure yields an empty result
        String app_converted_msg = "";
        try {
            int applength = appMessage.length();
            if (applength >= 2) {
                appMessage.substring(0, 2);
            }
            if (applength >= 10) {
                appMessage.length();
            }

            String applength_validation1 = appMessage.substring(0, 2);
            int applength_validation2 = appMessage.length();

            if (applength_validation1.equals("01") || applength_validation2 == 10) {
                if (appMessage != null && appMessage.length() >= 6) { // check the length is 6 or greater, just so that we won't get substring exceptions
                    app_converted_msg += appMessage.substring(appMessage.length() - 2); //Send the string in Hex format
                    if (AppUtils.isHex(app_converted_msg)) {
                        app_converted_msg = convertHexToBinaryValues(app_converted_msg);
                    } else {
                        app_converted_msg = "";
                    }
                }
            } else {
                app_converted_msg = "";
            }
        } catch (Exception e) {
        }

        return app_converted_msg;
    }

    public void displayStatusAlert() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Error")
                .setMessage("Unable to retrieve vehicle status")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Clears queued messages first, so a reply already posted cannot start the read-current task
     * or touch the views. It then cancels whichever task references are set, and both stay null if
     * getStatus never started them.
     */
    public void killStatusFragmentTasks() {

        if (handlerReadActive != null) {
            handlerReadActive.removeCallbacksAndMessages(null);
        }
        if (handlerReadCurrent != null) {
            handlerReadCurrent.removeCallbacksAndMessages(null);
        }
        if (active != null) {
            active.cancel(true);
        }
        if (current != null) {
            current.cancel(true);
        }
    }
}
