/*
 * Shows and edits one vehicle's name, VIN, year, make, model and thumbnail, and finds the vehicle
 * in VehicleStore by the device id from the launching intent. When a network is available,
 * onCreate starts GetDeviceInfo with the stored session id and shows a loading dialog; the handler
 * then reloads the vehicle from the store and fills the fields. Without a network the fields are
 * filled at once from the stored vehicle. The VIN can be typed or filled from a barcode scan, and
 * the thumbnail can come from an image chooser; both results return through onActivityResult. The
 * toolbar back icon saves the edited fields locally, sends them with UpdateAsset and returns to
 * SettingsActivity.
 */
package com.melrotro.viper.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.kbeanie.imagechooser.api.utils.ImageChooserBuilder;
import com.melrotro.viper.R;
import com.melrotro.viper.application.passcode.ApplicationLockManager;
import com.melrotro.viper.asynctask.GetDeviceInfo;
import com.melrotro.viper.asynctask.UpdateAsset;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.view.AutoResizeEditText;
import com.pkmmte.view.CircularImageView;

public class CarSettingsActivity extends AbstractActionBarActivity implements ImageChooserListener{

	private Toolbar toolbar;
	private EditText vehicleMake;
	private EditText vehicleModel;
	private AutoResizeEditText vehicleVin;
	private EditText vehicleYear;
	private EditText vehicleName;
	private Vehicle vehicle;
	private CircularImageView vehicleThumbnail;
	/**
	 * Read from the launching intent's extra; used to look up the vehicle and passed on to the
	 * sub-settings screens under the same extra key.
	 */
	private String deviceId;
	private Button scanButton;
	private ProgressDialog progressDialog;
	
	/**
	 * Created when the user picks an image source, or in onActivityResult if it is still null, so
	 * a chooser result can be handled either way.
	 */
	private ImageChooserManager imageChooserManager;

	/**
	 * Ignores the message contents: any message re-reads the vehicle by deviceId and repaints the
	 * fields. It dismisses progressDialog, which onCreate creates only on the network path, so
	 * only that path should post here.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			vehicle = VehicleStore.getDeviceById(deviceId);
			updateFields();
			progressDialog.dismiss();
			return true;
		}
	});
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen opens
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// The session id defaults to an empty string when none is stored, and that value is passed
		// unchanged to GetDeviceInfo.
		SharedPreferences prefs = getSharedPreferences("credentials", Context.MODE_PRIVATE);
		final String sessionId = prefs.getString("sessionid", "");
		
		setContentView(R.layout.activity_car_settings);

		toolbar = (Toolbar) findViewById(R.id.toolbar_default_viper);

		vehicleName = (EditText) findViewById(R.id.activity_car_settings_vehicle_name);
		vehicleVin = (AutoResizeEditText) findViewById(R.id.activity_car_settings_vehicle_vin);
		// Upper-cases typed letters and caps the VIN at 18 characters; text set by the scan result
		// goes through the same filters.
		vehicleVin.setFilters(new InputFilter[] {new InputFilter.AllCaps(), new InputFilter.LengthFilter(18)});
		vehicleVin.setEnabled(true);
		vehicleVin.setFocusableInTouchMode(true);
		vehicleVin.setFocusable(true);
		vehicleVin.setMovementMethod(null);
		vehicleYear = (EditText) findViewById(R.id.activity_car_settings_vehicle_year);
		vehicleMake = (EditText) findViewById(R.id.activity_car_settings_vehicle_make);
		vehicleModel = (EditText) findViewById(R.id.activity_car_settings_vehicle_model);

		scanButton  = (Button) findViewById(R.id.activity_car_settings_scan_button);
		scanButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts a ZXing scan with the app's BarCodeActivity as the capture screen and an
				// empty prompt; the result arrives in onActivityResult.
				IntentIntegrator integrator = new IntentIntegrator(CarSettingsActivity.this);
				integrator.setCaptureActivity(BarCodeActivity.class);
				integrator.setPrompt("");
				integrator.initiateScan();
			}
		});
		
		Intent intent = getIntent();
		deviceId = intent.getStringExtra("device_id_extra");
		// The device id must name a stored vehicle, because the title below reads from it straight
		// away.
		vehicle = VehicleStore.getDeviceById(deviceId);
		
		TextView titleTv = (TextView)toolbar.findViewById(R.id.toolbar_default_viper_textview_title);
		titleTv.setText(vehicle.getCarName());

		// Offline, the fields are filled synchronously and no progress dialog is created.
		if(ConnectivityUtils.isNetworkAvailable(this)) {
			GetDeviceInfo getdevInfo = new GetDeviceInfo(this, handler, sessionId);
			getdevInfo.execute();
			
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getResources().getString(R.string.status_loading));
			progressDialog.show();
		} else {
			updateFields();
		}
		
		toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Copies every field back into the vehicle and saves it locally before sending it
				// with UpdateAsset. The session id is read again from preferences at this point.
				if(null != vehicle) {
					
					vehicle.setCarName(vehicleName.getText().toString());
					vehicle.setVIN(vehicleVin.getText().toString());
					vehicle.setYear(vehicleYear.getText().toString());
					vehicle.setMake(vehicleMake.getText().toString());
					vehicle.setModel(vehicleModel.getText().toString());
					vehicle.save();

					//Send to backend
			        SharedPreferences prefs = getSharedPreferences("credentials", Context.MODE_PRIVATE);
					String sessionId = prefs.getString("sessionid", "");
					UpdateAsset updateAsset = new UpdateAsset(vehicle, sessionId);
					updateAsset.execute();
				}
				
				// Always returns to SettingsActivity and finishes, even when there was no vehicle
				// to save.
				Intent switchActivityIntent = new Intent(CarSettingsActivity.this, SettingsActivity.class);
				startActivity(switchActivityIntent);
				finish();
			}
		});
		
	}
	
	/**
	 * Copies the current vehicle into the title and edit fields. vehicleThumbnail is only looked
	 * up here, so onImageChosen depends on this method having run first.
	 */
	private void updateFields() {
		
		TextView titleTv = (TextView)toolbar.findViewById(R.id.toolbar_default_viper_textview_title);
		titleTv.setText(vehicle.getCarName());
		
		vehicleName.setText(vehicle.getCarName());
		vehicleVin.setText(vehicle.getVIN());
		vehicleYear.setText(vehicle.getYear());
		vehicleMake.setText(vehicle.getMake());
		vehicleModel.setText(vehicle.getModel());
		
		vehicleThumbnail = (CircularImageView)findViewById(R.id.activity_car_settings_vehicle_iv);
		// With no stored thumbnail, the layout's default image stays.
		if(null != vehicle.getThumbnail()) {
			vehicleThumbnail.setImageURI(vehicle.getThumbnail());
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only successful picker results are passed on; submit with the same request code delivers
		// the image to onImageChosen.
		if (resultCode == RESULT_OK) {

			// 291: picture picked from gallery, 294: picture taken with camera
			if (requestCode == 291 || requestCode == 294) {
				if (imageChooserManager == null) {
					imageChooserManager = new ImageChooserManager(this, requestCode);
					imageChooserManager.setImageChooserListener(this);
				}
				imageChooserManager.submit(requestCode, intent);
			}
		}

		// Every result, including image results, is also offered to ZXing's parser, which returns
		// null for request codes other than its own. Only then does the superclass see it. A
		// cancelled scan gives null contents and leaves the VIN unchanged.
		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		if (scanResult != null) {
			if(null != scanResult.getContents()) {
				String scanContents = scanResult.getContents();
				vehicleVin.setText(scanContents);
			}

		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}
	
	/**
	 * Opens aux settings for this device; the notifications and Bluetooth handlers below follow
	 * the same pattern.
	 */
	public void onAuxButtonsClick(View v) {
		Intent switchActivityIntent = new Intent(this, AuxSettingsActivity.class);
		switchActivityIntent.putExtra("device_id_extra", deviceId);
		startActivity(switchActivityIntent);
	}
	
	public void onNotificationsClick(View v) {
		Intent switchActivityIntent = new Intent(this, NotificationsSettingsActivity.class);
		switchActivityIntent.putExtra("device_id_extra", deviceId);
		startActivity(switchActivityIntent);
	}
	
	public void onEditVehicleImageClick(View v) {
		ImageChooserBuilder builder = new ImageChooserBuilder(this, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Runs before choose() hands control to the gallery or camera app, so the extended
				// lock timeout is already set while the user is away.
				ApplicationLockManager.getInstance().setExtendedTimeout();
				// Any choice other than 291 uses the 294 source.
				if (which == 291) {
					imageChooserManager = new ImageChooserManager(CarSettingsActivity.this, 291);
					imageChooserManager.setImageChooserListener(CarSettingsActivity.this);
					try {
						imageChooserManager.choose();
					} catch (Exception e) {
						// A failure to launch the picker only shows the exception message in a
						// short toast.
						Toast.makeText(CarSettingsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
					}

				} else {
					imageChooserManager = new ImageChooserManager(CarSettingsActivity.this, 294);
					imageChooserManager.setImageChooserListener(CarSettingsActivity.this);
					try {
						imageChooserManager.choose();
					} catch (Exception e) {
						Toast.makeText(CarSettingsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}
		}

		);
		builder.create();
		builder.show();
	}
	
	public void onCarBluetoothSettingsClick(View v) {
		Intent switchActivityIntent = new Intent(this, CarBluetoothSettingsActivity.class);
		switchActivityIntent.putExtra("device_id_extra", deviceId);
		startActivity(switchActivityIntent);
	}
	
	public void onHideKeyboardClick(View v) {
		AppUtils.hideSoftKeyboard(this);
	}

	@Override
	public void onImageChosen(final ChosenImage image) {
		// Posts the work to the UI thread, so views are only touched there whatever thread
		// delivers the callback.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(image != null){
					Uri uri = Uri.parse(image.getFilePathOriginal());
					vehicleThumbnail.setImageURI(uri);
					// Reloads the vehicle from the store instead of using the field, then saves
					// the original file path. The displayed image is parsed from that same path.
					Vehicle vehicle = VehicleStore.getDeviceById(deviceId);
					vehicle.setThumbnail(image.getFilePathOriginal());
					vehicle.save();
				}

			}
		});
	}

	@Override
	public void onError(String reason) {
	}
}
