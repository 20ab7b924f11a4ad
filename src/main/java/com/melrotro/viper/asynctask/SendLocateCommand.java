package com.melrotro.viper.asynctask;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ServerCommunication;

import java.text.DateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * @Objective:
 *            This class holds the code for Send Locate Command
 */
public class SendLocateCommand extends AsyncTask<Void, Void, ErrorResponse> {
	/*
	 * ------------------------------------------------------------------------
	 * Values accessible to outside classes (used by views/intents for get
	 * method)
	 * ------------------------------------------------------------------------
	 */
	// Vehicle Address
	public static final String EXTRA_VEHICLE_ADDRESS = "vehicle_address_extra";
	// Vehicle GPS time
	public static final String EXTRA_VEHICLE_GPS_FIX_TIME = "vehicle_gps_time_extra";
	// Vehicle Latitude
	public static final String EXTRA_VEHICLE_LATITUDE = "vehicle_latitude_extra";
	// Vehicle Longitude
	public static final String EXTRA_VEHICLE_LONGITUDE = "vehicle_longitude_extra";
	// Successs value
	public static final int COMMAND_SUCCESS = 1;
	// Failure value
	public static final int COMMAND_FAILURE = 0;
	// value that go from ms to sec and vice versa
	public static final long MS_PER_SEC = 1000;
	/*
	 * ------------------------------------------------------------------------
	 * Private values
	 * ------------------------------------------------------------------------
	 */
	private Handler handler;
	// String value for command type
	private String commandType = "";
	// String value for device ID
	private String deviceId = "";
	// String value for session ID
	private String sessionId = "";
	// String value for Latitude
	private String latitude = "";
	// String value for Longitude
	private String longitude = "";
	// String value for Address
	private String address = "";
	// String value for GPS fix time
	private String gpsFixTime = "";

	/*
	 * ------------------------------------------------------------------------
	 * Constructor for SendLocateCommand
	 * ------------------------------------------------------------------------
	 */
	public SendLocateCommand(Handler _handler, String _commandType, String _devicdId, String _sessionId) {
		commandType = _commandType;
		deviceId = _devicdId;
		sessionId = _sessionId;
		handler = _handler;
	}

	/*
	 * ------------------------------------------------------------------------
	 * Background task override
	 * ------------------------------------------------------------------------
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/*
	 * ------------------------------------------------------------------------
	 * Background task override
	 * ------------------------------------------------------------------------
	 */
	@Override
	protected ErrorResponse doInBackground(Void... arg0) {

		try {
			// This is where the background call to the API and parsing of the
			// JSON happens
			JSONObject jsonResponseObj = ServerCommunication.getInstance().sendLocateCommand(deviceId, commandType, sessionId);
			JSONObject jsonObj = jsonResponseObj.getJSONObject("Return");
			JSONObject responseSummary = jsonObj.getJSONObject("ResponseSummary");
			Vehicle device = VehicleStore.getDeviceById(deviceId);

			int statusCode = responseSummary.getInt("StatusCode");
			JSONObject jsonDevice = jsonObj.getJSONObject("Results");
			// Status 25 is handled like 0: the Device object is merged and saved.
			if ((statusCode == 0) || (statusCode == 25)) {
				// if status code is 0 or 25 merge the information from device
				jsonDevice = jsonObj.getJSONObject("Results").getJSONObject("Device");
				device.mergeJSON(jsonDevice).save();
			}
			else {
				// in any other case take the information and set it
				// manually
				device.setLatitude(jsonDevice.getString("Latitude"));
				device.setLongitude(jsonDevice.getString("Longitude"));
				// These fallback values come straight from Results, and the vehicle is not saved
				// in this branch.
				device.setLastKnownLocation(device.getLatitude() + "/" + device.getLongitude());
				device.setLastKnownAddress(jsonDevice.getString("Address"));
				device.setAddress(device.getLastKnownAddress());
			}

			// Assign local variables to what we grabbed back from our server.
			latitude = device.getLatitude();
			longitude = device.getLongitude();
			// Coordinates are set before the fix time is parsed. A bad TimeOfFix still reports
			// success, but with an empty gpsFixTime.
			address = device.getLastKnownAddress();
			// TimeOfFix comes from Device on the merge path and from Results otherwise. Seconds
			// are scaled in long arithmetic: 1,500,000,000 s becomes 1,500,000,000,000 ms, beyond
			// int range.
			long timeOfFixMiliSeconds = Long.parseLong(jsonDevice.getString("TimeOfFix")) * MS_PER_SEC;
			Date timeOfFix = new Date(timeOfFixMiliSeconds);
			DateFormat timeFormat = DateFormat.getDateInstance(DateFormat.SHORT);
			// Short locale date, then the AppUtils time, joined by a comma.
			gpsFixTime = timeFormat.format(timeOfFix) + ", " + AppUtils.formatTime(timeOfFix);
		}
		catch (Exception e) {
			// Fields not yet assigned stay empty. Without both coordinates, onPostExecute reports
			// COMMAND_FAILURE.
			e.printStackTrace();
		}
		return null;
	}

	/*
	 * ------------------------------------------------------------------------
	 * Cancel the task override
	 * ------------------------------------------------------------------------
	 */
	@Override
	protected void onCancelled(ErrorResponse error) {
		// onCancelled runs instead of onPostExecute, so a cancelled task sends no message.
		super.onCancelled();
	}

	/*
	 * ------------------------------------------------------------------------
	 * Command to set up message responses
	 * ------------------------------------------------------------------------
	 */
	@Override
	protected void onPostExecute(ErrorResponse error) {
		// put all the values into the handler
		if (!latitude.isEmpty() && !longitude.isEmpty()) {
			// put in bundle - EXTRA_VEHICLE_LATITUDE
			Bundle bundle = new Bundle();
			bundle.putString(EXTRA_VEHICLE_LATITUDE, latitude);
			// put in bundle - EXTRA_VEHICLE_LONGITUDE
			bundle.putString(EXTRA_VEHICLE_LONGITUDE, longitude);
			// put in bundle - EXTRA_VEHICLE_ADDRESS
			bundle.putString(EXTRA_VEHICLE_ADDRESS, address);
			// put in bundle - EXTRA_VEHICLE_GPS_FIX_TIME
			bundle.putString(EXTRA_VEHICLE_GPS_FIX_TIME, gpsFixTime);
			Message msg = new Message();
			msg.setData(bundle);
			// set to COMMAND_SUCCESS
			msg.what = COMMAND_SUCCESS;
			handler.sendMessage(msg);
		}
		else
			handler.sendEmptyMessage(COMMAND_FAILURE);
	}
}
