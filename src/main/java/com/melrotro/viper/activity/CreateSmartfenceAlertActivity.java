/*
 * Lets the user create or edit one of a vehicle's two smartfence alerts: a circle of chosen radius
 * around a map location, triggered on entry or exit and active once or on a schedule. onCreate
 * loads the stored alert and wires the views, and setupMap builds the map and a location client
 * whose onConnected and onLocationChanged callbacks pick the fence centre in latlng and draw it.
 * Map taps and the address text open SmartFenceEditLocationActivity, and its returned address is
 * geocoded in onConnected after the client reconnects on resume. onSetBtnClick saves the alert
 * locally, then starts device commands and a schedule save. handleMessage counts down
 * mPendingTasks as their results arrive and hides the progress indicator at zero.
 */
package com.melrotro.viper.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrotro.viper.R;
import com.melrotro.viper.asynctask.GetAlertSchedules;
import com.melrotro.viper.asynctask.SendDeviceCommand;
import com.melrotro.viper.asynctask.SetSmartfenceAlertSchedules;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.alert.SmartfenceAlert;
import com.melrotro.viper.model.store.AlertSettingStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.view.DayChooserDialog;
import com.melrotro.viper.view.RadiusDialog;
import com.melrotro.viper.view.SpeedSoundDialog;
import com.melrotro.viper.view.toggle_button.DoubleToggleButtonBackgroundLight;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_create_smartfence_alert)
public class CreateSmartfenceAlertActivity extends AbstractCreateAlertScheduleActivity implements Handler.Callback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

	/**
	 * Intent extra key; its boolean picks which of the device's two smartfence alerts this screen
	 * edits.
	 */
	public static final String EXTRA_IS_SMARTFENCE_A = "CreateSmartfenceAlertActivity.isSmartFenceA";
	private static final String TAG = "CreateSmartfenceAlert";

	@InjectView(R.id.radius_textview)
	private TextView mTextViewRadius;
	
	@InjectView (R.id.location_textview)
	TextView locationTv;

	/**
	 * True selects alert 1 and the zone3 command and action names; false selects alert 2 and the
	 * zone2 names.
	 */
	@InjectExtra(EXTRA_IS_SMARTFENCE_A)
	private boolean mIsSmartfenceA;
	@InjectView(R.id.activity_create_smartfence_alert_double_button_enter_exit)
	private DoubleToggleButtonBackgroundLight mToggleEnterExit;
	@InjectView(R.id.radius_units_textview)
	private TextView radiusUnitsTv;
	/**
	 * Read from shared preferences in onCreate. It drives the units label, the "km" or "miles"
	 * suffix sent to the device, and the metre conversion of the drawn circle.
	 */
	private boolean mIsUnitsKilometers = false;
	/**
	 * Action name of the enabling schedule entry found by configureUiFromApiResults; an empty
	 * value keeps the default pickers.
	 */
	private String mScheduledAlert = null;
	/**
	 * Number of async results still expected. handleMessage decrements it and hides mProgress when
	 * it reaches zero.
	 */
	private int mPendingTasks = 0;

	private GoogleApiClient mGoogleApiClient;
	private LocationRequest mLocationRequest;
	private Vehicle vehicle;

	/**
	 * Current fence centre. It is null until the location client, the vehicle fallback or
	 * geocoding supplies one, and onSetBtnClick refuses to send while it is null.
	 */
	LatLng latlng;
	Circle circle;

	GoogleMap map;
	MapFragment mapFragment;

	private final static int EDIT_ADDRESS = 1;
	/**
	 * Lets onLocationChanged move the camera only once, so later fixes arriving every second do
	 * not keep re-centring the map.
	 */
	private boolean isFirstLoad = true;
	/**
	 * Address returned by the edit screen. When it is non-null, onConnected geocodes it instead of
	 * using the device location. It is cleared in onPause and again before the editor is opened.
	 */
	private String edited_address = null;
	private Location location;

	private LocationRequest lr;

	/**
	 * Sent as the SET_MAP extra: true when the editor is opened from a map tap, false when opened
	 * from the address text.
	 */
	private boolean setMap = true;

	private SmartfenceAlert mSmartfenceAlert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment must be looked up first because setupMap reads mapFragment.
		mapFragment = ((MapFragment) getFragmentManager().findFragmentById(R.id.map));
		mTextViewRadius.setOnClickListener(onClickSmartfenceRadiusListener);
		mTextViewSound.setOnClickListener(onClickSmartfenceSoundListener);

		setupMap();
		SharedPreferences prefs = getSharedPreferences("credentials", 0);
		mIsUnitsKilometers = prefs.getBoolean("unitskilometers", mIsUnitsKilometers);

		// Its stored coordinates are the fallback centre in onConnected when no last known
		// location exists.
		vehicle = VehicleStore.getDeviceById(deviceId);

		if (mIsSmartfenceA) {
			mSmartfenceAlert = AlertSettingStore.getAlertSettingByDeviceId(deviceId).getSmartfenceAlert1();
		} else {
			mSmartfenceAlert = AlertSettingStore.getAlertSettingByDeviceId(deviceId).getSmartfenceAlert2();
		}

		// A zero radius leaves the layout's default text in place, and drawCircleAndMarker later
		// parses that text as the radius.
		if (mSmartfenceAlert.getRadius() != 0) {
			mTextViewRadius.setText(mSmartfenceAlert.getRadius()+"");
		}
		
		if (!mSmartfenceAlert.getAddress().isEmpty()) {
			locationTv.setText(mSmartfenceAlert.getAddress());
		}
		
		locationTv.setOnClickListener(onClickLocationListener);
		// Picks the singular or plural label from whatever radius text is now shown.
		setUnitsLabel(mTextViewRadius.getText().toString());
	}

	/**
	 * Chooses the units label by whether the text is exactly "1". In miles, "1" gives mile_title
	 * and "1.5" gives miles_title; in kilometres, kilometers_title is set either way.
	 */
	private void setUnitsLabel(String value) {
		if (mIsUnitsKilometers) {
			if ("1".equals(value)) {
				radiusUnitsTv.setText(R.string.kilometers_title);
			} else {
				radiusUnitsTv.setText(R.string.kilometers_title);
			}
		} else {
			//defaults to miles...
			if ("1".equals(value)) {
				radiusUnitsTv.setText(R.string.mile_title);
			} else {
				radiusUnitsTv.setText(R.string.miles_title);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reconnecting triggers onConnected, which applies an address just returned by the editor,
		// since onActivityResult runs before onResume.
		mGoogleApiClient.connect();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing here does not lose a fresh editor result, because that result is delivered
		// after onPause and before the next onResume.
		edited_address = null;
		mGoogleApiClient.disconnect();
	}

	@Override
	protected void fetchScheduleSettings() {
		// Only one task is started; its result case in handleMessage resets the counter to zero
		// whether it succeeded or failed.
		mPendingTasks = 1;

		GetAlertSchedules task = new GetAlertSchedules(this, this, mAssetId);

		// Asks for the four enable and disable schedules of the selected zone in both directions.
		if (mIsSmartfenceA) {
			task.execute(new String[]{"enable_zone3_entry_alert", "enable_zone3_exit_alert", "disable_zone3_entry_alert", "disable_zone3_exit_alert"});
		} else {
			task.execute(new String[]{"enable_zone2_entry_alert", "enable_zone2_exit_alert", "disable_zone2_entry_alert", "disable_zone2_exit_alert"});
		}
	}

	//check running tasks and 'hideProgress' if this is the last one
	@Override
	public boolean handleMessage(Message msg) {
		// What 0 is logged and toasted as a command failure, and what 1 only decrements. After
		// onSetBtnClick the counter starts at 4, so progress hides only once three command
		// messages and the schedule result have each taken one off.
		switch (msg.what) {
		case 0: //SendDeviceCommand failure
			String type = msg.getData().getString("command_type_extra");
			Log.e(TAG, "SendDeviceCommand failure: " + type);
			Toast.makeText(this, R.string.command_failure, Toast.LENGTH_SHORT).show();
			mPendingTasks--;
			break;
		case 1:
			mPendingTasks--;
			break;
		case R.id.GetAlertSchedules:
			if (msg.arg1 == 1) {
				configureUiFromApiResults(msg.getData());
			} else {
				Log.e(TAG, "GetAlertSchedules failure.");
			}
			// Set to zero rather than decremented, so the progress indicator hides after the fetch
			// regardless of its outcome.
			mPendingTasks = 0;
			break;
		case R.id.SetAlertSchedules:
			// On success the screen finishes with RESULT_OK even if command results are still
			// outstanding; on failure it stays open.
			mPendingTasks--;
			if (msg.arg1 == 1) {
				setResult(RESULT_OK);
				this.finish();
			} else {
				Log.e(TAG, "SetAlertSchedules failure.");
			}
			break;
		}
		if (mPendingTasks == 0) {
			mProgress.hide();
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void configureUiFromApiResults(Bundle result) {
		// Each entry is a JSON string with Id, Action, ScheduleTime, Interval and Type. Every Id
		// is collected into mScheduleIds so a later save can pass them on. If several enabling
		// entries appear, the last one wins. A JSONException stops the loop but keeps the values
		// parsed so far.
		List<String> schedule = result.getStringArrayList("Schedules");
		// An empty list leaves the pickers untouched by this method.
		if (schedule.size() != 0) {

			String startTimeStamp = null;
			String endTimeStamp = null;
			String interval = null;
			boolean scheduleOnce = true;
			try {
				for (String schedItemString : schedule) {
					JSONObject schedItem = new JSONObject(schedItemString);
					mScheduleIds.add(schedItem.getString("Id"));
					String alert = schedItem.getString("Action");
					if (isEnableAction(alert)) {
						mScheduledAlert = alert;
						startTimeStamp = schedItem.getString("ScheduleTime");
						interval = schedItem.getString("Interval");
						scheduleOnce = schedItem.getString("Type").equals("once");
					} else {
						endTimeStamp = schedItem.getString("ScheduleTime");
					}
				}
			} catch (JSONException e) {
				Log.e(TAG, "Error parsing schedule data from server", e);
			}

			// All four values must be present, meaning both an enabling and a disabling entry were
			// found; otherwise the default pickers are set up.
			if (!TextUtils.isEmpty(startTimeStamp) &&
					!TextUtils.isEmpty(endTimeStamp) &&
					!TextUtils.isEmpty(interval) &&
					!TextUtils.isEmpty(mScheduledAlert)) {
				mToggleEnterExit.setFirstButtonChecked(isEnterAlert(mScheduledAlert));
				mToggleSchedule.setFirstButtonChecked(scheduleOnce);

				if (scheduleOnce) {
					setupDatePickers();
				} else {
					Date time = AppUtils.parseCalampStyleTimestampWithMicros(startTimeStamp);
					Calendar cal = Calendar.getInstance();
					// The DST offset comes from the current date, before setTime, and is added to
					// both times. For example, an offset of 3600000 ms turns a parsed 13:30 into
					// 14:30.
					int dstOffset = cal.get(Calendar.DST_OFFSET); // in millisecs

					cal.setTime(time);
					cal.add(Calendar.MILLISECOND, dstOffset);
					int startHour = cal.get(Calendar.HOUR_OF_DAY);
					int startMinute = cal.get(Calendar.MINUTE);

					time = AppUtils.parseCalampStyleTimestampWithMicros(endTimeStamp);
					cal.setTime(time);
					cal.add(Calendar.MILLISECOND, dstOffset);
					int endHour = cal.get(Calendar.HOUR_OF_DAY);
					int endMinute = cal.get(Calendar.MINUTE);

					setupDatePickers(interval, startHour, startMinute, endHour, endMinute);
				}
			} else {
				setupDatePickers();
			}

		}
	}

	/**
	 * True for any entry action of either zone, enabling or disabling; false for exit actions and
	 * unknown names.
	 */
	private boolean isEnterAlert(String action) {
		switch (action) {
		case "enable_zone3_entry_alert":
		case "enable_zone2_entry_alert":
		case "disable_zone3_entry_alert":
		case "disable_zone2_entry_alert":
			return true;
			default:
				return false;
		}
	}

	/**
	 * True only for the four enabling actions. configureUiFromApiResults uses it to tell start
	 * entries from end entries.
	 */
	private boolean isEnableAction(String action) {
		switch (action) {
		case "enable_zone3_entry_alert":
		case "enable_zone2_entry_alert":
		case "enable_zone3_exit_alert":
		case "enable_zone2_exit_alert":
			return true;
			default:
				return false;
		}
	}

	/**
	 * Forward-geocodes up to five matches and uses the first. It returns null when the geocoder
	 * returns null or anything throws. An empty result list throws on get(0) and lands in the
	 * catch, which shows the "Address not found" toast.
	 */
	public LatLng getLocationFromAddress(String strAddress) {
		Geocoder coder = new Geocoder(this);
		List<Address> address;
		LatLng p1 = null;

		try {
			// May throw an IOException
			address = coder.getFromLocationName(strAddress,5);
			if (address == null) {
				return null;
			}
			Address location = address.get(0);
			location.getLatitude();
			location.getLongitude();

			p1 = new LatLng(location.getLatitude(), location.getLongitude() );

		} catch (Exception ex) {
			Toast.makeText(this, "Address not found", Toast.LENGTH_LONG).show();
			ex.printStackTrace();
			Log.e(TAG, ex.getMessage());
		}

		return p1;
	}

	@Override
	public void onSetBtnClick(View view) {
		if(ConnectivityUtils.isNetworkAvailable(CreateSmartfenceAlertActivity.this)){
			if(latlng == null){
				new AlertDialog.Builder(this)
				.setTitle("Alert")
				.setMessage("Unable to set Smartfence location. Retry?")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						return;
					}
				})
				.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
						return;
					}
				})
				.setIcon(android.R.drawable.ic_dialog_alert)
				.show();
				// nothing can be sent without a location
				return;
			}
			// Set to 3 and raised to 4 after the second command starts, one count per result
			// handleMessage is expected to receive.
			mPendingTasks = 3;

			mProgress.show();
			String radiusString = mTextViewRadius.getText().toString();
			// The radius text must parse as a double. It is reformatted with two decimals in
			// Locale.US so the separator is a dot; a radius of 2 in miles is sent as "2.00miles".
			Double radius = Double.parseDouble(radiusString.toString()); // get double value
			radiusString = String.format(Locale.US, "%.2f", radius);
			String units = getUnits();
			// The alert and its parent setting are saved locally before any server call, so they
			// hold the new values even if the commands fail.
			mSmartfenceAlert.setEnabled(true);
			mSmartfenceAlert.setRadius(radius);
			mSmartfenceAlert.setAddress(locationTv.getText().toString());
			mSmartfenceAlert.setUnits(units);

			mSmartfenceAlert.setLatitude(latlng.latitude+"");
			mSmartfenceAlert.setLongitude(latlng.longitude+"");

			mSmartfenceAlert.setEnter(mToggleEnterExit.isFirstButtonChecked());

			mSmartfenceAlert.save();
			AlertSettingStore.getAlertSettingByDeviceId(deviceId).save();

			try {
				Handler commandResultsHandler = new Handler(this);
				// Sets the zone circle on the device from the radius with units, the latitude and
				// the longitude.
				new SendDeviceCommand(commandResultsHandler,
						setCircleCommand(),
						deviceId,
						sessionId)
				.execute(new String[] {radiusString+units, String.valueOf(latlng.latitude), String.valueOf(latlng.longitude)});

				String enableAlert = enableAlertsCommand();
				new SendDeviceCommand(commandResultsHandler,
						enableAlert,
						deviceId,
						sessionId)
				.execute(new String[] {});

				mPendingTasks++;

				// Turns off the opposite direction of the same zone; for example,
				// enable_zone3_entry_alert pairs with disable_zone3_exit_alert.
				String disableAlert = disableOldAlertCommand(enableAlert);
				new SendDeviceCommand(commandResultsHandler,
						disableAlert,
						deviceId,
						sessionId)
				.execute(new String[] {});
			} catch (Exception e) {
			}

			String startDate = AppUtils.getStartDateStringForCalamp();
			String endDate = AppUtils.getExpiration1YearDateStringForCalamp();
			String interval = getDaysOrdinalList();
			String effectiveTimestamp;
			String inactiveTimestamp;
			// When the recurring option is chosen, the picked start and end times are used. A
			// one-time alert starts now and has an empty inactive time.
			if (!mToggleSchedule.isFirstButtonChecked()) {//schedule == true
				effectiveTimestamp = AppUtils.formatTimeForCalamp(mEffectiveHour, mEffectiveMinute);
				inactiveTimestamp = AppUtils.formatTimeForCalamp(mInactiveHour, mInactiveMinute);
			} else {
				effectiveTimestamp = AppUtils.getCurrentTimeForCalamp();
				inactiveTimestamp = "";
			}
			// Passes the schedule ids gathered by configureUiFromApiResults together with the new
			// direction and timing.
			new SetSmartfenceAlertSchedules(this, this, mScheduleIds, mIsSmartfenceA, mToggleEnterExit.isFirstButtonChecked(), mAssetId, startDate, endDate, interval, effectiveTimestamp, inactiveTimestamp).execute(new String[] {});
		} else {
			ConnectivityUtils.showNoNetWorkConnectionDialog(CreateSmartfenceAlertActivity.this);
		}
	}

	protected String getUnits() {
		// Appended to the radius in the circle command and stored on the alert.
		return mIsUnitsKilometers ? "km" : "miles";
	}

	/**
	 * The first toggle button means entry, so with alert A checked the result is
	 * enable_zone3_entry_alert.
	 */
	private String enableAlertsCommand() {
		if (mIsSmartfenceA) {
			return mToggleEnterExit.isFirstButtonChecked() ? "enable_zone3_entry_alert" : "enable_zone3_exit_alert";
		} else {
			return mToggleEnterExit.isFirstButtonChecked() ? "enable_zone2_entry_alert" : "enable_zone2_exit_alert";
		}
	}

	/**
	 * Maps an enable action to disabling the other direction of the same zone; any other input
	 * gives null. Here it is only called with enableAlertsCommand results, which are always one of
	 * the four mapped cases.
	 */
	private String disableOldAlertCommand(String alert) {
		String disableCommand;
		switch (alert) {
		case "enable_zone3_entry_alert":
			disableCommand = "disable_zone3_exit_alert";
			break;
		case "enable_zone3_exit_alert":
			disableCommand = "disable_zone3_entry_alert";
			break;
		case "enable_zone2_entry_alert":
			disableCommand = "disable_zone2_exit_alert";
			break;
		case "enable_zone2_exit_alert":
			disableCommand = "disable_zone2_entry_alert";
			break;
			default:
				disableCommand = null;
		}
		return disableCommand;
	}


	private String setCircleCommand() {
		return mIsSmartfenceA ?
				"set_geozone3_circle" : "set_geozone2_circle";
	}

	/**
	 * A null dialog result keeps the previous sound text.
	 */
	private final View.OnClickListener onClickSmartfenceSoundListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			final SpeedSoundDialog dialog = new SpeedSoundDialog(
					CreateSmartfenceAlertActivity.this);

			dialog.setDialogResult(new DayChooserDialog.OnMyDialogResult() {
				@Override
				public void finish(String result) {

					if (result != null) {
						mTextViewSound.setText(result);
					}
				}
			});
			dialog.show();
		}
	};



	/**
	 * Opens the editor with SET_MAP false and the current address, centre and radius. The result
	 * comes back through onActivityResult under EDIT_ADDRESS.
	 */
	private final View.OnClickListener onClickLocationListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			setMap = false;
			edited_address = null;

			Intent smartFenceAddressEditIntent = new Intent(CreateSmartfenceAlertActivity.this, SmartFenceEditLocationActivity.class);
			smartFenceAddressEditIntent.putExtra("SET_MAP", setMap);
			smartFenceAddressEditIntent.putExtra("ADDRESS", locationTv.getText().toString());
			smartFenceAddressEditIntent.putExtra("LOCATION", latlng);
			smartFenceAddressEditIntent.putExtra("RADIUS", mTextViewRadius.getText().toString());
			startActivityForResult(smartFenceAddressEditIntent, EDIT_ADDRESS);
		}
	};

	public void setupMap(){

		// Gestures and the my-location button are disabled, so the map reacts only to taps and
		// marker drags set up in drawCircleAndMarker.
		map = mapFragment.getMap();
		map.getUiSettings().setAllGesturesEnabled(false);
		map.getUiSettings().setMyLocationButtonEnabled(false);
		map.setMyLocationEnabled(true);
		map.getUiSettings().setZoomControlsEnabled(false);
		MapsInitializer.initialize(this);

		lr = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

		mGoogleApiClient = new GoogleApiClient.Builder(this)
		.addApi(LocationServices.API)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.build();
		// Connect is also called in onResume, and each successful connection runs onConnected.
		mGoogleApiClient.connect();

		map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

			@Override
			public void onMapClick(LatLng latLng) {
				// The tapped position itself is not used; the editor receives the current latlng
				// with SET_MAP true.
				setMap = true;
				edited_address = null;

				Intent smartFenceAddressEditIntent = new Intent(CreateSmartfenceAlertActivity.this, SmartFenceEditLocationActivity.class);
				smartFenceAddressEditIntent.putExtra("SET_MAP", setMap);
				smartFenceAddressEditIntent.putExtra("ADDRESS", locationTv.getText().toString());
				smartFenceAddressEditIntent.putExtra("LOCATION", latlng);
				smartFenceAddressEditIntent.putExtra("RADIUS", mTextViewRadius.getText().toString());
				startActivityForResult(smartFenceAddressEditIntent, EDIT_ADDRESS);
			}

		});

	}

	/**
	 * Reverse-geocodes a single result and joins its address lines from index 0 up to and
	 * including getMaxAddressLineIndex(), each followed by a space. Returns an empty string when
	 * nothing is found or the lookup fails.
	 */
	private String getLocationAddress(LatLng pointTouched) {
		String filterAddress = "";
		Geocoder geoCoder = new Geocoder(getBaseContext(), Locale.getDefault());
		try {

			List<Address> addresses = geoCoder.getFromLocation(
					pointTouched.latitude, 
					pointTouched.longitude, 1);

			if (addresses.size() > 0) 
			{
				for (int index=0; index<=addresses.get(0).getMaxAddressLineIndex();index++)
					filterAddress += addresses.get(0).getAddressLine(index) + " ";
			}
		}
		catch (IOException ex)                
		{
			ex.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return filterAddress;
	}

	@Override
	public void onLocationChanged(Location loc) {
		// Updates arrive about once a second. On the first, the saved alert coordinates take
		// precedence over the device fix, and the camera zooms to level 10 without redrawing the
		// circle.
		location = loc;
		if(isFirstLoad){
			if(!mSmartfenceAlert.getLatitude().isEmpty() && !mSmartfenceAlert.getLongitude().isEmpty()) {
				latlng = new LatLng(Double.parseDouble(mSmartfenceAlert.getLatitude()), Double.parseDouble(mSmartfenceAlert.getLongitude()));
			} else {
				latlng = new LatLng(loc.getLatitude(), loc.getLongitude());
			}
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 10);
			map.animateCamera(cameraUpdate);
			isFirstLoad = false;
		}

	}

	private double convertToMeters(double distance){

		// A mile is 1609.344 m: 2 miles gives 3218.688 m and 2 km gives 2000 m.
		return mIsUnitsKilometers ? distance*1000 : distance*1609.344;
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}

	@Override
	public void onConnected(Bundle bundle) {
		Log.d(TAG, "onConnected");
		if(edited_address == null){

			try{

				mLocationRequest = LocationRequest.create();
				mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
				mLocationRequest.setInterval(1000); // Update location every second
				LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
				Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
				if(currentLocation != null){
					latlng = new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude());
				} else {
					latlng = new LatLng(Double.parseDouble(vehicle.getLatitude()), Double.parseDouble(vehicle.getLongitude()));
					locationTv.setText(getLocationAddress(latlng));
					CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 10);
					map.animateCamera(cameraUpdate);
					isFirstLoad = false;
				}
				if(!mSmartfenceAlert.getLatitude().isEmpty() && !mSmartfenceAlert.getLongitude().isEmpty()) {
					latlng = new LatLng(Double.parseDouble(mSmartfenceAlert.getLatitude()), Double.parseDouble(mSmartfenceAlert.getLongitude()));
					locationTv.setText(mSmartfenceAlert.getAddress());
				} else {
					locationTv.setText(getLocationAddress(latlng));
				}

				drawCircleAndMarker();

			} catch (Exception e) {
			}
		} else {
			Log.d(TAG, "from edit address");

			latlng = getLocationFromAddress(edited_address);
			if (latlng != null) {
				drawCircleAndMarker();

				CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, 10);
				map.animateCamera(cameraUpdate);
				isFirstLoad = false;
			}
		}


	}

	private void drawCircleAndMarker(){

		// clear marker and circle before redrawing
		map.clear();

		CircleOptions circleOptions = new CircleOptions()
		.fillColor(getResources().getColor(R.color.smart_fence_fill_branded))
		.strokeWidth(1)
		.center(latlng)
		.radius(convertToMeters(Double.parseDouble(mTextViewRadius.getText().toString())));

		circle = map.addCircle(circleOptions);

		MarkerOptions options = new MarkerOptions();

		options.draggable(true);

		options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_branded_marker));
		options.position(latlng);
		map.addMarker(options);

		// Each redraw replaces the map's drag listener. The listener refers to the circle field,
		// which always holds the most recently added circle.
		map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {

			@Override
			public void onMarkerDragStart(Marker marker) {
				// The circle is hidden during the drag and re-centred only when the drag ends.
				circle.setVisible(false);
			}

			@Override
			public void onMarkerDrag(Marker marker) {
			}

			@Override
			public void onMarkerDragEnd(Marker marker) {
				// Ending a drag updates the address text by reverse geocoding and makes the drop
				// point the new latlng used by Set.
				locationTv.setText(getLocationAddress(marker.getPosition()));
				circle.setCenter(marker.getPosition());
				circle.setVisible(true);
				latlng = marker.getPosition();
			}
		});

	}

	private final View.OnClickListener onClickSmartfenceRadiusListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			final RadiusDialog dialog = new RadiusDialog(
					CreateSmartfenceAlertActivity.this, mIsUnitsKilometers);

			dialog.setDialogResult(new DayChooserDialog.OnMyDialogResult() {
				@Override
				public void finish(String result) {
					// A null result keeps the old radius. Otherwise the label and circle are
					// refreshed so the drawn radius matches the text.
					if (result != null) {
						mTextViewRadius.setText(result);
						setUnitsLabel(result);
						drawCircleAndMarker();
					}
				}
			});
			dialog.show();
		}
	};

	public void onDoneClick(View v) {
		// Finishes without setting a result, so the caller gets the default cancelled result.
		finish();
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// check if the request code is same as what is passed  here it is 1
		if (requestCode == EDIT_ADDRESS && resultCode == RESULT_OK && data != null) {

			// Only the address is stored here; the map is updated later, when onResume reconnects
			// and onConnected geocodes it.
			edited_address = data.getStringExtra("ADDRESS");
			locationTv.setText(edited_address);
		} 
	}
}
