/*
 * Registers a new account with an email, a password and names through ServerCommunication, and
 * reports the outcome to a Handler straight from the background thread. The reply text is parsed
 * as JSON, and Status.Code decides the result. "0" sends REGISTER_USER_SUCCESS (6), and anything
 * else sends REGISTER_USER_FAILURE (7). A null reply, unparsable text or a missing Status object
 * throws and is also reported as failure.
 */
package com.melrotro.viper.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;

import org.apache.http.client.fluent.Content;
import org.json.JSONObject;

/**
 * Register new user async task class.
 */
public class RegisterUser extends AsyncTask<Void, Void, ErrorResponse> {

	/*
	 * ------------------------------------------------------------------------
	 * Constants
	 * ------------------------------------------------------------------------
	 */
	public static final int REGISTER_USER_SUCCESS = 6;
	public static final int REGISTER_USER_FAILURE = 7;

	/*
	 * ------------------------------------------------------------------------
	 * Private members
	 * ------------------------------------------------------------------------
	 */
	private Handler handler;
	private String emailAddress = "";
	private String firstName = "";
	private String lastName = "";
	private String password = "";
	private Activity activity;

	/*
	 * ------------------------------------------------------------------------
	 * Constructor
	 * ------------------------------------------------------------------------
	 */
	public RegisterUser(Activity activity, Handler handler, String emailAddress, String password, String firstName, String lastName) {
		super();
		this.activity = activity;
		this.handler = handler;
		this.emailAddress = emailAddress;
		this.firstName = firstName;
		this.lastName = lastName;
		this.password = password;
	}

	/*
	 * ------------------------------------------------------------------------
	 * AsyncTask overrides
	 * ------------------------------------------------------------------------
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ErrorResponse doInBackground(Void... arg0) {
		try {
			Content content = ServerCommunication.getInstance().registerUser(emailAddress, password, firstName, lastName);
			JSONObject jsonObj = new JSONObject(content.asString());
			String responseCode = jsonObj.getJSONObject("Status").getString("Code");
			// Code is compared as a string, so a reply of "0" succeeds while "00" or "1" fails.
			if ("0".equals(responseCode)) {
				handler.sendEmptyMessage(REGISTER_USER_SUCCESS);
			}
			else {
				handler.sendEmptyMessage(REGISTER_USER_FAILURE);
			}
		}
		catch (Exception e) {
			// A failure while sending the failure message is itself ignored, so no Exception
			// leaves doInBackground.
			try {
				handler.sendEmptyMessage(REGISTER_USER_FAILURE);
			}
			catch (Exception f) {
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(ErrorResponse result) {
		// No message is sent here, and the result is always null.
		super.onPostExecute(result);
	}
}
