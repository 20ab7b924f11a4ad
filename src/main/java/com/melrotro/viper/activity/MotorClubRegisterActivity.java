/*
 * Lets the user edit a vehicle's name, VIN, year, make and model and submit it for motor club
 * registration. onCreate wires a barcode scan button and the back toolbar, then fills the fields
 * from the VehicleStore vehicle named by the "device_id_extra" extra. A scan result comes back
 * through onActivityResult and overwrites only the VIN field. onMotorClubRegisterClick writes all
 * five fields back to the same stored vehicle, marks it with status "2", saves it, starts an
 * UpdateAsset task with the stored session id and closes the screen.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melrotro.viper.R;
import com.melrotro.viper.asynctask.UpdateAsset;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.BrandUtils;

public class MotorClubRegisterActivity extends AbstractActionBarActivity {
    private static final String TAG = "MCRegisterActivity";

    private EditText vehicleName;
    private EditText vehicleVin;
    private EditText vehicleYear;
    private EditText vehicleMake;
    private EditText vehicleModel;
    Toolbar toolbar;
    private Button scanButton;

    /**
     * Read once in onCreate and reused on submit to look the same vehicle up again.
     */
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motor_club_register);

        //Initialize Barcode Scan Button Listener
        scanButton = (Button) findViewById(R.id.activity_motor_club_register_scan_button);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses a custom capture screen and an empty prompt; the scan result does not come
                // back here but arrives later in onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(MotorClubRegisterActivity.this);
                integrator.setCaptureActivity(BarCodeActivity.class);
                integrator.setPrompt("");
                integrator.initiateScan();
            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar_default_viper);

        String toolbarTitle = BrandUtils.getBrandedString(this, R.string.motor_club);
        toolbarTitle = toolbarTitle.toUpperCase();

         toolbar.setTitle(toolbarTitle);

        toolbar.setNavigationIcon(R.drawable.ic_action_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vehicleName = (EditText) findViewById(R.id.activity_car_settings_vehicle_name);
        vehicleVin = (EditText) findViewById(R.id.activity_car_settings_vehicle_vin);
        vehicleYear = (EditText) findViewById(R.id.activity_car_settings_vehicle_year);
        vehicleMake = (EditText) findViewById(R.id.activity_car_settings_vehicle_make);
        vehicleModel = (EditText) findViewById(R.id.activity_car_settings_vehicle_model);

        Intent i = getIntent();
        deviceId = i.getStringExtra("device_id_extra");

        // With no id, onCreate stops here and all fields stay blank; the toolbar and scan button
        // set up above still work.
        if(deviceId == null || deviceId.isEmpty()) {
            return;
        }

        Vehicle vehicle = VehicleStore.getDeviceById(deviceId);

        vehicleName.setText(vehicle.getCarName());
        vehicleVin.setText(vehicle.getVIN());
        vehicleYear.setText(vehicle.getYear());
        vehicleMake.setText(vehicle.getMake());
        vehicleModel.setText(vehicle.getModel());
    }

    /**
     * Public with a single View parameter, the signature an android:onClick layout attribute
     * needs.
     */
    public void onHideKeyboardClick(View view) {
        AppUtils.hideSoftKeyboard(this);
    }

    /**
     * Edits reach the store only when the vehicle is found, but the screen closes either way, so
     * the caller's onActivityResult runs with its request code whatever happened here.
     */
    public void onMotorClubRegisterClick(View view) {
        Vehicle vehicle = VehicleStore.getDeviceById(deviceId);

        if(vehicle != null) {
            vehicle.setCarName(vehicleName.getText().toString());
            vehicle.setVIN(vehicleVin.getText().toString());
            vehicle.setYear(vehicleYear.getText().toString());
            vehicle.setMake(vehicleMake.getText().toString());
            vehicle.setModel(vehicleModel.getText().toString());
            // Status "2" is the key MotorClubViperActivity maps to its pending layout, so the
            // screen shown after returning reflects this submission.
            vehicle.setMotorClubStatus("2");
            vehicle.save();

            SharedPreferences credentialsSP = getSharedPreferences("credentials", Context.MODE_PRIVATE);
            // An empty string is passed to UpdateAsset when no session id has been stored.
            String sessionId = credentialsSP.getString("sessionid", "");

            UpdateAsset updateAssetTask = new UpdateAsset(vehicle, sessionId);
            updateAssetTask.execute();
        }

        //Go back to the Motor Club Activity
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //retrieve scan result
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        // parseActivityResult returns null for results that did not come from the scanner; those
        // are handed to the base class instead.
        if (scanningResult != null) {
            //we have a result

            if (scanningResult.getContents() != null) {

                String contents = scanningResult.getContents();

                // A cancelled scan gives null contents and leaves the field as it was; otherwise
                // the scanned text replaces any VIN typed so far.
                vehicleVin.setText(contents);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

}
