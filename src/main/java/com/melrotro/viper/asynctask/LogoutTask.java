/*
 * Logs the user out on the server in the background, then on the main thread clears the stored
 * session id, device id, car name and password in the credentials preferences and closes the
 * calling activity. Only MyAccountActivity and ViperActivity open LoginActivity before finishing;
 * any other activity just finishes.
 */
package com.melrotro.viper.asynctask;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.melrotro.viper.activity.LoginActivity;
import com.melrotro.viper.activity.MyAccountActivity;
import com.melrotro.viper.activity.viper.ViperActivity;
import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.utils.ServerCommunication;

/**
 * Logout user async task class.
 */
public class LogoutTask extends AsyncTask<Void, Void, ErrorResponse> {

	/*
	 * ------------------------------------------------------------------------
	 * Private members
	 * ------------------------------------------------------------------------
	 */
	Activity activity;

	/*
	 * ------------------------------------------------------------------------
	 * Constructor
	 * ------------------------------------------------------------------------
	 */
	public LogoutTask(Activity activity) {
		super();
		this.activity = activity;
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
		// The result of logout is not used, and the local credentials are cleared afterwards
		// whatever the server answered.
		ServerCommunication.getInstance().logout();
		return null;
	}

	@Override
	protected void onPostExecute(ErrorResponse result) {
		super.onPostExecute(result);

		// Clear the stored credentials
		SharedPreferences prefs = activity.getSharedPreferences("credentials", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("sessionid", "");
		editor.putString("deviceId", "");
		editor.putString("carName", "");
		editor.putString("pwd", "");
		// UserStore is handed the same editor, so anything it puts there is written by the single
		// commit below.
		UserStore.getInstance().saveLoggedInUser(editor);
		// commit writes synchronously, so the cleared values are stored before LoginActivity is
		// started.
		editor.commit();

		if (activity instanceof MyAccountActivity || activity instanceof ViperActivity) {
			Intent intentTemp = new Intent(activity, LoginActivity.class);
			activity.startActivity(intentTemp);
		}
		activity.finish();
	}
}
