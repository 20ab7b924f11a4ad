/*
 * Edits one start-vehicle reminder schedule for a device and sends it to the server. onCreate
 * loads the stored SmartScheduleSetting chosen by the deviceId and schedule-id extras into the
 * views, and dialogs and a time picker rewrite those view texts. onSetSmartScheduleClick checks
 * location services and the network, copies the view texts back into the setting, and builds a
 * JSON array holding schedule "1" then "2" through addScheduleJSON. It passes that array to
 * SetSchedule with the stored credentials. handler, also passed to SetSchedule, dismisses the
 * progress dialog, saves the setting only when msg.what is 1, and finishes with RESULT_OK or
 * RESULT_CANCELED, so smartScheduleSetting and progressDialog are state shared between the click
 * and that callback.
 */
package com.melrotro.viper.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.melrotro.viper.R;
import com.melrotro.viper.asynctask.SetSchedule;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.smartschedule.SmartScheduleSetting;
import com.melrotro.viper.model.store.SmartScheduleSettingStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.view.DayChooserDialog;
import com.melrotro.viper.view.SpeedSoundDialog;
import com.melrotro.viper.view.TemperatureDialog;
import com.melrotro.viper.view.toggle_button.AbstractToggleButton;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetStartVehicleReminderActivity extends AbstractActionBarActivity {
	/**
	 * Intent extra naming which schedule is edited; the same value is sent as schedule_nbr, and
	 * "1" or "2" decides which stored schedule is paired with it.
	 */
	public static final String SMARTSCHEDULE_ID_EXTRA = "smartschedule_id";

	private static final String TAG = "VehicleReminder";

	private Toolbar toolbar;
	/**
	 * The "" defaults are replaced in onCreate by getStringExtra, which yields null when the extra
	 * is absent.
	 */
	private String deviceId = "";
	private String smartScheduleId = "";
	/**
	 * Stays null when the store has no entry; onSetSmartScheduleClick then creates one so the
	 * handler has an object to save.
	 */
	private SmartScheduleSetting smartScheduleSetting = null;

	private TextView mTextViewTemperature;
	private TextView mTextViewSound;
	
	private ToggleButton tempToggleButton;
	private TextView startTimeEdit;
	protected TextView daysTitle;
	protected TextView daysSelectedTv;
	
	/**
	 * Created only once the network check passes, so the error path and the handler must tolerate
	 * or expect it being set.
	 */
	private ProgressDialog progressDialog = null;
	
	private final View.OnClickListener onClickSpeedSoundListener = new View.OnClickListener() {

		public void onClick(final View v) {
			final SpeedSoundDialog dialog = new SpeedSoundDialog(SetStartVehicleReminderActivity.this);

			// A null result leaves the current sound text unchanged.
			dialog.setDialogResult(new DayChooserDialog.OnMyDialogResult() {
				public void finish(final String result) {
					if (result != null) {
						mTextViewSound.setText(result);
					}
				}
			});
			dialog.show();
		}
	};

	private final View.OnClickListener onClickTemperatureListener = new View.OnClickListener() {

		public void onClick(final View v) {
			final TemperatureDialog dialog = new TemperatureDialog(SetStartVehicleReminderActivity.this);

			// A null result keeps the previous temperature text, which must stay in the "word
			// value˚unit" form parsed on save.
			dialog.setDialogResult(new DayChooserDialog.OnMyDialogResult() {
				public void finish(final String result) {
					if (result != null) {
						mTextViewTemperature.setText(result);
					}
				}
			});
			dialog.show();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_set_start_vehicle_reminder);

        this.deviceId = this.getIntent().getStringExtra("deviceId");
        this.smartScheduleId = this.getIntent().getStringExtra(SMARTSCHEDULE_ID_EXTRA);

		this.toolbar = (Toolbar) this.findViewById(R.id.toolbar_default_viper);
		((TextView) toolbar.findViewById(R.id.toolbar_default_viper_textview_title)).setText(this.getResources().getString(R.string.start_vehicle_reminder));
		this.toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
		this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The result is set before finish so the caller receives RESULT_CANCELED for a
                // back press.
                SetStartVehicleReminderActivity.this.setResult(Activity.RESULT_CANCELED);
                SetStartVehicleReminderActivity.this.finishActivity(22);
				SetStartVehicleReminderActivity.this.finish();
			}
		});

		daysTitle = (TextView) findViewById(R.id.days_title_tv);
		daysSelectedTv = (TextView) findViewById(R.id.days_selected_tv);
		
		// Temperature reminder
		tempToggleButton = (ToggleButton) findViewById(R.id.temp_toggle_btn);
		
		mTextViewTemperature = (TextView) this.findViewById(R.id.activity_set_start_vehicle_reminder_textview_temperature);
		mTextViewTemperature.setOnClickListener(this.onClickTemperatureListener);
		
		mTextViewSound = (TextView) this.findViewById(R.id.activity_set_start_vehicle_reminder_textview_sound);
		mTextViewSound.setOnClickListener(this.onClickSpeedSoundListener);
		
		// start time
		startTimeEdit = (TextView) findViewById(R.id.start_time_edit);
		
		TimePickerDialog.OnTimeSetListener startTimeSetListener = new 
			    TimePickerDialog.OnTimeSetListener() {
			        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			        	// The chosen time is stored only as formatted text; on save the setting
			        	// takes whatever this text view shows.
			        	startTimeEdit.setText(AppUtils.formatTime(hourOfDay, minute));
			        }
			    };

		boolean is24HourLocale = DateFormat.is24HourFormat(this);
		// The picker always opens at 00:00 rather than the loaded time, in 12- or 24-hour mode per
		// the device setting.
		final TimePickerDialog startTimePicker = new TimePickerDialog(this, startTimeSetListener, 00, 00, is24HourLocale);
		
		startTimeEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startTimePicker.show();
			}
			});		
		// Loads the saved values for this device and schedule id; without a match every view keeps
		// its layout defaults.
		this.smartScheduleSetting = SmartScheduleSettingStore.getSmartScheduleSettingByDeviceId(deviceId, smartScheduleId);
		if (smartScheduleSetting != null){
		    this.tempToggleButton.setChecked(this.smartScheduleSetting.isTempEnabled());
            String temperature = this.smartScheduleSetting.getTemperature();
            // Builds text such as "Over 75˚F" from a stored "75˚F"; onSetSmartScheduleClick splits
            // this back at the first space and at "˚".
            this.mTextViewTemperature.setText(this.smartScheduleSetting.isTempOver() ? "Over " +  temperature : "Under " + temperature);
		    this.startTimeEdit.setText(this.smartScheduleSetting.getTime());
		    if (!this.smartScheduleSetting.getDays().isEmpty()){
                // Drops a trailing ", " separator, so "Mon, Tue, " is shown as "Mon, Tue".
                this.daysSelectedTv.setText(this.smartScheduleSetting.getDays().replaceAll(", $", ""));
		    }	
		}
		
	    // INVISIBLE rather than GONE keeps the temperature row's space in the layout while the
	    // toggle is off.
	    if (tempToggleButton.isChecked()) {
	    	mTextViewTemperature.setVisibility(View.VISIBLE);
        } else {
        	mTextViewTemperature.setVisibility(View.INVISIBLE);
        }
	    
	    tempToggleButton.setOnClickListener(new View.OnClickListener() {
      	      @Override
			public void onClick(View v) {
      	    	if (tempToggleButton.isChecked()) {
      	    		mTextViewTemperature.setVisibility(View.VISIBLE);
                } else {
                	mTextViewTemperature.setVisibility(View.INVISIBLE);
                }          	     
      	      }       	 
      	    });          
	}
 
	/**
	 * Hides the days title and list when the first option is checked and shows them when the
	 * secondary one is.
	 */
	private final AbstractToggleButton.OnCheckedChangeListener callbackFrequency = new AbstractToggleButton.OnCheckedChangeListener() {

		@Override
		public void onFirstChecked() {
			SetStartVehicleReminderActivity.this.daysTitle.setVisibility(View.GONE);
			SetStartVehicleReminderActivity.this.daysSelectedTv.setVisibility(View.GONE);
		}

		@Override
		public void onSecondaryChecked() {
			SetStartVehicleReminderActivity.this.daysTitle.setVisibility(View.VISIBLE);
			SetStartVehicleReminderActivity.this.daysSelectedTv.setVisibility(View.VISIBLE);
		}
	};
 	
	public void onToggleFrequencyClick(View v) {
	}

	public void onSetSmartScheduleClick(View v) {
		
		// Nothing is sent without location services; "No" also closes the screen, while "Yes" only
		// dismisses so the user can tap again.
		if (!AppUtils.isLocationEnabled(this)){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Alert")
				.setMessage("Location Services must be enabled in order to set schedule. Try again?")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int which) { 
					    	dialog.dismiss();
					    }
					})
				.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int which) { 
					    	dialog.dismiss();
					    	SetStartVehicleReminderActivity.this.finish();
					    }
					})
			    .setIcon(android.R.drawable.ic_dialog_alert).show();

		} else { 
			// Any exception while building or starting the request dismisses the progress dialog
			// and offers retry or leaving the screen.
			try {
				if (ConnectivityUtils.isNetworkAvailable(this)){
					this.progressDialog = new ProgressDialog(this);
					String message = this.getResources().getString(R.string.setting_schedule);
					this.progressDialog.setMessage(message);
					this.progressDialog.show();
					
					if (this.smartScheduleSetting == null){
						this.smartScheduleSetting = new SmartScheduleSetting();
					}
					
					String temp = this.mTextViewTemperature.getText().toString();
					// Defaults used when the temperature text is empty: the "under" resource word,
					// "200" and "F". For "Over 75˚F", indexBlank is 4, giving "Over", "75" and
					// "F"; text lacking a space or "˚" throws and lands in the catch below.
					final String[] tempArray = new String[]{this.getResources().getString(R.string.temperature_under), "200", "F"};		
					if (!temp.isEmpty()){
						int indexBlank = temp.indexOf(" ");
						tempArray[0] = temp.substring(0, indexBlank);
						tempArray[1] = temp.substring(indexBlank+1).split("˚")[0];
						tempArray[2] = temp.substring(indexBlank+1).split("˚")[1];
					}		
					
					// The setting is always marked enabled and repeating, and takes time and days
					// straight from the view texts.
					smartScheduleSetting.setSmartScheduleId(this.smartScheduleId);
					smartScheduleSetting.setDeviceId(this.deviceId);
					smartScheduleSetting.setEnabled(true);
					smartScheduleSetting.setRepeating(true);
					smartScheduleSetting.setTime(this.startTimeEdit.getText().toString());
					smartScheduleSetting.setTempEnabled(this.tempToggleButton.isChecked());
					smartScheduleSetting.setTemperature(tempArray[1] + "˚" + tempArray[2]);
					smartScheduleSetting.setDays(this.daysSelectedTv.getText().toString());
					
					// tempOver is true only when the first word equals the temperature_over
					// resource string exactly.
					boolean tempOver = this.getResources().getString(R.string.temperature_over).equals(tempArray[0]);				
					smartScheduleSetting.setTempOver(tempOver);
					
					// call the api to send the setting
					Vehicle vehicle = (Vehicle)VehicleStore.getDeviceById(this.deviceId);
					
					JSONArray scheduleArray = new JSONArray();
					// The request always lists schedule 1 before schedule 2: the edited setting
					// from the form and the other one from the store. addScheduleJSON returns null
					// when the vehicle or a stored setting is missing, and that entry is left out.
					if ("1".equals(smartScheduleSetting.getSmartScheduleId())){ 
						// user updated first schedule so add second
						SmartScheduleSetting smartScheduleSetting2 = (SmartScheduleSetting) SmartScheduleSettingStore.getSmartScheduleSettingByDeviceId(this.deviceId, "2");
						JSONObject scheduleObject1 = addScheduleJSON(vehicle, smartScheduleSetting);
						JSONObject scheduleObject2 = addScheduleJSON(vehicle, smartScheduleSetting2);
						if (scheduleObject1 != null){
							scheduleArray.put(scheduleObject1);
						}
						if (scheduleObject2 != null){
							scheduleArray.put(scheduleObject2);
						}
					} else {
						SmartScheduleSetting smartScheduleSetting1 = (SmartScheduleSetting) SmartScheduleSettingStore.getSmartScheduleSettingByDeviceId(this.deviceId, "1");
						JSONObject scheduleObject1 = addScheduleJSON(vehicle, smartScheduleSetting1);
						JSONObject scheduleObject2 = addScheduleJSON(vehicle, smartScheduleSetting);
						if (scheduleObject1 != null){
							scheduleArray.put(scheduleObject1);
						}
						if (scheduleObject2 != null){
							scheduleArray.put(scheduleObject2);
						}
					}
					 
					// Credentials are read from the "credentials" preferences, with "" when a key
					// is absent.
					SharedPreferences prefs = this.getSharedPreferences("credentials", 0); 
					String authKey = prefs.getString("dcsauthkey", "");
					String sessionId = prefs.getString("dcssessid", "");
					// SetSchedule is started only when at least one schedule object was built.
					if (scheduleArray.length() != 0){
						SetSchedule setSchedule = new SetSchedule(handler, scheduleArray, authKey, sessionId);
						setSchedule.execute();
					}
				} else {
					ConnectivityUtils.showNoNetWorkConnectionDialog(this);
				}
			} catch (Exception e) {
				if (this.progressDialog != null) {
					this.progressDialog.dismiss();
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Alert")
					.setMessage("Unable to set schedule at this time. Try again?")
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int which) { 
						    	dialog.dismiss();
						    }
						})
					.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int which) { 
						    	dialog.dismiss();
						    	SetStartVehicleReminderActivity.this.finish(); 
						    }
						})
				    .setIcon(android.R.drawable.ic_dialog_alert).show();
			} 	
		}
	}

	/**
	 * Returns null when either argument is null; otherwise returns the body object, and if a step
	 * throws, the trace is printed and the fields added so far are kept. With temperature disabled
	 * it sends "Under", "-200" and "F". When enabled, "Over" and "75˚F" become "Over 75˚F". The
	 * substrings start at the space, so temperature is " 75" and the unit is "F".
	 */
	public static JSONObject addScheduleJSON(Vehicle vehicle, SmartScheduleSetting smartScheduleSetting){
		JSONObject setScheduleBodyjsonObject = new JSONObject();
		if (vehicle == null || smartScheduleSetting == null){
			setScheduleBodyjsonObject = null;
		} else {
			try {			
				String temp = new StringBuilder().append(smartScheduleSetting.isTempOver() ? "Over" : "Under").append(" ").append(smartScheduleSetting.getTemperature()).toString();		
				final String[] tempArray = new String[]{"Under", "-200", "F"};		
				if (!temp.isEmpty() && smartScheduleSetting.isTempEnabled() == true){
					int indexBlank = temp.indexOf(" ");
					tempArray[0] = temp.substring(0, indexBlank);
					tempArray[1] = temp.substring(indexBlank).split("˚")[0];
					tempArray[2] = temp.substring(indexBlank).split("˚")[1];
				}	
				
				// Only the exact word "Over" counts as over; the defaults always give "Under".
				boolean tempOver  = "Over".equals(tempArray[0]);
				
				// temperature_operator: "0" for over, "1" for under
				String tempOperator = "1";
				if (tempOver){
					tempOperator = "0";
				}
								
				// schedule_status mirrors isEnabled: "1" when enabled, "0" otherwise.
				String smartScheduleStatus = "0";
				if (smartScheduleSetting.isEnabled()) smartScheduleStatus = "1";
							
				// Location pairs the vehicle's stored coordinates with this device's current time
				// zone, in both long and short form.
				JSONObject locationjsonObject = new JSONObject();
				locationjsonObject.put("latitude", vehicle.getLatitude());
				locationjsonObject.put("longitude", vehicle.getLongitude());
	           	String tz = AppUtils.getCurrentTimeZone();
	           	String shortTz = AppUtils.getCurrentShortTimeZone();
	           	Log.d(TAG, "Sending Time Zones: " + shortTz + ", " + tz);
	           	locationjsonObject.put("timezone", tz);
				locationjsonObject.put("short_timezone", shortTz);
				
				setScheduleBodyjsonObject.put("location", locationjsonObject);
				setScheduleBodyjsonObject.put("asset_id", vehicle.getAssetId());
				// days are sent as getDayNumbers from the setting, not as the display text shown
				// in daysSelectedTv.
				setScheduleBodyjsonObject.put("days", smartScheduleSetting.getDayNumbers());
				setScheduleBodyjsonObject.put("schedule_nbr", smartScheduleSetting.getSmartScheduleId());
				setScheduleBodyjsonObject.put("schedule_status", smartScheduleStatus);
				setScheduleBodyjsonObject.put("temperature", tempArray[1]);
				setScheduleBodyjsonObject.put("temperature_operator", tempOperator);
				setScheduleBodyjsonObject.put("temperature_unit", tempArray[2]);
				setScheduleBodyjsonObject.put("time", smartScheduleSetting.getTime());
				
			} catch (Exception e) {	
				e.printStackTrace();
			} 	
		}
		return setScheduleBodyjsonObject;
	}

	public void onSelectDaysClick(View v) {
		// Preselects the days already shown, trims a trailing ", " from the result, and ignores an
		// empty result so the list is kept.
		DayChooserDialog dialog = new DayChooserDialog(this);
		dialog.setDialogResult(new DayChooserDialog.OnMyDialogResult(){
            public void finish(String result) {
                if (!result.isEmpty()){
                    SetStartVehicleReminderActivity.this.daysSelectedTv.setText(result.replaceAll(", $", ""));
                }
            }});	 

		dialog.selectDaysByString(daysSelectedTv.getText().toString());
		dialog.show();
	}
 	
    /**
     * The handler is bound to the looper of the thread that creates the activity. A msg.what of 1
     * is success: the setting is saved locally and RESULT_OK is returned. Any other value finishes
     * with RESULT_CANCELED without saving.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
        	SetStartVehicleReminderActivity.this.progressDialog.dismiss();
            if (msg.what == 1) {
            	SetStartVehicleReminderActivity.this.smartScheduleSetting.save();
            	SetStartVehicleReminderActivity.this.setResult(Activity.RESULT_OK);
                SetStartVehicleReminderActivity.this.finish();
            } else {
            	SetStartVehicleReminderActivity.this.setResult(Activity.RESULT_CANCELED);
                SetStartVehicleReminderActivity.this.finish();      	
            }
            return true;
        }
    });	
}
