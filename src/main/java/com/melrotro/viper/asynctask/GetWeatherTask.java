/*
 * Looks up the current weather for a latitude and longitude through ServerCommunication and sends
 * the temperature to a Handler. The value is in Celsius or Fahrenheit according to the
 * unitscelsius flag in the credentials preferences. All reporting happens inside doInBackground:
 * what 1 with the value under weather_extra on success, or an empty what 0 when any step throws.
 * onPostExecute adds nothing.
 */
package com.melrotro.viper.asynctask;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.melrotro.viper.model.ErrorResponse;
import com.melrotro.viper.utils.ServerCommunication;

import org.json.JSONObject;

public class GetWeatherTask extends AsyncTask<Void, Void, ErrorResponse> {

	/*
	 * ------------------------------------------------------------------------
	 * Private members
	 * ------------------------------------------------------------------------
	 */
	String latitude = "";
	String longitude = "";
	Handler handler;
	Activity activity;

	/*
	 * ----------------------------------------------------------------------------------
	 * Public methods
	 * ----------------------------------------------------------------------------------
	 */
	public GetWeatherTask(Activity activity, Handler handler, String latitude, String longitude) {
		super();
		this.activity = activity;
		this.handler = handler;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ErrorResponse doInBackground(Void... arg0) {

		try {

			JSONObject jobj = ServerCommunication.getInstance().getWeatherByLocation(latitude, longitude);
			// Takes the first entry of data.current_condition; a missing key or an empty array
			// throws and leads to what 0.
			JSONObject current = jobj.getJSONObject("data").getJSONArray("current_condition").getJSONObject(0);

			// A missing temperature field yields "0" rather than an exception.
			String temperature_c = current.optString("temp_C", "0");
			String temperature_f = current.optString("temp_F", "0");

			SharedPreferences prefs = activity.getSharedPreferences("credentials", 0);
			// Defaults to false, so Fahrenheit is sent unless the flag is set. For example, temp_C
			// 21 and temp_F 70 with the flag true sends "21".
			boolean isTempCelcius = prefs.getBoolean("unitscelsius", false);

			Bundle bundle = new Bundle();
			if (isTempCelcius) {
				bundle.putString("weather_extra", temperature_c);
			}
			else {
				bundle.putString("weather_extra", temperature_f);
			}

			Message msg = new Message();
			msg.setData(bundle);
			msg.what = 1;
			// sendMessage queues the message to the handler's own thread, as the failure path
			// does.
			handler.sendMessage(msg);
		}
		catch (Exception e) {
			handler.sendEmptyMessage(0);
		}

		return null;
	}

	@Override
	protected void onPostExecute(ErrorResponse result) {

		super.onPostExecute(result);
	}
}
