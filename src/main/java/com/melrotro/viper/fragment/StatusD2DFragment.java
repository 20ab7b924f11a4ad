/*
 * Shows the extended status of one vehicle on top of AbstractStatusFragment, which supplies
 * deviceId, sessionId, mProgress and the shared status labels. getStatus starts GetStatusExtended,
 * whose reply reaches handlerReadExtended; that handler checks the raw message, turns its last six
 * hex digits into a 24-character bit string and sets each label from one bit, or shows an error
 * dialog. The diagnostics button fetches trouble codes with credentials read from shared
 * preferences, and the reply goes to handler, which fills the list and then calls getStatus again.
 * killStatusFragmentTasks drops queued status replies and cancels the last status request.
 */
package com.melrotro.viper.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.diagnostics.DiagnosticsActivity;
import com.melrotro.viper.adapter.DiagnosticsAdapter;
import com.melrotro.viper.asynctask.GetCurrentDtcCodes;
import com.melrotro.viper.asynctask.GetStatusExtended;
import com.melrotro.viper.model.DiagnosticsItem;
import com.melrotro.viper.model.ParseDTCResponse;
import com.melrotro.viper.model.Response;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;

public class StatusD2DFragment extends AbstractStatusFragment {

	private TextView doorsOpenTv;
	private TextView securitySystemTriggeredTv;
    private TextView getDiagnosticsHistoryTv;
    private ImageButton getDiagnosticsBtn;
	
	/**
	 * Holds the most recent status request so killStatusFragmentTasks can cancel it; each
	 * getStatus call replaces it.
	 */
	private GetStatusExtended extended = null;

    private ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflateRootView(inflater, container, R.layout.fragment_vehicle_status_d2d);

        // Looked up once when the view is built; the click handler reads its asset id only when
        // the button is pressed.
        final Vehicle vehicle = VehicleStore.getDeviceById(deviceId);

        // The auth key and session id are read once per view creation and become empty strings
        // when absent, so credentials saved later are not seen until the view is rebuilt.
        SharedPreferences prefs = getActivity().getSharedPreferences("credentials", getActivity().MODE_PRIVATE);
        final String authKey = prefs.getString("dcsauthkey", "");
        final String sessionId = prefs.getString("dcssessid", "");

        getDiagnosticsBtn = (ImageButton) rootView.findViewById(R.id.get_diagnostics_btn);
        getDiagnosticsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is built before the network check but executed only when a network is
                // available; otherwise the no-connection dialog is shown and nothing is sent.
                GetCurrentDtcCodes getCurrentDtcCodes = new GetCurrentDtcCodes(handler, vehicle.getAssetId(), authKey, sessionId);
                if (ConnectivityUtils.isNetworkAvailable(getActivity()))
                {
                    setLoadingStatus();
                    getCurrentDtcCodes.execute();
                    // The progress dialog is created on first use and reused afterwards; it is
                    // indeterminate and not cancelable, and handler dismisses it when the reply
                    // arrives.
                    if (mProgress == null) {
                        String message = getResources().getString(R.string.status_loading);
                        mProgress = ProgressDialog.show(getActivity(), "",
                                message, true, false);
                    } else {
                        mProgress.show();
                    }
                }else
                {
                    ConnectivityUtils.showNoNetWorkConnectionDialog(getActivity());
                }
            }
        });

		doorsOpenTv = (TextView) rootView.findViewById(R.id.doors_open_text);
		securitySystemTriggeredTv = (TextView) rootView.findViewById(R.id.security_system_triggered_text);

        getDiagnosticsHistoryTv = (TextView) rootView.findViewById(R.id.get_diagnostics_history_tv);
        getDiagnosticsHistoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DiagnosticsActivity.class);
                // The history screen receives the device id under the "deviceId" key.
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });

        mListView = (ListView) rootView.findViewById(R.id.diagnostics_listview);

        AppUtils.setListViewHeightBasedOnChildren(mListView);

		return rootView;
	}

	@Override
	protected void getStatus() {
		// Without a network no request starts and the labels keep their current text.
		if (ConnectivityUtils.isNetworkAvailable(getActivity()))
        {
            setLoadingStatus();
            // Uses the inherited sessionId field, not the session id read from preferences in
            // onCreateView.
            extended = new GetStatusExtended(getActivity(), handlerReadExtended, sessionId, deviceId);
            extended.execute();
        }  else
        {
            ConnectivityUtils.showNoNetWorkConnectionDialog(getActivity());
        }		
	}

	/**
	 * Expects the 24-character string from convertHexToBinary, read from the most significant bit:
	 * position 0 is panic, 1 remote starter, 3 alarm triggered, 5 ignition, 7 door locks, 13 hood,
	 * 14 trunk, 15 doors open and 19 security armed. '0' picks the inactive, off, closed,
	 * unlocked, disarmed or not-triggered text; any other character picks the opposite. For
	 * example, hex "800000" gives '1' followed by 23 '0' characters, so only panic reads as on.
	 */
	private void setupExtendedStatusUI(String app_msg)
	{
		char[] splitMsg = app_msg.toCharArray();
		
		if(splitMsg[1] == '0'){
			remoteStarterTv.setText(R.string.status_remote_starter_inactive);
		}else{
			remoteStarterTv.setText(R.string.status_remote_starter_active);
		}
		
		if(splitMsg[14] == '0'){
			trunkTv.setText(R.string.status_trunk_closed);
		}else{
			trunkTv.setText(R.string.status_trunk_open);
		}
		
		if(splitMsg[7] == '0'){
			doorsTv.setText(R.string.status_doors_unlocked);
		}else{
			doorsTv.setText(R.string.status_doors_locked);
		}
		
		if(splitMsg[15] == '0'){
			doorsOpenTv.setText(R.string.status_doors_closed);
		}else{
			doorsOpenTv.setText(R.string.status_doors_open);
		}
		
		if(splitMsg[0] == '0'){
			panicTv.setText(R.string.status_panic_off);
		}else{
			panicTv.setText(R.string.status_panic_on);
		}
		
		if(splitMsg[5] == '0'){
			ignitionTv.setText(R.string.status_ignition_off);
		}else{
			ignitionTv.setText(R.string.status_ignition_on);
		}
		
		if(splitMsg[13] == '0'){
			hoodTv.setText(R.string.status_hood_closed);
		}else{			
			hoodTv.setText(R.string.status_hood_open);
		}

        if(splitMsg[19] == '0'){
            securitySystemTv.setText(R.string.status_security_disarmed);
        }else{
            securitySystemTv.setText(R.string.status_security_armed);
        }

        if(splitMsg[3] == '0'){
			securitySystemTriggeredTv.setText(R.string.status_security_not_triggered);
		}else{
			securitySystemTriggeredTv.setText(R.string.status_security_triggered);
		}
		
	}

	@Override
	protected void setLoadingStatus()
	{
		// The superclass call comes first so the shared labels show loading too, then the two
		// labels only this layout has are set.
		super.setLoadingStatus();
		doorsOpenTv.setText(R.string.status_loading);
		securitySystemTriggeredTv.setText(R.string.status_loading);
	}

	/**
	 * Each substring is taken only when the message is long enough, so a short message leaves it
	 * empty and fails its equality check instead of throwing. Any failed check returns the empty
	 * string, which handlerReadExtended shows as an error.
	 */
	private String parseExtendedStatusString( String app_msg )
    {
        String app_converted_msg = "";

		if( !TextUtils.isEmpty(app_msg) )
		{
            int applength = app_msg.length();
            String applength_validation1 = "";
            String applength_validation2 = "";
            String applength_validation3 = "";
            String applength_validation4 = "";

            if ( applength >= 2)
                applength_validation1 = app_msg.substring(0,2);

            if ( applength >= 14)
                applength_validation2 = app_msg.substring(12,14);

            if ( applength >= 18)
                applength_validation3 = app_msg.substring(14, 18);

            if ( applength > 20)
                applength_validation4 = app_msg.substring(18,20);

			//Validate:
			//[0] Length of Message should be 26 spaces
			//[0:2] Message ID should be equal to 02
			//[12:14] Table Id should be equal to 75
			//[14:18] Field Id Element 1 should be 00 CE
			//[18:20] Field ID Element 2 should be 03
			if( app_msg.length() == 26 && applength_validation1.equals("02") && applength_validation2.equals("75") && applength_validation3.equals("00CE") && applength_validation4.equals("03"))
			{
				//Only the last 6 characters are used.
				//6 Bytes should be at the end of the message string (example : 500096), check if that is hex.
				if( app_msg.length() >= 6)
				{
					// For an accepted 26-character message this takes characters 20 to 25, the six
					// right after the "03" field.
					app_converted_msg = app_converted_msg + app_msg.substring( (app_msg.length() - 6) );

					// A tail that is not hex gives the empty string, which is reported as an
					// error.
					if( AppUtils.isHex( app_converted_msg ) )
					{
						app_converted_msg = convertHexToBinary(app_converted_msg);
					} else
					{
						app_converted_msg = "";
					}
				}
			} else
			{
				app_converted_msg = "";
			}
		} else
		{
			app_converted_msg = "";
		}

        return app_converted_msg;
	}

	private String convertHexToBinary(String app_message) {

        String status = "";

		if (app_message != null && app_message.length() >= 6) {

            // Six hex digits parse to at most 0xFFFFFF, which fits an int. toBinaryString drops
            // leading zeros, so the text is right-aligned in 24 columns and the padding spaces
            // become '0'; for example "000005" gives "101", padded to 21 zeros followed by "101".
            status = String.format("%24s", Integer.toBinaryString(Integer.parseInt(app_message, 16))).replaceAll(" ", "0");
		}

		return status;
	}

	/**
	 * Shows a fixed error dialog whose only button dismisses it.
	 */
	public void displayStatusAlert() {

		new AlertDialog.Builder( getActivity() )

        .setTitle("Error")

        .setMessage("Unable to retrieve vehicle status")

        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                
                dialog.dismiss();
                
            }
        })

        .setIcon(android.R.drawable.ic_dialog_alert)

        .show();
	}

	private Handler handlerReadExtended = new Handler(new Handler.Callback(){

		@Override
		public boolean handleMessage(Message msg) {

            // A what of 1 means the reply carries "App_Message"; any other value is treated as a
            // failure and only the alert is shown.
            if( msg.what == 1 ) {

                String appMessage = msg.getData().getString("App_Message");
                // Parsing runs on the handler's thread, and only the label update or dialog is
                // posted to the UI thread; both are skipped when the fragment has no activity.
                final String parsedMessage = parseExtendedStatusString(appMessage);

                if(getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable(){

                        @Override
                        public void run() {

                            if(parsedMessage.isEmpty()){
                                displayStatusAlert();
                            } else {
                                setupExtendedStatusUI(parsedMessage);
                            }
                        }

                    });
                }

            } else {

                if(getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable(){

                        @Override
                        public void run() {

                            displayStatusAlert();
                        }

                    });
                }
            }

            // The progress dialog is hidden after every reply, success or failure, even when the
            // fragment has no activity.
            hideProgressDialog();
			
			return true;
		}
		
	});

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Dismissed before the result is checked, so the dialog closes on failure too.
            if (mProgress != null) {
                mProgress.dismiss();
            }

            if (msg.what == 1) {
                // An empty JSON string, also the default when the key is absent, leaves the list
                // unchanged and shows no error.
                String json = msg.getData().getString("dtc_json_result", "");

                try {
                    if(!json.isEmpty()) {

                        ParseDTCResponse parseResponse = new ParseDTCResponse();
                        Response response = parseResponse.ParseFrDtc(json);

                        // Replaces the list adapter with items built from the parsed response; an
                        // exception while parsing or building shows the error dialog instead.
                        mListView.setAdapter(new DiagnosticsAdapter(getActivity(), DiagnosticsItem.generateList(response, 2)));

                    }
                }catch(Exception e)
                {
                    if (getActivity() != null) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Error")
                                .setMessage("Unable to retrieve diagnostic trouble codes")
                                .setPositiveButton(android.R.string.ok, null)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
            // The status labels were set to loading when the codes were requested, so the
            // status is read again to fill them.
            if (getActivity() != null) {
                getStatus();
            }
            return true;
        }
    });

	/**
	 * Removes every queued message and callback from the status handler, so a status reply already
	 * waiting no longer updates the labels or hides the dialog, and cancels the last status
	 * request if one was started. The diagnostics handler is left untouched.
	 */
	public void killStatusFragmentTasks()
	{
		if (handlerReadExtended != null)
		{
			handlerReadExtended.removeCallbacksAndMessages(null);
		}
	
		if (extended != null)
		{
			extended.cancel(true);
		}
		
	}
}
