package com.melrotro.viper.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;

import org.json.JSONObject;

/**
 * Async task that fetches the extended status of a device.
 */
public class GetStatusExtended extends AsyncTask<Void, Void, ErrorResponse> {
	private JSONObject serverResponse = null;
	private int statusCode = -1;
	private String statusAppMessage = "";
	Handler handler;
	Activity activity;
	String sessionId;
	String deviceId;

	/**
	 * Constructor
	 * @param activity
	 * @param _handler
	 * @param _sessionId
	 * @param _deviceId
	 */
	public GetStatusExtended(Activity activity, Handler _handler, String _sessionId, String _deviceId) {
		handler = _handler;
		this.activity = activity;
		sessionId = _sessionId;
		deviceId = _deviceId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * The background operation to be execute here
	 */
	@Override
	protected ErrorResponse doInBackground(Void... arg0) {
		try {
			JSONObject serverResponse = ServerCommunication.getInstance(activity.getApplicationContext()).getStatusExtended(sessionId, deviceId);
			// statusCode stays -1 if the request or any lookup throws, so onPostExecute reports
			// what 0.
			statusCode = serverResponse.getJSONObject("Return").getJSONObject("ResponseSummary").getInt("StatusCode");
			// If StatusCode was 0 but App_Message is missing, this still reports success, with an
			// empty message.
			statusAppMessage = serverResponse.getJSONObject("Return").getJSONObject("Results").getJSONObject("Device").getJSONObject("CustomData").getString("App_Message");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Always null. onPostExecute works from the fields instead.
		return null;
	}

	/**
	 * This post operation to be execute here
	 */
	@Override
	protected void onPostExecute(ErrorResponse result) {
		Message msg = new Message();
		// verify if response status is success or not
		if (statusCode == 0) {
			msg.what = 1;
			Bundle bundle = new Bundle();
			bundle.putString("App_Message", statusAppMessage);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
		else {
			handler.sendEmptyMessage(0);
		}
	}
}
