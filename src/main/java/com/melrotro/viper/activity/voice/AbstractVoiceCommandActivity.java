/*
 * Base for activities that send one vehicle command and then close. onCreate resolves the selected
 * vehicle through the injected VehicleManager and VehicleStore, and returns to the splash screen
 * if that lookup throws. executeCommand sends whatever command and displayText hold when it is
 * called, with a progress dialog on screen. It uses Bluetooth when the vehicle allows it, the
 * saved state for the vehicle's Bluetooth address reads connected, and the phone's Bluetooth is
 * on. Otherwise it sends through CommandManager to the server. A false or throwing Bluetooth write
 * also falls back to the server.
 */
package com.melrotro.viper.activity.voice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.bluetooth.BluetoothUtilsKt;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class AbstractVoiceCommandActivity extends AbstractSmartstartActivity implements InjectableActivity {

    /**
     * Read right after super.onCreate, so it must already be injected by then.
     */
    @Inject
    VehicleManager vehicleManager;
    @Inject
    CommandManager commandManager;

    protected VehicleCommand command;
    /**
     * Used only in the progress and result messages, so an unset value shows an empty label.
     */
    protected String displayText ="";

    /**
     * Created again on every executeCommand; the success and failure paths dismiss it once a
     * result is known.
     */
    private ProgressDialog progressDialog;
    /**
     * Empty until onCreate resolves it. It is the key for the store lookup and the device id sent
     * with server commands.
     */
    private String deviceId = "";

    /**
     * Stays null if the lookup throws or returns null; executeCommand checks it before choosing a
     * channel.
     */
    private Vehicle vehicle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            deviceId = vehicleManager.getSelectedVehicleDeviceId();

            vehicle = VehicleStore.getDeviceById(deviceId);

        }catch (Exception ex){
            Timber.e(ex, "Error while fetching vehicle.");
            finishActivity();
        }
    }

    /**
     * Opens the splash screen and closes this activity; used when the vehicle can't be resolved or
     * sending a command throws.
     */
    private void finishActivity(){
        startActivity(Henson.with(this).gotoSplashScreenActivity().build());
        finish();
    }

    void executeCommand(){

        try {

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Sending VehicleCommand: " + displayText );
            progressDialog.show();

            // Get bluetooth status
            SharedPreferences settings = getSharedPreferences("bluetooth_devices", Context.MODE_PRIVATE);
            // The preferences file maps a Bluetooth address to a state string. An address with no
            // entry reads as empty, which fails the connected check below.
            String bluetoothState = vehicle != null ? settings.getString(vehicle.getBluetoothAddress(), "") : "";

            if(vehicle != null) {
                // All three conditions must hold to use Bluetooth. For example, a saved connected
                // state with the phone's Bluetooth off still sends through the server.
                if (vehicle.isBluetoothCommunicationEnabled() && bluetoothState.equals("bt_state_connected") && BluetoothUtilsKt.isPhoneBluetoothOn()) {
                    sendBluetoothCommand(command);
                } else {
                    sendCellularCommand(command);
                }
            }else{
                // With no resolved vehicle, the command is reported as failed without being sent
                // anywhere.
                Toast.makeText(getApplicationContext(), "VehicleCommand Failure: " + displayText, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                finish();
            }

        }catch (Exception ex){
            // Any exception while preparing or dispatching the command returns the user to the
            // splash screen.
            finishActivity();
        }

    }

    private void sendBluetoothCommand(VehicleCommand command) {

        try {

            // write reports success as a boolean; a false result and an exception from the write
            // both lead to the server path.
            boolean commandStatus = GlobalBluetoothManager.getRemoteBluetoothService().write(command.getBluetoothCommand());

            try {
                // If the bluetooth command failed, send cellular
                if (!commandStatus) {
                    sendCellularCommand(command);
                }else{
                    Toast.makeText(getApplicationContext(), "VehicleCommand Success: " + displayText, Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    finish();
                }
            }catch (Exception ex){
                Timber.e(ex);
            }
        }catch (Exception ex){
            Timber.e(ex);
            sendCellularCommand(command);
        }

    }

    private void sendCellularCommand(VehicleCommand command) {

        // The subscription is registered with addSubscription. The first callback handles a
        // completed call, and isSuccessful separates a rejected response from an accepted one.
        // Errors raised by the call go to the second callback.
        addSubscription(commandManager.sendCommand(command.getServerCommand(), deviceId).subscribe(response -> {
            if (!response.isSuccessful()) {
                Toast.makeText(getApplicationContext(), "VehicleCommand Failure: " + displayText, Toast.LENGTH_LONG).show();

            }else{
                Toast.makeText(getApplicationContext(), "VehicleCommand Success: " + displayText, Toast.LENGTH_LONG).show();
            }

            // Either outcome of a completed response dismisses the dialog and finishes, so the
            // activity lasts only until the command is answered.
            progressDialog.dismiss();
            finish();
        }, throwable -> {
            Toast.makeText(getApplicationContext(), "VehicleCommand Failure: " + displayText, Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
            finish();
        }));
    }


    @Override
    public int getContentView() {
        return R.layout.activity_voice_commands;
    }
}
