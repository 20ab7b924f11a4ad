/*
 * Fetches and shows vehicle status, with the request path chosen by the vehicle's interface type.
 * Interface "01" reads active state and then current state through two chained tasks, and "02"
 * makes a single extended read. For any other type the get-status button is hidden and getStatus
 * starts no task. hexToBin turns each reply's hex text into a 16-character binary string, and each
 * status view's label is picked by testing one character against '0'. The handlers that end a
 * sequence hide the progress dialog, and killStatusFragmentTasks clears pending messages and
 * cancels all three tasks.
 */
package com.melrotro.viper.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.asynctask.GetStatusExtended;
import com.melrotro.viper.asynctask.GetStatusReadActive;
import com.melrotro.viper.asynctask.GetStatusReadCurrent;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;

import java.math.BigInteger;

public class StatusFragment extends AbstractStatusFragment {

    private GetStatusReadActive active = null;
    private GetStatusReadCurrent current = null;
    private GetStatusExtended extended = null;
    /**
     * On success the whole App_Message text is decoded on the UI thread, and on any other code the
     * error dialog is shown. Either way the read-current task starts next, so the second request
     * always follows the first.
     */
    private Handler handlerReadActive = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                final String appMessage = msg.getData().getString("App_Message");
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setupActiveStatusUI(hexToBin(appMessage));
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
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setupCurrentStatusUI(hexToBin(appMessage));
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
            // Ends the "01" sequence on either outcome, as handlerReadExtended does for "02".
            hideProgressDialog();
            return true;
        }
    });
    private Handler handlerReadExtended = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                final String appMessage = msg.getData().getString("App_Message");
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setupExtendedStatusUI(hexToBin(appMessage));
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
            hideProgressDialog();
            return true;
        }
    });

    private TextView valetTv;
    private String interfaceType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflateRootView(inflater, container, R.layout.fragment_vehicle_status);

        // hide get status button for devices that don't need it
        Vehicle vehicle = VehicleStore.getDeviceById(deviceId);
        // interfaceType is read once here and drives getStatus, so onCreateView must run before
        // getStatus. The lookup result is dereferenced directly, so the device id must be known to
        // VehicleStore.
        interfaceType = vehicle.getInterfaceType();

        // Only "01" and "02" have a request path. INVISIBLE hides the button for other types but
        // keeps its layout space.
        if (!("02".equals(interfaceType)) && !("01".equals(interfaceType))) {
            getStatusBtn.setVisibility(View.INVISIBLE);
        }

        valetTv = (TextView) rootView.findViewById(R.id.valet_text);

        return rootView;
    }

    @Override
    protected void getStatus() {
        setLoadingStatus();
        // Any other interface type falls through with the loading state set and no task started.
        if (interfaceType.equals("01")) {
            active = new GetStatusReadActive(getActivity(), handlerReadActive, sessionId, deviceId);
            active.execute();
        } else if (interfaceType.equals("02")) {
            extended = new GetStatusExtended(getActivity(), handlerReadExtended, sessionId, deviceId);
            extended.execute();
        }
    }

    /**
     * Input is the 16-character string from hexToBin, so index i is bit 15 − i of the reply's low
     * 16 bits: index 7 is the 0x100 bit, 5 is 0x400, 3 is 0x1000 and 2 is 0x2000. Example: reply
     * "1000" gives "0001000000000000", which sets only index 3, so ignition shows on and trunk,
     * doors (locked) and hood show closed.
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
            doorsTv.setText(R.string.status_doors_locked);
        } else {
            doorsTv.setText(R.string.status_doors_unlocked);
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
     * Tests indices 3, 4, 6 and 7, which are the 0x1000, 0x800, 0x200 and 0x100 bits. Here a '0'
     * at index 3 shows the remote starter as active and a '1' shows it as inactive.
     */
    private void setupCurrentStatusUI(final String appMessage) {
        char[] appMessageChar = appMessage.toCharArray();
        // bit 4
        if (appMessageChar[3] == '0') {
            remoteStarterTv.setText(R.string.status_remote_starter_active);
        } else {
            remoteStarterTv.setText(R.string.status_remote_starter_inactive);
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
     * Maps the extended reply as follows: index 0 (0x8000) is panic, 1 (0x4000) is the remote
     * starter with '0' meaning active, and 5 (0x400) is ignition. Index 6 (0x200) is security, 7
     * (0x100) is doors with '0' meaning locked, 13 (0x4) is hood and 14 (0x2) is trunk. Example:
     * "0400" gives "0000010000000000", so ignition shows on, the starter shows active and the rest
     * show closed, locked, off or disarmed.
     */
    private void setupExtendedStatusUI(final String appMessage) {
        char[] appMessageChar = appMessage.toCharArray();
        if (appMessageChar[1] == '0') {
            remoteStarterTv.setText(R.string.status_remote_starter_active);
        } else {
            remoteStarterTv.setText(R.string.status_remote_starter_inactive);
        }
        if (appMessageChar[14] == '0') {
            trunkTv.setText(R.string.status_trunk_closed);
        } else {
            trunkTv.setText(R.string.status_trunk_open);
        }
        if (appMessageChar[7] == '0') {
            doorsTv.setText(R.string.status_doors_locked);
        } else {
            doorsTv.setText(R.string.status_doors_unlocked);
        }
        if (appMessageChar[0] == '0') {
            panicTv.setText(R.string.status_panic_off);
        } else {
            panicTv.setText(R.string.status_panic_on);
        }
        if (appMessageChar[5] == '0') {
            ignitionTv.setText(R.string.status_ignition_off);
        } else {
            ignitionTv.setText(R.string.status_ignition_on);
        }
        if (appMessageChar[13] == '0') {
            hoodTv.setText(R.string.status_hood_closed);
        } else {
            hoodTv.setText(R.string.status_hood_open);
        }
        if (appMessageChar[6] == '0') {
            securitySystemTv.setText(R.string.status_security_disarmed);
        } else {
            securitySystemTv.setText(R.string.status_security_armed);
        }
    }

    @Override
    protected void setLoadingStatus() {
        super.setLoadingStatus();
        valetTv.setText(R.string.status_loading);
    }

    /**
     * BigInteger accepts hex of any length. The binary text is left-padded with zeros to 16
     * characters and only its last 16 are kept, so longer replies keep their low 16 bits. Example:
     * "1A2" is 418, "110100010", padded to "0000000110100010", and "12345" keeps the bits of
     * 0x2345. Empty or non-hex text throws NumberFormatException, which is not caught here.
     */
    public static String hexToBin(String s) {
        String hexValue = new BigInteger(s, 16).toString(2); // convert string hex to binary string
        // pad short values with leading zeros so 16 bits can always be taken
        if (hexValue.length() < 16) {
            hexValue = String.format("%16s", hexValue).replace(' ', '0');
        }
        return hexValue.substring(hexValue.length() - 16, hexValue.length()); //grab the last 16 bits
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
     * Removes queued messages on all three handlers before cancelling, so a reply already queued
     * cannot start the read-current task or update views. A task that was never started leaves its
     * reference null and is skipped.
     */
    public void killStatusFragmentTasks() {

        if (handlerReadActive != null) {
            handlerReadActive.removeCallbacksAndMessages(null);
        }
        if (handlerReadCurrent != null) {
            handlerReadCurrent.removeCallbacksAndMessages(null);
        }
        if (handlerReadExtended != null) {
            handlerReadExtended.removeCallbacksAndMessages(null);
        }
        if (active != null) {
            active.cancel(true);
        }
        if (current != null) {
            current.cancel(true);
        }
        if (extended != null) {
            extended.cancel(true);
        }
    }
}
