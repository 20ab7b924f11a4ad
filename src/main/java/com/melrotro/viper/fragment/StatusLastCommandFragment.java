/*
 * Shows the vehicle's last action type in one text view when the view is built, reading the device
 * id from the fragment arguments and the session id from stored preferences. A handler can decode
 * a hex status reply into a 16-character binary string and set that same text view from one bit,
 * or show the error dialog on failure. killStatusFragmentTasks clears that handler's queued
 * messages and cancels the extended task if one is held.
 */
package com.melrotro.viper.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.asynctask.GetStatusExtended;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;

import java.math.BigInteger;

public class StatusLastCommandFragment extends Fragment {

    /**
     * These match the message codes the handler tests: 1 is success and anything else is failure.
     */
    public static final int GET_STATUS_FAILURE = 0;
    public static final int GET_STATUS_SUCCESS = 1;

    private String deviceId = "";
    private String sessionId = "";

    private ImageButton getStatusBtn;

    private GetStatusExtended extended = null;
    /**
     * On success it decodes the 16-bit reply and sets the last-command text from one bit, and
     * otherwise it shows the error dialog. It neither hides a progress dialog nor chains another
     * request.
     */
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
            return true;
        }
    });

    private TextView lastCommandTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_vehicle_status_last_command, container,
                false);

        // The caller must supply a "device_id_extra" argument, because getArguments() is
        // dereferenced directly.
        deviceId = getArguments().getString("device_id_extra");

        Vehicle vehicle = VehicleStore.getDeviceById(deviceId);

        SharedPreferences preferences = getActivity()
                .getSharedPreferences("credentials", Context.MODE_PRIVATE);
        // Read from the "credentials" preferences, and an absent entry leaves the session id
        // empty.
        sessionId = preferences.getString("sessionid", "");

        getStatusBtn = (ImageButton) rootView.findViewById(R.id.get_status_btn);
        getStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStatus();
            }
        });
        // The button is wired to getStatus but removed from the layout with GONE, so it cannot be
        // tapped.
        getStatusBtn.setVisibility(View.GONE);


        lastCommandTv = (TextView) rootView.findViewById(R.id.last_command_text);

        // Without a stored vehicle the text view is left as inflated.
        if (vehicle != null) {
            lastCommandTv.setText(vehicle.getActionType());
        }

        return rootView;
    }

    public void getStatus() {

    }

    /**
     * Only index 1 of the 16-character string, the 0x4000 bit, is used. A '0' shows the remote
     * starter as active and a '1' as inactive, replacing the action-type text.
     */
    private void setupExtendedStatusUI(final String appMessage) {
        char[] appMessageChar = appMessage.toCharArray();
        if (appMessageChar[1] == '0') {
            lastCommandTv.setText(R.string.status_remote_starter_active);
        } else {
            lastCommandTv.setText(R.string.status_remote_starter_inactive);
        }
    }

    private void setLoadingStatus() {
        lastCommandTv.setText(R.string.status_loading);
    }

    /**
     * Left-pads the binary text to 16 digits and keeps the low 16 bits, so "F" becomes
     * "0000000000001111". Empty or non-hex text throws NumberFormatException.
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
     * Clears pending handler messages so no queued reply updates the view, then cancels the
     * extended task if one is held.
     */
    public void killStatusFragmentTasks() {

        if (handlerReadExtended != null) {
            handlerReadExtended.removeCallbacksAndMessages(null);
        }
        if (extended != null) {
            extended.cancel(true);
        }
    }
}
