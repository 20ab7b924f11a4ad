package com.melrotro.viper.asynctask;

import android.os.AsyncTask;
import android.os.Handler;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;

import org.json.JSONArray;

/**
 * Posts the schedule array to the server off the UI thread, then tells the handler the outcome:
 * message 1 when the response code is 0, message 0 otherwise.
 */
public class SetSchedule extends AsyncTask<Void, Void, ErrorResponse> {
	private String authKey;
	private String sessionId;
	private Handler handler;
	private JSONArray setScheduleJsonArray;
	
	/**
	 * Constructor
	 * @param handler Handler instance that receives the result of the async task
	 * @param setScheduleJsonArray Set schedule data in a json array 
	 * @param authKey auth_key value from server
	 * @param sessionId session_id value from server
	 */
	public SetSchedule(Handler handler, JSONArray setScheduleJsonArray, String authKey, String sessionId)
	{
		this.handler = handler;
		this.setScheduleJsonArray = setScheduleJsonArray;
		this.authKey = authKey;
		this.sessionId = sessionId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ErrorResponse doInBackground(Void... params) {
		return ServerCommunication.getInstance().setSchedule(setScheduleJsonArray.toString(), authKey, sessionId);
	}

	@Override
	protected void onPostExecute(ErrorResponse errorResponse) {
		super.onPostExecute(errorResponse);
		// A cancelled task sends no message, so the handler may never hear back.
		if (isCancelled()) return;
		
		if (errorResponse != null) {
			if (errorResponse.code == 0) {
				handler.sendEmptyMessage(1);
			} else {
				handler.sendEmptyMessage(0);
			}
		} else {
			// A missing response counts as failure, the same as a nonzero code.
			handler.sendEmptyMessage(0);
		}
	}
}
