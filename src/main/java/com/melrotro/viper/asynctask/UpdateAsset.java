/*
 * Sends one vehicle's data to the server under a session id on a background thread. Failures are
 * only printed, the task always yields null, and onPostExecute does nothing, so callers get no
 * result or error back.
 */
package com.melrotro.viper.asynctask;

import android.os.AsyncTask;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.utils.ServerCommunication;

public class UpdateAsset extends AsyncTask<Void, Void, ErrorResponse> {

	private Vehicle vehicle = null;
	private String sessionId = "";

	public UpdateAsset(Vehicle vehicle, String sessionId) {
		super();
		this.vehicle = vehicle;
		this.sessionId = sessionId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected ErrorResponse doInBackground(Void... params) {
		// Any exception from the update is printed and swallowed, so the task ends the same way
		// whether the request worked or not.
		try {
			ServerCommunication.getInstance().updateAsset(vehicle, sessionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(ErrorResponse result) {

	}
}
