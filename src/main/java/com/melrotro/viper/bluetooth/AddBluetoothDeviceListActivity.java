/*
 * Shows the bonded Bluetooth devices whose names start with a configured prefix and that are not
 * in a comma-terminated list of linked names kept in the "bluetooth_devices" preferences. Tapping
 * a device parses its name and address into fields that onSaveVehicleClick later reads, and it
 * swaps the list for a form. The form either names a new vehicle with an optional photo, or picks
 * an existing vehicle when outside the registration flow. Saving stores the vehicle and appends
 * the device name to the linked list, which hides that device from later scans. If the saved
 * vehicle's id equals the stored "deviceId" credential, the Bluetooth service is restarted against
 * the chosen address.
 */
package com.melrotro.viper.bluetooth;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.kbeanie.imagechooser.api.utils.ImageChooserBuilder;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.SettingsActivity;
import com.melrotro.viper.application.passcode.ApplicationLockManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.BTReceiver;
import com.melrotro.viper.view.VehicleSelectionView;

import java.util.List;
import java.util.Set;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists the paired Bluetooth devices that are not yet linked and lets the user
 * save the chosen one as a new vehicle or link it to an existing vehicle.
 */
public class AddBluetoothDeviceListActivity extends Activity implements
		ImageChooserListener {

	/**
	 * Used as a preference key, not as an intent extra. Its value holds linked device names, each
	 * followed by a comma, and setupPairedDeviceList filters on it while onSaveVehicleClick
	 * appends to it.
	 */
	public static final String LINKED_BLUETOOTH_DEVICES_EXTRA = "linked_bluetooth_devices";
	/**
	 * Intent extra read once in onCreate. When it is true, the existing-vehicle toggle stays
	 * hidden, and saving always creates a new vehicle and opens the dashboard.
	 */
	public static final String IS_REGISTRAION_FLOW_EXTRA = "is_registration_flow_extra";

	private boolean isRegistrationFlow = false;
	/**
	 * Mirrors the stored "is_app_bluetooth_enabled" flag and is flipped by onToggleBluetooth. The
	 * flag is not read back from the toggle button.
	 */
	private boolean isAppBluetoothEnabled = true;
	/**
	 * Set by the device click listener from the tapped row and read by onSaveVehicleClick. Both
	 * fields stay empty until a device is picked.
	 */
	private String bluetoothDeviceName = "";
	private String bluetoothDeviceAddress = "";
	private ToggleButton bluetoothToggleBtn;
	private TextView deviceName;
	private ToggleButton existingVehicleToggle;
	private RelativeLayout existingVehicleToggleLayout;
	private LinearLayout bluetoothOnlyLayout;
	private LinearLayout existingVehiclesLayout;
	private ListView pairedListView;
	private ListView vehicleList;
	private ImageView vehicleImageView;
	private EditText vehicleNameEdit;
	private Button saveBtn;
	private SharedPreferences prefsBluetooth;

	private BluetoothAdapter mBtAdapter;
	private ArrayAdapter<String> pairedDevicesArrayAdapter;

	private ImageChooserManager imageChooserManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isRegistrationFlow = getIntent().getBooleanExtra(
				IS_REGISTRAION_FLOW_EXTRA, false);

		// A window feature must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_device_list);

		// Set result CANCELED in case the user backs out
		setResult(Activity.RESULT_CANCELED);

		// Initialize the array adapter for already paired devices
		pairedDevicesArrayAdapter = new ArrayAdapter<String>(this,
				R.layout.device_name);

		// This is null on hardware without Bluetooth. In that case setupPairedDeviceList does
		// nothing and pairedListView is never assigned.
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();

		// This call also looks up and assigns pairedListView, which the click listeners below
		// depend on.
		setupPairedDeviceList();

		ImageButton mImageButtonBack = (ImageButton) findViewById(R.id.activity_device_list_imagebutton_back);
		mImageButtonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		bluetoothToggleBtn = (ToggleButton) findViewById(R.id.bluetooth_toggle_btn);
		prefsBluetooth = getSharedPreferences("bluetooth_devices",
				Context.MODE_PRIVATE);
		// Defaults to true when the flag was never stored.
		isAppBluetoothEnabled = prefsBluetooth.getBoolean(
				"is_app_bluetooth_enabled", true);
		bluetoothToggleBtn.setChecked(isAppBluetoothEnabled);

		deviceName = (TextView) findViewById(R.id.device_name_tv);
		// Tapping the shown device name undoes a selection: it hides the form and the save button
		// and shows the device list again.
		deviceName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				deviceName.setVisibility(View.GONE);
				existingVehicleToggleLayout.setVisibility(View.GONE);
				bluetoothOnlyLayout.setVisibility(View.GONE);
				existingVehiclesLayout.setVisibility(View.GONE);
				pairedListView.setVisibility(View.VISIBLE);
				saveBtn.setVisibility(View.GONE);
			}
		});
		existingVehicleToggleLayout = (RelativeLayout) findViewById(R.id.existing_vehicle_toggle_layout);
		bluetoothOnlyLayout = (LinearLayout) findViewById(R.id.bluetooth_only_layout);
		existingVehiclesLayout = (LinearLayout) findViewById(R.id.existing_vehicles_layout);

		existingVehicleToggle = (ToggleButton) findViewById(R.id.existing_vehicle_toggle_btn);
		// Checked shows the existing-vehicle list. Unchecked shows the new-vehicle name and photo
		// form.
		existingVehicleToggle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (existingVehicleToggle.isChecked()) {
					bluetoothOnlyLayout.setVisibility(View.GONE);
					existingVehiclesLayout.setVisibility(View.VISIBLE);
				} else {
					bluetoothOnlyLayout.setVisibility(View.VISIBLE);
					existingVehiclesLayout.setVisibility(View.GONE);
				}
			}
		});

		vehicleImageView = (ImageView) findViewById(R.id.vehicle_iv);
		vehicleNameEdit = (EditText) findViewById(R.id.vehicle_name_edit);
		vehicleList = (ListView) findViewById(R.id.activity_settings_vehicle_list_view);
		vehicleList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// The adapter field is built during construction, before onCreate runs, so the vehicle
		// list it shows is loaded once per activity instance.
		vehicleList.setAdapter(adapter);
		AppUtils.setListViewHeightBasedOnChildren(vehicleList);

		saveBtn = (Button) findViewById(R.id.save_vehicle_btn);

	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	// The on-click listener for all devices in the ListViews
	private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
		// Row text is name + "\n" + address, and an address is 17 characters. For
		// "Dev1\n00:11:22:33:44:55" (22 characters), the name is substring(0, 4) = "Dev1", which
		// drops the newline, and the address is substring(5).
		@Override
		public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
			// Get the device MAC address, which is the last 17 chars in the
			// View
			String info = ((TextView) v).getText().toString();

			// The placeholder row has no address to parse, so tapping it triggers a fresh scan of
			// bonded devices instead.
			if (getResources().getString(R.string.none_paired).equals(info)) {
				setupPairedDeviceList();
			} else {
				bluetoothDeviceName = info.substring(0, info.length() - 18);
				bluetoothDeviceAddress = info.substring(info.length() - 17);

				deviceName.setText(bluetoothDeviceName);
				vehicleNameEdit.setText(bluetoothDeviceName);
				deviceName.setVisibility(View.VISIBLE);
				pairedListView.setVisibility(View.GONE);
				// The existing-vehicle option is never offered during registration.
				if (!isRegistrationFlow)
					existingVehicleToggleLayout.setVisibility(View.VISIBLE);
				saveBtn.setVisibility(View.VISIBLE);
				// Shows whichever panel matches the toggle's current state, so a second selection
				// keeps the user's earlier choice.
				if (existingVehicleToggle.isChecked()) {
					existingVehiclesLayout.setVisibility(View.VISIBLE);
				} else {
					bluetoothOnlyLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	/**
	 * Vehicles are fetched from VehicleStore once, when the activity is built. Observer
	 * registration is ignored, so this list never refreshes while the screen is open. isEmpty
	 * always reports false, and every item id is 0.
	 */
	ListAdapter adapter = new ListAdapter() {

		List vehicles = VehicleStore.getDevicesAll(UserStore.getInstance().getUserAccountId());

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			VehicleSelectionView vehicleInfoView = new VehicleSelectionView(
					AddBluetoothDeviceListActivity.this);
			vehicleInfoView.setVehicleInfo((Vehicle) getItem(position));
			// Marks the row in single-choice mode, because onSaveVehicleClick reads the selection
			// through getCheckedItemPosition.
			vehicleInfoView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					vehicleList.setItemChecked(position, true);

				}
			});
			return vehicleInfoView;
		}

		@Override
		public int getItemViewType(int position) {
			return 1;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {

		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {

		}

		@Override
		public int getCount() {
			return vehicles.size();
		}

		@Override
		public Object getItem(int position) {
			return vehicles.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isEmpty() {
			return false;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}

		@Override
		public boolean isEnabled(int position) {
			return true;
		}

	};

	/**
	 * Fills the list with paired devices that carry the device prefix and are
	 * not linked yet.
	 */
	private void setupPairedDeviceList() {

		// Without an adapter, the list and its click handling are left unset.
		if (mBtAdapter != null) {
			Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();
			pairedListView = (ListView) findViewById(R.id.paired_devices);
			pairedListView.setAdapter(pairedDevicesArrayAdapter);
			pairedListView.setOnItemClickListener(mDeviceClickListener);
			// Clearing first lets a rescan from the placeholder row replace the rows instead of
			// adding duplicates.
			pairedDevicesArrayAdapter.clear();
			if (pairedDevices.size() > 0) {
				findViewById(R.id.title_paired_devices).setVisibility(
						View.VISIBLE);

				// Linked devices are kept as a string of names, each followed by a comma. The
				// check matches whole names between commas only.
				String linkedDevices = getSharedPreferences("bluetooth_devices",
						MODE_PRIVATE).getString(LINKED_BLUETOOTH_DEVICES_EXTRA,
						"");

				for (BluetoothDevice device : pairedDevices) {
					// Wrapping both sides in commas makes only whole names match. With linked
					// "Dev1,Dev2,", the check is ",Dev1,Dev2,".contains(",Dev,"), which is false,
					// so a device named "Dev" is still listed.
					if (device.getName() != null
							&& device
							.getName()
							.startsWith(
									getResources().getString(
											R.string.bluetooth_device_prefix))
							&& !("," + linkedDevices).contains("," + device.getName() + ",")) {
						// This exact name, newline, address format is what the click listener
						// splits apart.
						pairedDevicesArrayAdapter.add(device.getName() + "\n"
								+ device.getAddress());
					}
				}

				// Every bonded device may have been filtered out, so a placeholder row keeps the
				// list from appearing empty.
				if (pairedDevicesArrayAdapter.isEmpty()) {
					String noDevices = getResources()
							.getText(R.string.none_paired).toString();
					pairedDevicesArrayAdapter.add(noDevices);
				}

			} else {
				String noDevices = getResources()
						.getText(R.string.none_paired).toString();
				pairedDevicesArrayAdapter.add(noDevices);
			}

			AppUtils.setListViewHeightBasedOnChildren(pairedListView);
		}

	}

	/**
	 * Opens a chooser dialog. Option 291 opens the gallery and any other option the camera with
	 * code 294. The same two codes are checked again in onActivityResult.
	 */
	public void onEditVehicleImageClick(View v) {
		ImageChooserBuilder imageChooserBuilder = new ImageChooserBuilder(this,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// This is needed to set the extended timeout so that
						// the app does not lock while going to gallery of
						// capture from camera.
						ApplicationLockManager.getInstance()
								.setExtendedTimeout();

						if (which == 291) {
							imageChooserManager = new ImageChooserManager(
									AddBluetoothDeviceListActivity.this,
									291);
							imageChooserManager
									.setImageChooserListener(AddBluetoothDeviceListActivity.this);
							try {
								imageChooserManager.choose();
							} catch (Exception e) {
								Toast.makeText(AddBluetoothDeviceListActivity.this,
										"Unable to open the gallery", Toast.LENGTH_SHORT).show();
							}
						} else {
							imageChooserManager = new ImageChooserManager(
									AddBluetoothDeviceListActivity.this,
									294);
							imageChooserManager
									.setImageChooserListener(AddBluetoothDeviceListActivity.this);
							try {
								imageChooserManager.choose();
							} catch (Exception e) {
								Toast.makeText(AddBluetoothDeviceListActivity.this,
										"Unable to open the camera", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
		imageChooserBuilder.create();
		imageChooserBuilder.show();
	}

	/**
	 * Flips the stored flag on each call without reading the toggle's checked state. commit writes
	 * synchronously.
	 */
	public void onToggleBluetooth(View view) {
		SharedPreferences.Editor editor = prefsBluetooth.edit();
		isAppBluetoothEnabled = !isAppBluetoothEnabled;
		editor.putBoolean("is_app_bluetooth_enabled",
				isAppBluetoothEnabled);
		editor.commit();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// A recreated activity has no manager yet, so one is made for the returning code.
		if (resultCode == Activity.RESULT_OK
				&& (requestCode == 291 || requestCode == 294)) {
			// Results with other request codes, or without RESULT_OK, are ignored.
			if (imageChooserManager == null) {
				imageChooserManager = new ImageChooserManager(this, requestCode);
				imageChooserManager.setImageChooserListener(this);
			}
			// The manager processes the returned data and reports back through onImageChosen or
			// onError.
			imageChooserManager.submit(requestCode, data);
		}
	}

	@Override
	public void onImageChosen(final ChosenImage image) {
		// runOnUiThread runs at once on the UI thread and posts otherwise, so the image view is
		// always updated on the UI thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (image != null) {
					Uri uri = Uri.parse(image.getFilePathOriginal());
					// Kept so that onSaveVehicleClick can store it as the vehicle thumbnail.
					vehicleImageURI = uri;
					vehicleImageView.setImageURI(uri);
				}

			}
		});
	}

	/**
	 * Stays null until an image is chosen. While it is null, saving leaves any existing thumbnail
	 * as it was.
	 */
	private Uri vehicleImageURI = null;

	@Override
	public void onError(String reason) {

	}

	/**
	 * There are three paths: registration creates a new Bluetooth-only vehicle and opens the
	 * dashboard, the toggle links the device to a checked existing vehicle, and otherwise a new
	 * Bluetooth-only vehicle is created. Each of the last two opens settings. All paths then
	 * record the device as linked and finish.
	 */
	public void onSaveVehicleClick(View view) {
		Vehicle vehicle;
		if (isRegistrationFlow) {
			vehicle = new Vehicle();
			vehicle.setName(vehicleNameEdit.getText().toString());
			// The device id is the current time in milliseconds as a string, so each new vehicle
			// gets a fresh id.
			vehicle.setDeviceId(System.currentTimeMillis() + "");
			vehicle.setBluetoothName(bluetoothDeviceName);
			vehicle.setBluetoothAddress(bluetoothDeviceAddress);
			vehicle.setBluetoothVehicleOnly(true);
			if (vehicleImageURI != null)
				vehicle.setThumbnail(vehicleImageURI.toString());
			vehicle.setAccountId(UserStore.getInstance().get()
					.getAccountId());

			vehicle.save();

			Intent intent = new Intent(this, DashboardActivity.class);
			intent.putExtra("bluetooth_only_extra", true);
			startActivity(intent);
		} else {
			// getCheckedItemPosition returns -1 when no row is checked, which leads to the alert
			// below.
			int position = vehicleList.getCheckedItemPosition();

			if (existingVehicleToggle.isChecked()) {
				if (position < 0) {
					new AlertDialog.Builder(this)
							.setTitle("Alert")
							.setMessage(
									"Unable to link vehicle. Please select an existing vehicle from the list")
							.setPositiveButton(android.R.string.yes,
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).setIcon(android.R.drawable.ic_dialog_alert)
							.show();
					return;
				}
				// The list is fetched again and indexed by the adapter's position, so this relies
				// on the store returning vehicles in the same order as when the adapter loaded
				// them.
				vehicle = VehicleStore.getDevicesAll(UserStore.getInstance().getUserAccountId()).get(position);
				vehicle.setBluetoothName(bluetoothDeviceName);
				vehicle.setBluetoothAddress(bluetoothDeviceAddress);
				vehicle.setBluetoothVehicleOnly(false);
				vehicle.setBluetoothVehicleLinked(true);
				if (vehicleImageURI != null)
					vehicle.setThumbnail(vehicleImageURI.toString());
				vehicle.save();

			} else {
				vehicle = new Vehicle();
				vehicle.setName(vehicleNameEdit.getText().toString());
				vehicle.setDeviceId(System.currentTimeMillis() + "");
				vehicle.setBluetoothName(bluetoothDeviceName);
				vehicle.setBluetoothAddress(bluetoothDeviceAddress);
				vehicle.setBluetoothVehicleOnly(true);
				if (vehicleImageURI != null)
					vehicle.setThumbnail(vehicleImageURI.toString());
				vehicle.setAccountId(UserStore.getInstance().get()
						.getAccountId());

				vehicle.save();
			}
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
		}

		// Appending the name with a trailing comma keeps the format that the filter in
		// setupPairedDeviceList expects.
		String linkedDevices = prefsBluetooth.getString(
				LINKED_BLUETOOTH_DEVICES_EXTRA, "");
		StringBuffer sb = new StringBuffer(linkedDevices);
		sb.append(bluetoothDeviceName + ",");

		SharedPreferences.Editor editor = prefsBluetooth.edit();
		editor.putString(LINKED_BLUETOOTH_DEVICES_EXTRA, sb.toString());
		// apply writes asynchronously, unlike the commit in onToggleBluetooth.
		editor.apply();

		SharedPreferences prefs = getSharedPreferences("credentials",
				Context.MODE_PRIVATE);
		String currentDeviceId = prefs.getString("deviceId", "");
		// Only a vehicle whose id equals the stored credential triggers a reconnect. A new
		// vehicle's id is the current time, so it matches only if the stored id is that same
		// string.
		if (currentDeviceId.equals(vehicle.getDeviceId())) {
			try {
				prefs.edit()
						.putString(BTReceiver.BT_ACTIVE_DEVICE,
								bluetoothDeviceAddress).apply();

				// The service is stopped before the vehicle is swapped and the new address
				// connected. Any exception is dropped so that finish still runs.
				GlobalBluetoothManager.getRemoteBluetoothService().stop();

				GlobalBluetoothManager.setVehicle(vehicle);
				GlobalBluetoothManager.getRemoteBluetoothService().connect(
						bluetoothDeviceAddress);
			} catch (Exception e) {
			}
		}

		// Closes this screen after the next activity has been started, so back navigation skips
		// it.
		finish();
	}

}
