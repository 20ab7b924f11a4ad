/*
 * Implements the per-vehicle Bluetooth settings screen. It covers an app-wide Bluetooth on/off
 * preference, three feature toggles (sleep mode, smart lock, smart key) that each send a text
 * command, an unlink/remove action, and a full-screen smart-key setup dialog. Every command goes
 * through sendUARTCommand, which writes to the shared remote Bluetooth service only when the
 * vehicle's stored connection state is connected and the app flag is on. Toggle visuals and
 * Vehicle flags change only when that write succeeds. Replies come back as broadcasts, and two
 * boolean flags chain them: a smart-lock command answered with "OK" triggers a smart-key status
 * query, whose reply is buffered until it contains ON or OFF.
 */
package com.melrotro.viper.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.melrotro.remote.IRemoteBluetoothService;
import com.melrotro.viper.R;
import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.BTReceiver;
import com.melrotro.viper.utils.BrandUtils;
import com.melrotro.viper.view.AlertRowView;
import com.melrotro.viper.view.ProgressToggleButton;

/**
 * Lifecycle order matters: onCreate resolves the vehicle and builds the rows, onStart registers
 * the reply receiver and sends the smart-lock command, and onPostCreate then sends a status query,
 * so two commands go out on every launch.
 */
public class CarBluetoothSettingsActivity extends AbstractActionBarActivity {

    private static final String		TAG					= "CarBTSettingsActivity";
    /**
     * Identifier from the launching intent, used to look the vehicle up in VehicleStore.
     */
    private String					deviceId			= "";
    private Vehicle					vehicle;
    private SharedPreferences		prefs;
    private TextView				bluetoothTv;
    private TextView				deviceNameTv;
    private ProgressToggleButton	progressToggleButton;
    private TextView				unlinkTv;
    private ToggleButton			bluetoothToggleBtn;
    private AlertRowView			sleepModeRow;
    private AlertRowView			smartKeyRow;
    private AlertRowView			smartLockRow;
    private ProgressToggleButton	smartLockToggleBtn;
    private ProgressToggleButton	sleepModeToggleBtn;
    private ProgressToggleButton	smartKeyToggleBtn;
    private ImageView				mLockIv;
    private ImageView				mUnlockIv;
    private ImageView				mImageViewPerson;
    private ImageView				mImageViewUnlock;
    private ImageView				mImageViewLock;
    private TextView				mTextViewTitle;
    private TextView				mTextViewSubtitle;
    private TextView				mTextViewSpace;
    private TextView				mTextViewSetupTitle;
    private TextView				mTextViewStep2Desc;
    private Toolbar					toolbar;
    private Toolbar					dialogToolbar;
    private boolean					isBluetoothOnly		= false;
    /**
     * Mirrors the "is_app_bluetooth_enabled" preference; sendUARTCommand refuses to write while it
     * is false.
     */
    private boolean					isAppBluetoothEnabled = true;
    private final int				unLockValue			= 255;
    /**
     * Non-null means the receiver is registered; onStart creates it once and onDestroy unregisters
     * it.
     */
    BTSettingsBroadcastReceiver mBTSettingsReciever;
    /**
     * Collects reply fragments between getSmartKeyStatus and the first reply containing ON or OFF;
     * it is null outside that window.
     */
    StringBuffer smartkeyResponse = null;
    /**
     * Set by disableSmartLock; the receiver clears it on the first reply containing "OK" and then
     * sends the status query.
     */
    boolean smartLockcmdSent = false;
    /**
     * True while a status reply from getSmartKeyStatus is awaited; the receiver clears it once ON
     * or OFF is seen.
     */
    boolean smartKeyStatusqCmdSent = false;


    /**
     * Loads the vehicle, fills the toolbar and device rows, restores the app-wide Bluetooth switch
     * and wires the three feature toggles, then dims the feature rows when they cannot be used.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_bluetooth_settings);

        // The same preferences file holds the app flag, the linked device list and per-address
        // connection states read in sendUARTCommand.
        prefs = getSharedPreferences("bluetooth_devices", Activity.MODE_PRIVATE);

        // Without a vehicle the screen cannot work; the return is required because the code below
        // dereferences vehicle unconditionally.
        deviceId = getIntent().getStringExtra("device_id_extra");
        vehicle = VehicleStore.getDeviceById(deviceId);
        if (vehicle == null) {
            finish();
            return;
        }
        // The generic title stays only if no vehicle is set; here vehicle is already known to be
        // non-null, so the car name always replaces it.
        String title = getResources().getString(R.string.bluetooth_car_settings);
        
        if (vehicle != null) {
            title = vehicle.getCarName();
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar_default_viper);
		((TextView) toolbar.findViewById(R.id.toolbar_default_viper_textview_title)).setText(title);
		toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
                // Toggle and unlink actions only change the in-memory Vehicle; this save in the
                // toolbar back handler is the only place this screen persists them.
                vehicle.save();
                finish();
			}
		});

        // Read from the intent but not used elsewhere in this class.
        isBluetoothOnly = getIntent().getBooleanExtra("bluetooth_only_extra", false);

        bluetoothTv = (TextView) findViewById(R.id.bluetooth_tv);
        deviceNameTv = (TextView) findViewById(R.id.device_name_tv);

        unlinkTv = (TextView) findViewById(R.id.unlink_device_tv);
        // Three cases: a linked vehicle shows its name and the unlink action; a Bluetooth-only
        // vehicle shows its name with the action relabelled as remove; any other vehicle hides the
        // action.
        if (vehicle != null) {
            if (vehicle.isBluetoothVehicleLinked()) {
                deviceNameTv.setText(vehicle.getBluetoothName());
                unlinkTv.setVisibility(View.VISIBLE);
            } else if (vehicle.isBluetoothVehicleOnly()) {
                deviceNameTv.setText(vehicle.getBluetoothName());
                unlinkTv.setVisibility(View.VISIBLE);
                unlinkTv.setText(R.string.title_remove);
            } else {
                unlinkTv.setVisibility(View.GONE);
            }
        }

        // bluetooth global 'on' or 'off' toggle button
        bluetoothToggleBtn = (ToggleButton) findViewById(R.id.bluetooth_toggle_btn);
        // Defaults to enabled when the preference has never been written.
        isAppBluetoothEnabled = prefs.getBoolean("is_app_bluetooth_enabled", true);
        bluetoothToggleBtn.setChecked(isAppBluetoothEnabled);

        sleepModeRow = (AlertRowView) findViewById(R.id.activity_car_bluetooth_settings_sleep_mode);
        smartKeyRow = (AlertRowView) findViewById(R.id.activity_car_bluetooth_settings_smartkey);
        smartLockRow = (AlertRowView) findViewById(R.id.activity_car_bluetooth_settings_smartlock);

        sleepModeToggleBtn = sleepModeRow.getAlertToggleBtn();
        smartLockToggleBtn = smartLockRow.getAlertToggleBtn();
        smartKeyToggleBtn = smartKeyRow.getAlertToggleBtn();

        // Listeners must be attached before the check below, because disableBluetoothRows works by
        // clearing them again.
        setupToggleButtons();


        // Rows are dimmed and inert when the vehicle has no Bluetooth association or the phone's
        // adapter is switched off.
        if (!(vehicle.isBluetoothVehicleOnly() || vehicle.isBluetoothVehicleLinked())
                || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            disableBluetoothRows();
        }
    }


    /**
     * Sets each toggle from the matching Vehicle flag and attaches its click handler; also called
     * from enableBluetoothRows, which resets the visuals from the vehicle each time.
     */
    private void setupToggleButtons() {
        sleepModeToggleBtn.changeState(vehicle.isSleepModeSet());
        sleepModeToggleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Only an unchecked toggle reacts, through a confirmation dialog; clicking a
                // checked sleep-mode toggle does nothing here.
                if (!sleepModeToggleBtn.isChecked()){
                    new AlertDialog.Builder(CarBluetoothSettingsActivity.this)
                            .setTitle(getResources().getString(R.string.bluetooth_sleep_mode))
                            .setMessage(getResources().getString(R.string.bluetooth_sleep_mode_confirmation))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The toggle and vehicle flag turn on only if the write
                                    // actually happened; a refused or failed send leaves both
                                    // unchanged.
                                    boolean commandSent = sendUARTCommand("sleep");
                                    if (commandSent) {
                                        sleepModeToggleBtn.changeState(true);
                                        vehicle.setIsSleepModeSet(true);
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining forces the toggle back to off.
                                    sleepModeToggleBtn.changeState(false);
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                }
            }
        });

        smartLockToggleBtn.changeState(vehicle.isSmartLockSet());
        smartLockToggleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String command = "";
                // The handler treats isChecked() as the state before this click: unchecked sends
                // the enabling command, checked sends the disabling one.
                if (!smartLockToggleBtn.isChecked()) {
                    //OnClick to set the smartLock
                    command = "setpkesl,1,2";
                } else {
                    //OnClick to unset the smartLockStatus
                    command = "setpkesl,0,0";
                }

                boolean commandSent = sendUARTCommand(command);

                if (commandSent) {
                    // The new state is the inverse of the prior one and is applied only after a
                    // successful send; for example, unchecked plus a successful write gives true
                    // for both the button and the vehicle.
                    boolean isChecked = !smartLockToggleBtn.isChecked() ? true : false;
                    smartLockToggleBtn.changeState(isChecked);
                    vehicle.setIsSmartLockSet(isChecked);
                }
            }
        });

        smartKeyToggleBtn.changeState(vehicle.isSmartKeySet());
        smartKeyToggleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String command = "";

                if (!smartKeyToggleBtn.isChecked()) {
                    //OnClick to set the smartkey to 1
                    command = "setpke1";
                } else {
                    // OnClick to set the smartkey to 0
                    command = "setpke0";
                }
                boolean commandSent = sendUARTCommand(command);
                if (commandSent) {
                    boolean isChecked = !smartKeyToggleBtn.isChecked() ? true : false;
                    smartKeyToggleBtn.changeState(isChecked);
                    vehicle.setIsSmartKeySet(isChecked);
                }

            }
        });
    }

    /**
     * Dims the three rows to half opacity and detaches every click handler attached by
     * setupToggleButtons and enableBluetoothRows, so nothing in the rows can send commands.
     */
    private void disableBluetoothRows() {
        Float opacity = new Float(0.5);
        sleepModeRow.setAlpha(opacity);
        smartKeyRow.setAlpha(opacity);
        smartLockRow.setAlpha(opacity);

        smartKeyRow.setOnClickListener(null);
        smartKeyToggleBtn.setOnClickListener(null);
        smartLockToggleBtn.setOnClickListener(null);
        sleepModeToggleBtn.setOnClickListener(null);
    }

    /**
     * Reverses disableBluetoothRows: re-attaches the toggle handlers, restoring their states from
     * the vehicle, and restores full opacity.
     */
    private void enableBluetoothRows() {
        setupToggleButtons();

        // The smart-key row's click handler that opens the setup dialog is attached only here, not
        // in onCreate.
        smartKeyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onSmartKeyClick(v);
            }
        });

        Float opacity = new Float(1.0);
        sleepModeRow.setAlpha(opacity);
        smartKeyRow.setAlpha(opacity);
        smartLockRow.setAlpha(opacity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //Bluetooth DEVICE RECEIVED MESSAGES
        if (mBTSettingsReciever == null) {
            mBTSettingsReciever = new BTSettingsBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter("com.norlera.viper.inputstream");
            registerReceiver(mBTSettingsReciever, intentFilter);
        }

        setToggleButtonOff();
        disableSmartLock();
    }

    private void setToggleButtonOff() {
    }

    /**
     * Sends the disabling smart-lock command on every start. The flag is raised before the send so
     * the receiver can chain the status query off the "OK" reply; if the send fails, the flag
     * stays raised until some later "OK" arrives.
     */
    private void disableSmartLock() {
        String command = "setpkesl,0,0";
        smartLockcmdSent = true;
        sendUARTCommand(command);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters the receiver that onStart registered, so the activity is not leaked after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mBTSettingsReciever != null) {
            unregisterReceiver(mBTSettingsReciever);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request code re-enables the rows; other results are ignored.
        if(requestCode == 33) {
            enableBluetoothRows();
        }
    }

    /**
     * Uses the switch's checked state after the click to enable or disable the rows, then stores
     * the flag that sendUARTCommand checks.
     */
    public void onToggleBluetooth(final View view) {
        SharedPreferences.Editor editor = prefs.edit();

        if (bluetoothToggleBtn.isChecked() == true) {
            enableBluetoothRows();
            isAppBluetoothEnabled = true;
        }
        else {
            disableBluetoothRows();
            isAppBluetoothEnabled = false;
        }

        editor.putBoolean("is_app_bluetooth_enabled", isAppBluetoothEnabled);
        // commit writes synchronously, so the stored flag is updated before this method returns.
        editor.commit();
    }

    /**
     * For a linked vehicle, this clears the link and all feature flags in place. Otherwise it asks
     * for confirmation and deletes the whole vehicle.
     */
    public void onUnlinkClick(final View view) {

        if (vehicle.isBluetoothVehicleLinked()) {
            String linkedDevices = prefs.getString("linked_bluetooth_devices", "");

            SharedPreferences.Editor editor = prefs.edit();
            // The linked list is a single string; replace removes every occurrence of this
            // vehicle's Bluetooth name as a plain substring and leaves any surrounding separators.
            editor.putString("linked_bluetooth_devices",  linkedDevices.replace(vehicle.getBluetoothName(), ""));
            editor.apply();

            // These changes stay in memory until vehicle.save() runs from the toolbar back
            // handler.
            vehicle.setBluetoothVehicleLinked(false);
            vehicle.setBluetoothName("");
            vehicle.setBluetoothAddress("");
            vehicle.setIsSmartKeySet(false);
            vehicle.setIsSmartLockSet(false);
            vehicle.setIsSleepModeSet(false);
            deviceNameTv.setText(getResources().getString(R.string.title_not_linked));
            unlinkTv.setVisibility(View.GONE);
            disableBluetoothRows();
        }
        else {
            // The unlink view is visible for an unlinked vehicle only when it is Bluetooth-only,
            // so in practice this branch removes such a vehicle.
            new AlertDialog.Builder(this)
            .setTitle("Alert")
            .setMessage("Are you sure you want to remove this device?")
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which) { //delete device from disk and list

                    //Deleting linked device address from shared preferences
                    String linkedDevices = prefs.getString("linked_bluetooth_devices", "");

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("linked_bluetooth_devices",  linkedDevices.replace(vehicle.getBluetoothName(), ""));
                    editor.apply();

                    // After deletion, the remaining vehicle count picks the destination screen.
                    VehicleStore.deleteDevice(vehicle.getDeviceId());
                    // With no vehicles left, the stored current device id and car name are blanked
                    // and the walled-garden screen opens; otherwise the settings screen opens.
                    if(VehicleStore.getDevicesAll().size() == 0) {
                        //Nullify deviceId if no more devices are left
                        SharedPreferences prefsCar = CarBluetoothSettingsActivity.this.getSharedPreferences("credentials", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editorCar = prefsCar.edit();
                        editorCar.putString("deviceId", "");
                        editorCar.putString("carName", "");
                        editorCar.apply();
                        Intent intent = new Intent(CarBluetoothSettingsActivity.this, WalledGardenActivity.class);
                        startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(CarBluetoothSettingsActivity.this, SettingsActivity.class);
                        startActivity(intent);
                    }
                    // Closes this screen on both paths, since its vehicle no longer exists.
                    finish();
                }
            })
            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which) { // do nothing
                }
            })
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
        }
    }

    public void onPairBluetoothClick(final View view) {

    }

    /**
     * Shows the smart-key setup as a full-screen dialog, starting at step 1; its views are kept in
     * fields so showStep1 and showStep2 can switch them.
     */
    public void onSmartKeyClick(final View view) {
        final Dialog dialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.activity_smartkey_settings);

        // Reassigns the toolbar field to the dialog's toolbar, so after this the field no longer
        // refers to the activity's own toolbar.
        toolbar = (Toolbar) dialog.findViewById(R.id.toolbar_default_viper);
        ((TextView) toolbar.findViewById(R.id.toolbar_default_viper_textview_title)).setText(vehicle.getCarName());
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });

        mTextViewSetupTitle = (TextView) dialog.findViewById(R.id.lbl_setup_smartkey_title);
        mTextViewSetupTitle.setText(BrandUtils.getBrandedString(this, R.string.setup_smartkey_title));

        mTextViewStep2Desc = (TextView) dialog.findViewById(R.id.lbl_setup_smartkey_step2_desc);
        mTextViewStep2Desc.setText(BrandUtils.getBrandedString(this, R.string.setup_smartkey_prompt2));

        mTextViewTitle = (TextView) dialog.findViewById(R.id.activity_smartkey_settings_textview_title);
        mTextViewSubtitle = (TextView) dialog.findViewById(R.id.activity_smartkey_settings_textview_subtitle);
        mTextViewSpace = (TextView) dialog.findViewById(R.id.activity_smartkey_settings_textview_space);

        mImageViewLock = (ImageView) dialog.findViewById(R.id.activity_smartkey_settings_imageview_lock);
        mImageViewUnlock = (ImageView) dialog.findViewById(R.id.activity_smartkey_settings_imageview_unlock);

        mUnlockIv = (ImageView) dialog.findViewById(R.id.activity_smartkey_settings_unlock_btn);
        // Pressing unlock moves the dialog to step 2 and sends the setup command.
        mUnlockIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Step 2 is shown before the send and regardless of its result, while the toggle
                // and vehicle flag change only on success.
                showStep2();
                String command = "setpkem,2";
                boolean commandSent = sendUARTCommand(command);
                if (commandSent) {
                    smartKeyToggleBtn.changeState(true);
                    vehicle.setIsSmartKeySet(true);
                }
            }
        });

        mImageViewPerson = (ImageView) dialog.findViewById(R.id.activity_smartkey_settings_imageview_person);

        // Each time the dialog opens it starts again at step 1.
        showStep1();
        dialog.show();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    /**
     * Runs after onStart, so this status query follows the smart-lock command sent there.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sent without raising smartKeyStatusqCmdSent or creating a buffer, so the receiver's
        // status branch does not parse its reply.
        sendUARTCommand("setpkeq");
    }

    /**
     * Step 1 shows only the person image and spacer; the title and subtitle keep their space while
     * hidden, and the lock images collapse.
     */
    private void showStep1(){
        mImageViewPerson.setVisibility(View.VISIBLE);
        mTextViewSpace.setVisibility(View.VISIBLE);

        mTextViewTitle.setVisibility(View.INVISIBLE);
        mTextViewSubtitle.setVisibility(View.INVISIBLE);
        mImageViewUnlock.setVisibility(View.GONE);
        mImageViewLock.setVisibility(View.GONE);
    }

    /**
     * Step 2 is the inverse of step 1: the person image collapses, the spacer stays invisible, and
     * the title, subtitle and both lock images appear.
     */
    private void showStep2(){
        mImageViewPerson.setVisibility(View.GONE);
        mTextViewSpace.setVisibility(View.INVISIBLE);

        mTextViewTitle.setVisibility(View.VISIBLE);
        mTextViewSubtitle.setVisibility(View.VISIBLE);
        mImageViewUnlock.setVisibility(View.VISIBLE);
        mImageViewLock.setVisibility(View.VISIBLE);
    }

    /**
     * Integer.toHexString gives lowercase hex without padding or prefix; for example, 255 gives
     * "ff" and 10 gives "a".
     */
    private String decimaltohexadecimal(int unlockValue) {
        String binstring=Integer.toHexString(unlockValue);
        StringBuilder msgtoSend = new StringBuilder();
        msgtoSend.append(binstring);
        return msgtoSend.toString();
    }

    /**
     * Returns true only when the write call completed without throwing; a missing service returns
     * false silently, and a disconnected device or disabled app flag returns false after an alert.
     */
    private boolean sendUARTCommand(String command) {
        boolean commandSent = false;
        IRemoteBluetoothService bluetoothService = ViperApplication.getBluetoothService();
        try {
            if (bluetoothService != null) {
                SharedPreferences pref = getSharedPreferences("bluetooth_devices", Activity.MODE_PRIVATE);
                // Connection state is stored per vehicle, keyed by its Bluetooth address.
                String btState = pref.getString(vehicle.getBluetoothAddress(),"");

                // Either a non-connected state or the app-wide switch being off blocks the send;
                // both dialog buttons only dismiss it.
                if ( (! btState.equals(BTReceiver.BT_STATE_CONNECTED)) || (! isAppBluetoothEnabled) ) {
                    new AlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.bluetooth_title))
                            .setMessage("Bluetooth device not connected.  Please try again.")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
                else {
                    // Fetches the service again from ViperApplication rather than using the local
                    // reference checked above.
                    ViperApplication.getBluetoothService().write(command);
                    commandSent = true;
                }
            }
        } catch (Exception e) {
            // Any exception from the preference lookup or the write is logged, and the method
            // returns false.
            Log.e(TAG, "Failed to send bluetooth command: " + command, e);
        }

        return commandSent;
    }

    /**
     * Handles device replies delivered as broadcasts carrying the text in the "INPUT_STREAM"
     * extra; registered in onStart.
     */
    private class BTSettingsBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The action is checked again case-insensitively even though the filter already
            // restricts it.
            if (intent.getAction() != null && intent.getAction().equalsIgnoreCase
                    ("com.norlera.viper.inputstream")) {
                Log.d(TAG,"Reading the response from the BT device");
                String response = intent.getStringExtra("INPUT_STREAM");
                Log.d(TAG, "smartLockCmdSent: " + smartLockcmdSent);
                // Chains the status query only after the smart-lock command is acknowledged;
                // replies without "OK" leave the flag raised.
                if(smartLockcmdSent) {
                    if(response.contains("OK")){
                    Log.d(TAG, "Sending smartkey status check command.. ");
                    getSmartKeyStatus();
                    smartLockcmdSent = false;
                    }
                }
                Log.d(TAG, "smartKeyStatusqCmdSent: " + smartKeyStatusqCmdSent);
                // A status reply may arrive in pieces, so fragments are appended until the buffer
                // contains ON or OFF.
                if (smartKeyStatusqCmdSent) {
                    Log.d(TAG, "smartkey status: " + response);
                    // This relies on getSmartKeyStatus having created the buffer before raising
                    // the flag.
                    smartkeyResponse.append(response);

                    // ON is tested first, so a buffer containing both is read as on; on a match,
                    // the toggle and vehicle update and the flag and buffer reset. For example,
                    // fragments "O" then "N" build "ON" on the second broadcast.
                    if(smartkeyResponse != null && smartkeyResponse.toString().contains("ON")){
                        Log.d(TAG, "smartkey status on");
                        smartKeyToggleBtn.changeState(true);
                        vehicle.setIsSmartKeySet(true);
                        smartKeyStatusqCmdSent = false;
                        smartkeyResponse = null;
                    } else if(smartkeyResponse != null && smartkeyResponse.toString().contains("OFF")) {
                        Log.d(TAG, "smartkey status off");
                        smartKeyToggleBtn.changeState(false);
                        vehicle.setIsSmartKeySet(false);
                        smartKeyStatusqCmdSent = false;
                        smartkeyResponse = null;
                    }
                }
            }
        }
    }

    /**
     * Queries the smart-key status. Called from the receiver once the smart-lock command returns
     * "OK".
     */
    public void getSmartKeyStatus(){
        String passiveEntryStatus = "setpkeq";

        smartKeyStatusqCmdSent = true;
        // The flag and a fresh buffer are set before sending so a fast reply is captured; if the
        // send fails, they stay set and a later reply will still be parsed.
        smartkeyResponse = new StringBuffer();
        boolean commandSent = sendUARTCommand(passiveEntryStatus);

        if (commandSent) {
            Log.d(TAG,"command sent: "+commandSent);
        }
    }
}
