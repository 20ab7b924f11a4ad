/*
 * Reads an asset from the server in the background, merges its Return.Results section into the
 * stored Vehicle for the given device id and saves it, then tells the Handler with what 1. The
 * message is sent whether or not the read, parse or save succeeded, because every exception is
 * swallowed.
 */
package com.melrotro.viper.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.ServerCommunication;

import org.json.JSONObject;

public class ReadAsset extends AsyncTask<Void, Void, ErrorResponse> {
	private String sessionId = "";
	private String assetId = "";
	private String deviceId = "";
	private Context activity = null;
	Handler handler;

	public ReadAsset(Context activity, Handler handler, String sessionId, String assetId, String deviceId) {
		super();
		this.activity = activity;
		this.handler = handler;
		this.sessionId = sessionId;
		this.assetId = assetId;
		this.deviceId = deviceId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ErrorResponse doInBackground(Void... arg0) {
		try {
			Object responseObj = ServerCommunication.getInstance().readAsset(this.assetId, this.sessionId);
			// A null response skips the merge but still ends in what 1.
			if (responseObj != null) {
				JSONObject jsonObject = new JSONObject(responseObj.toString()).getJSONObject("Return").getJSONObject("Results");
				Vehicle vehicle = VehicleStore.getDeviceById(deviceId);
				vehicle.mergeJSON(jsonObject);
				vehicle.save();
			}
		}
		catch (Exception e) {

		}
		return null;
	}

	@Override
	protected void onPostExecute(ErrorResponse response) {
		super.onPostExecute(response);
		handler.sendEmptyMessage(1);
	}
}
