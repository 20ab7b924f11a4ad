/*
 * Fetches an asset's schedules through ServerCommunication on a background thread and reports the
 * outcome to a Handler. On success the handler gets what 1 with the response text under
 * DCS_JSON_RESULT; otherwise it gets an empty what 0. doInBackground keeps the fetched Content in
 * a field, because the ErrorResponse it returns carries only a code, and onPostExecute reads that
 * field back.
 */
package com.melrotro.viper.asynctask;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;

import org.apache.http.client.fluent.Content;

/**
 * Async task that fetches the schedules of an asset from the server.
 */
public class GetSchedules extends AsyncTask<Void, Void, ErrorResponse> {

	/*
	 * ------------------------------------------------------------------------
	 * Constants
	 * ------------------------------------------------------------------------
	 */
	public static final String DCS_JSON_RESULT = "dcs_json_result";

	/*
	 * ------------------------------------------------------------------------
	 * Private Members
	 * ------------------------------------------------------------------------
	 */
	private Handler handler;
	/**
	 * Set only by doInBackground, and read in onPostExecute only when the code is 0, which means
	 * it was non-null.
	 */
	private Content content = null;
	private String assetId;
	private String authKey;
	private String sessionId;

	/*
	 * ------------------------------------------------------------------------
	 * Public Methods
	 * ------------------------------------------------------------------------
	 */
	public GetSchedules(Handler handler, String assetId, String authKey, String sessionId) {
		super();
		this.handler = handler;
		this.assetId = assetId;
		this.authKey = authKey;
		this.sessionId = sessionId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ErrorResponse doInBackground(Void... arg0) {
		ErrorResponse response = new ErrorResponse();
		try {
			// A null result and any thrown exception both become code 2, so onPostExecute sends
			// what 0 for either.
			content = ServerCommunication.getInstance().getSchedules(assetId, authKey, sessionId);
			if (content != null) {
				response.code = 0;
			} else {
				response.code = 2;
			}
		} catch (Exception e) {
			response.code = 2;
		}
		return response;
	}

	@Override
	protected void onPostExecute(ErrorResponse response) {
		super.onPostExecute(response);
		// A cancelled task sends nothing, so the handler then receives no message at all.
		if (!isCancelled()) {
			if (response == null) {
				handler.sendEmptyMessage(0);
			} else {
				if (response.code == 0) {
					Message message = new Message();
					message.what = 1;
					Bundle bundle = new Bundle();
					bundle.putString(DCS_JSON_RESULT, content.toString());
					message.setData(bundle);
					// dispatchMessage runs the handler's handling at once on this thread, inside
					// onPostExecute, while the failure paths queue their message instead.
					handler.dispatchMessage(message);
				} else {
					handler.sendEmptyMessage(0);
				}
			}
		}
	}
}
