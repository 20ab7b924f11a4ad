/*
 * Lets the user pick a paired Bluetooth device and attach it to a vehicle record. onCreate fills
 * the paired list with "name\naddress" rows. Tapping a row splits that text into
 * bluetoothDeviceName and bluetoothDeviceAddress, hides the list, and shows either the
 * existing-vehicle picker or the new-vehicle form, depending on a toggle. An image picked through
 * the image chooser is kept in vehicleImageURI. onSaveVehicleClick writes the stored name, address
 * and image into a selected or newly built Vehicle, then opens the settings screen. A broadcast
 * receiver collects discovery results into a second list and restores the title when discovery
 * ends.
 */
package com.melrotro.viper.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.kbeanie.imagechooser.api.utils.ImageChooserBuilder;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.SettingsActivity;
import com.melrotro.viper.application.passcode.ApplicationLockManager;
import com.melrotro.viper.bluetooth.logger.Log;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.view.VehicleSelectionView;

import java.util.Set;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists paired Bluetooth devices. When a device is chosen by the user, it can
 * be linked to an existing vehicle or saved as a new Bluetooth-only vehicle.
 */
public class BluetoothDeviceListActivity extends Activity implements ImageChooserListener
{
	// TAG
	private static final String			TAG							= "BluetoothDeviceListActivity";

	// Intent extra key for a device address
	public static String				EXTRA_DEVICE_ADDRESS		= "device_address";

	/**
	 * Empty until a device row is tapped; onSaveVehicleClick copies whatever these hold at save
	 * time into the Vehicle.
	 */
	private String						bluetoothDeviceName			= "";
	private String						bluetoothDeviceAddress		= "";

	// Member fields
	private BluetoothAdapter			mBtAdapter;
	/**
	 * Holds one "name\naddress" string per bonded device, or the single none_paired placeholder
	 * row.
	 */
	private ArrayAdapter<String>		pairedDevicesArrayAdapter;
	/**
	 * Filled by the broadcast receiver with devices found during discovery that are not yet
	 * bonded.
	 */
	private ArrayAdapter<String>		mNewDevicesArrayAdapter;
	private ListView					pairedListView;

	/**
	 * Shows the chosen device name; tapping it undoes the selection and brings the paired list
	 * back.
	 */
	private TextView					deviceName;
	private ToggleButton				bluetoothToggleBtn;

	/**
	 * These three layouts are switched by the device click listener, the name view and
	 * existingVehicleToggle; at most one of the two form panels is visible at a time.
	 */
	private RelativeLayout				existingVehicleToggleLayout;
	private LinearLayout				bluetoothOnlyLayout;
	private LinearLayout				existingVehiclesLayout;
	private ToggleButton				existingVehicleToggle;
	private ImageView					vehicleImageView;
	private EditText					vehicleNameEdit;
	private ListView					vehicleList;

	/**
	 * Rebuilt on each image-dialog choice and reused by onActivityResult, which needs the same
	 * request code the chooser was started with.
	 */
	private ImageChooserManager			imageChooserManager;

	/**
	 * The on-click listener for all devices in the ListViews
	 */
	private AdapterView.OnItemClickListener	mDeviceClickListener	= new AdapterView.OnItemClickListener()
																		{
																			// Parses the tapped row back into a name and
																			// address, then switches the screen from the device
																			// list to the linking form.
																			@Override
																			public void onItemClick(
																				AdapterView<?> av,
																				View v,
																				int arg2,
																				long arg3)
																			{
																				// Cancel discovery because it's costly
																				mBtAdapter.cancelDiscovery();

																				// The device MAC address is the last 17 chars in the View, the name precedes the line break
																				String info = ((TextView) v).getText().toString();
																				// The placeholder row carries no device to link.
																				if (info.equals(getResources().getText(R.string.none_paired).toString())) return;
																				// A MAC address is 17 characters, and the newline
																				// before it makes 18. For "Car\n" followed by a
																				// 17-character address the text is 21 long, so
																				// substring(0, 3) gives "Car".
																				bluetoothDeviceName = info.substring(0, info.length() - 18);
																				bluetoothDeviceAddress = info
																					.substring(info.length() - 17);

																				// Tapping this name view later reverses every
																				// visibility change made below.
																				deviceName.setText(bluetoothDeviceName);
																				deviceName.setVisibility(View.VISIBLE);
																				pairedListView.setVisibility(View.GONE);

																				// Reopens whichever form panel matches the toggle's
																				// current state, so the user's last choice is kept
																				// after going back to the list.
																				existingVehicleToggleLayout.setVisibility(View.VISIBLE);

																				if (existingVehicleToggle.isChecked())
																					existingVehiclesLayout.setVisibility(View.VISIBLE);
																				else bluetoothOnlyLayout.setVisibility(View.VISIBLE);

																			}
																		};

	/**
	 * The BroadcastReceiver that listens for discovered devices and
	 * changes the title when discovery is finished
	 */
	private final BroadcastReceiver		mReceiver					= new BroadcastReceiver()
																		{
																			// One receiver handles both registered actions:
																			// found devices and the end of discovery.
																			@Override
																			public void onReceive(
																				Context context,
																				Intent intent)
																			{
																				// Only ACTION_FOUND and ACTION_DISCOVERY_FINISHED
																				// are registered, so any other action matches
																				// neither branch and does nothing.
																				String action = intent
																					.getAction();

																				// When discovery finds a device
																				if (BluetoothDevice.ACTION_FOUND
																					.equals(action))
																				{
																					// Get the BluetoothDevice object from the Intent
																					BluetoothDevice device = intent
																						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
																					// If it's already paired, skip it, because it's been listed already
																					if (device
																						.getBondState() != BluetoothDevice.BOND_BONDED)
																					{
																						// Uses the same "name\naddress" format as the paired
																						// rows.
																						mNewDevicesArrayAdapter
																							.add(device
																								.getName() + "\n" + device.getAddress());
																					}
																					// When discovery is finished, change the Activity title
																				}
																				else
																					if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
																						.equals(action))
																					{
																						// Undoes the scanning title and spinner that
																						// doDiscovery set.
																						setProgressBarIndeterminateVisibility(false);
																						setTitle(getString(
																							R.string.select_device)
																							.toUpperCase());
																						// An empty result still leaves one visible row, the
																						// none_found text.
																						if (mNewDevicesArrayAdapter
																							.getCount() == 0)
																						{
																							String noDevices = getResources()
																								.getText(
																									R.string.none_found)
																								.toString();
																							mNewDevicesArrayAdapter
																								.add(noDevices);
																						}
																					}
																			}
																		};

	/**
	 * Builds both device adapters, fills the paired list, registers the discovery receiver and
	 * wires the linking form, whose vehicle list reads from VehicleStore.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature must run before setContentView, which is why the window setup comes
		// first below.
		super.onCreate(savedInstanceState);

		// Setup the window
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_device_list);

		// Set result CANCELED in case the user backs out
		setResult(Activity.RESULT_CANCELED);

		// Initialize array adapters. One for already paired devices and
		// one for newly discovered devices
		pairedDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
		// Rows use R.layout.device_name, which the click listener casts straight to a TextView.
		mNewDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);

		// Get the local Bluetooth adapter
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();

		// getDefaultAdapter returns null when the device has no Bluetooth hardware. The paired
		// list is then left unassigned, and the toggle below shows off.
		if (mBtAdapter != null)
		{
			// Get a set of currently paired devices
			Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();

			pairedListView = (ListView) findViewById(R.id.paired_devices);
			pairedListView.setAdapter(pairedDevicesArrayAdapter);
			pairedListView.setOnItemClickListener(mDeviceClickListener);

			// With at least one bonded device, the section title is shown and one row per device
			// is added. Otherwise a single placeholder row is added, which the click listener
			// ignores.
			if (pairedDevices.size() > 0)
			{
				findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
				for (BluetoothDevice device : pairedDevices)
				{
					// This format is what the click listener's substring offsets depend on.
					pairedDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
				}
			}
			else
			{
				// Comparing against this same resource string is how the click listener recognises
				// the placeholder row.
				String noDevices = getResources().getText(R.string.none_paired).toString();
				pairedDevicesArrayAdapter.add(noDevices);
			}

			// Called after the rows are added, so the helper sizes the list from the rows it will
			// actually show.
			AppUtils.setListViewHeightBasedOnChildren(pairedListView);
		}

		// Register for broadcasts when a device is discovered
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		// Registered twice with two filters. The single unregisterReceiver call in onDestroy
		// removes both registrations.
		registerReceiver(mReceiver, filter);

		// Register for broadcasts when discovery has finished
		filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(mReceiver, filter);

		// The back button only finishes the activity, so the RESULT_CANCELED set above is what the
		// caller receives.
		ImageButton mImageButtonBack = (ImageButton) findViewById(R.id.activity_device_list_imagebutton_back);

		mImageButtonBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		bluetoothToggleBtn = (ToggleButton) findViewById(R.id.bluetooth_toggle_btn);
		// The toggle reflects the adapter's state at creation; onToggleBluetooth acts on it
		// afterwards.
		if (mBtAdapter == null || !mBtAdapter.isEnabled()) bluetoothToggleBtn.setChecked(false);
		else bluetoothToggleBtn.setChecked(true);

		deviceName = (TextView) findViewById(R.id.device_name_tv);
		// Returns to the device list without clearing bluetoothDeviceName or
		// bluetoothDeviceAddress; a new tap overwrites them.
		deviceName.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				deviceName.setVisibility(View.GONE);
				existingVehicleToggleLayout.setVisibility(View.GONE);
				bluetoothOnlyLayout.setVisibility(View.GONE);
				existingVehiclesLayout.setVisibility(View.GONE);
				pairedListView.setVisibility(View.VISIBLE);
			}
		});

		// Assigned after the listeners that use them are created, which works because those
		// listeners run only on later user input.
		existingVehicleToggleLayout = (RelativeLayout) findViewById(R.id.existing_vehicle_toggle_layout);
		bluetoothOnlyLayout = (LinearLayout) findViewById(R.id.bluetooth_only_layout);
		existingVehiclesLayout = (LinearLayout) findViewById(R.id.existing_vehicles_layout);
		existingVehicleToggle = (ToggleButton) findViewById(R.id.existing_vehicle_toggle_btn);
		// Checked shows the existing-vehicle list; unchecked shows the new-vehicle name and image
		// form.
		existingVehicleToggle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (existingVehicleToggle.isChecked())
				{
					bluetoothOnlyLayout.setVisibility(View.GONE);
					existingVehiclesLayout.setVisibility(View.VISIBLE);
				}
				else
				{

					bluetoothOnlyLayout.setVisibility(View.VISIBLE);
					existingVehiclesLayout.setVisibility(View.GONE);
				}
			}
		});

		vehicleImageView = (ImageView) findViewById(R.id.vehicle_iv);
		vehicleNameEdit = (EditText) findViewById(R.id.vehicle_name_edit);

		vehicleList = (ListView) findViewById(R.id.activity_settings_vehicle_list_view);
		// Single choice lets onSaveVehicleClick read the selected row through
		// getCheckedItemPosition.
		vehicleList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

		// The adapter field is set by its initializer when the activity object is constructed, so
		// it is already non-null here.
		vehicleList.setAdapter(adapter);

		AppUtils.setListViewHeightBasedOnChildren(vehicleList);
	}

	/**
	 * Ending discovery and unregistering the receiver here stops discovery broadcasts from
	 * reaching the destroyed activity.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Make sure we're not doing discovery anymore
		if (mBtAdapter != null)
		{
			mBtAdapter.cancelDiscovery();
		}

		// Unregister broadcast listeners
		this.unregisterReceiver(mReceiver);
	}

	/**
	 * Wraps the base context so the font library can apply its styling to views inflated by this
	 * activity.
	 */
	@Override
	protected void attachBaseContext(Context newBase)
	{
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	/**
	 * Start device discover with the BluetoothAdapter
	 */
	private void doDiscovery()
	{
		// Restarts discovery from scratch. Found devices arrive through mReceiver, and
		// ACTION_DISCOVERY_FINISHED resets the title and spinner set here.
		Log.d(TAG, "doDiscovery()");

		// Indicate scanning in the title
		setProgressBarIndeterminateVisibility(true);
		setTitle(getString(R.string.scanning).toUpperCase());

		// If we're already discovering, stop it
		if (mBtAdapter.isDiscovering())
		{
			mBtAdapter.cancelDiscovery();
		}

		// Request discover from BluetoothAdapter
		mBtAdapter.startDiscovery();
	}

	/**
	 * Opens the image-source dialog. Whichever option is picked, the chosen code becomes the
	 * chooser's request code, which onActivityResult later matches.
	 */
	public void onEditVehicleImageClick(View view)
	{
		ImageChooserBuilder dialogBuilder = new ImageChooserBuilder(this, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				//Pause locking as we open another app
				ApplicationLockManager.getInstance().setExtendedTimeout();

				// The dialog's 291 selects request code 291; any other value selects 294.
				if (which == 291)
				{
					imageChooserManager = new ImageChooserManager(BluetoothDeviceListActivity.this, 291);
					imageChooserManager.setImageChooserListener(BluetoothDeviceListActivity.this);
					try
					{
						imageChooserManager.choose();
					}
					catch (Exception e)
					{
					}
				}
				else
				{
					imageChooserManager = new ImageChooserManager(BluetoothDeviceListActivity.this, 294);
					imageChooserManager.setImageChooserListener(BluetoothDeviceListActivity.this);
					try
					{
						imageChooserManager.choose();
					}
					catch (Exception e)
					{
					}
				}
			}

		});

		dialogBuilder.create();
		dialogBuilder.show();
	}

	/**
	 * With no adapter the toggle has no effect. Otherwise it enables or disables the adapter to
	 * match the button's new state.
	 */
	public void onToggleBluetooth(View v)
	{
		if (mBtAdapter == null) return;
		if (bluetoothToggleBtn.isChecked()) mBtAdapter.enable();
		else mBtAdapter.disable();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK)
		{
			// Request codes used by the image chooser
			if (requestCode == 291 || requestCode == 294)
			{
				// A manager exists only if this instance opened the chooser. When it is null, one
				// is rebuilt with the returned request code so submit can still deliver the image
				// to onImageChosen.
				if (imageChooserManager == null)
				{
					imageChooserManager = new ImageChooserManager(this, requestCode);
					imageChooserManager.setImageChooserListener(this);
				}
				imageChooserManager.submit(requestCode, data);
			}
		}
	}

	private Uri vehicleImageURI = null;

	/**
	 * The view update is posted through runOnUiThread, so the image view is only touched on the UI
	 * thread whichever thread the chooser calls back on.
	 */
	@Override
	public void onImageChosen(final ChosenImage image)
	{
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if (image != null)
				{
					// The original file path is kept as a URI in vehicleImageURI and is saved as
					// the thumbnail only when onSaveVehicleClick runs.
					Uri uri = Uri.parse(image.getFilePathOriginal());
					vehicleImageURI = uri;
					vehicleImageView.setImageURI(uri);
				}
			}

		});

	}

	@Override
	public void onError(String arg0)
	{
	}

	/**
	 * Backs the existing-vehicle list. Each count and item call queries VehicleStore for the
	 * current account, so rows follow the store's order at the moment of the call.
	 */
	ListAdapter	adapter	= new ListAdapter()
						{
							@Override
							public boolean areAllItemsEnabled()
							{
								return true;
							}

							@Override
							public boolean isEnabled(int i)
							{
								return true;
							}

							@Override
							public void registerDataSetObserver(DataSetObserver dataSetObserver)
							{
							}

							@Override
							public void unregisterDataSetObserver(DataSetObserver dataSetObserver)
							{
							}

							@Override
							public int getCount()
							{
								// This count and the item lookup below read the same store query,
								// so each position maps to the same Vehicle that
								// onSaveVehicleClick fetches by index.
								return VehicleStore.getDevicesAll(UserStore.getInstance().getUserAccountId()).size();
							}

							@Override
							public Object getItem(int position)
							{
								return VehicleStore.getDevicesAll(UserStore.getInstance().getUserAccountId()).get(position);
							}

							@Override
							public long getItemId(int position)
							{
								return 0;
							}

							@Override
							public boolean hasStableIds()
							{
								return false;
							}

							@Override
							public View getView(final int position, View convertView, ViewGroup parent)
							{
								// A new row view is built on every call; convertView is not
								// reused.
								final VehicleSelectionView vehicleInfoView = new VehicleSelectionView(BluetoothDeviceListActivity.this);
								vehicleInfoView.setVehicleInfo((Vehicle) getItem(position));
								vehicleInfoView.setOnClickListener(new View.OnClickListener()
								{

									@Override
									public void onClick(View view)
									{
										// Marks the row as checked in the ListView so that
										// onSaveVehicleClick can find it by position.
										vehicleList.setItemChecked(position, true);
										vehicleInfoView.setChecked(true);
									}
								});

								return vehicleInfoView;
							}

							@Override
							public int getItemViewType(int position)
							{
								return 1;
							}

							@Override
							public int getViewTypeCount()
							{
								return 1;
							}

							@Override
							public boolean isEmpty()
							{
								return false;
							}
						};

	/**
	 * Saves either a link to the checked existing vehicle or a new Bluetooth-only vehicle, then
	 * goes to the settings screen.
	 */
	public void onSaveVehicleClick(View view)
	{
		if (existingVehicleToggle.isChecked())
		{
			// Update Existing Vehicle Record

			int position = vehicleList.getCheckedItemPosition();
			// No vehicle selected yet
			if (position == ListView.INVALID_POSITION) return;

			// Indexes the same store list the adapter showed, so the position picks the vehicle in
			// the checked row.
			Vehicle vehicle = VehicleStore.getDevicesAll(UserStore.getInstance().getUserAccountId()).get(position);
			vehicle.setBluetoothName(bluetoothDeviceName);
			vehicle.setBluetoothAddress(bluetoothDeviceAddress);
			// A linked existing vehicle is marked as not Bluetooth-only, unlike the new record
			// built in the other branch.
			vehicle.setBluetoothVehicleOnly(false);
			vehicle.setBluetoothVehicleLinked(true);

			//Updating thumbnail
			if (vehicleImageURI != null) vehicle.setThumbnail(vehicleImageURI.toString());
			// An existing thumbnail is replaced only when an image was chosen on this screen.
			vehicle.save();

		}
		else
		{
			// Create New Vehicle Record 
			Vehicle vehicle = new Vehicle();
			vehicle.setName(vehicleNameEdit.getText().toString());
			// The device id is the typed name with "1" appended, so "Truck" becomes "Truck1"; an
			// empty name gives "1".
			vehicle.setDeviceId(vehicleNameEdit.getText().toString() + "1");
			vehicle.setBluetoothName(bluetoothDeviceName);
			vehicle.setBluetoothAddress(bluetoothDeviceAddress);
			vehicle.setBluetoothVehicleOnly(true);

			//Setting thumbnail
			if (vehicleImageURI != null) vehicle.setThumbnail(vehicleImageURI.toString());
			// The account id comes from the current user record, while the adapter's lookup uses
			// getUserAccountId.
			vehicle.setAccountId(UserStore.getInstance().get().getAccountId());

			vehicle.save();
		}

		// Opens the settings screen and removes this activity from the back stack, in both
		// branches.
		Intent intent = new Intent(this, SettingsActivity.class);
		startActivity(intent);
		finish();
	}

}
