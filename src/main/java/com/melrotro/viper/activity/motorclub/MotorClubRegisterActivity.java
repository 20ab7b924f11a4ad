/*
 * Form for registering a device's vehicle with the motor club. onCreate reads a device id from the
 * intent and, when one is given, fills in name, VIN, year, make and model from the stored vehicle.
 * The scan button checks camera permission, asks for it if needed, and launches a barcode scan
 * whose result lands in the VIN field. Register copies the form back into the stored vehicle,
 * marks it pending, saves it, posts it to the API and finishes without waiting for the reply.
 */
package com.melrotro.viper.activity.motorclub;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.activity.BarCodeActivity;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;

import javax.inject.Inject;

public class MotorClubRegisterActivity extends AbstractSmartstartActivity implements InjectableActivity {

    /**
     * Request code matched in onRequestPermissionsResult, so the scan can resume once the user
     * answers the camera prompt.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 9000;
    @BindView(com.norlera.android.viper.R.id.toolbar_default_viper)
    Toolbar toolbar;
    @BindView(com.norlera.android.viper.R.id.toolbar_title)
    TextView toolbarTitleTextView;

    @BindView(R.id.vehicle_settings_activity_name_edit_text)
    EditText vehicleName;
    @BindView(R.id.vehicle_settings_activity_vehicle_vin_edit_text)
    EditText vehicleVin;
    @BindView(R.id.vehicle_settings_activity_year_edit_text)
    EditText vehicleYear;
    @BindView(R.id.vehicle_settings_activity_make_edit_text)
    EditText vehicleMake;
    @BindView(R.id.vehicle_settings_activity_model_edit_text)
    EditText vehicleModel;

    @BindDrawable(R.drawable.ic_action_back_white)
    Drawable backArrowWhiteDrawable;

    @Inject
    ApiManager apiManager;

    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        deviceId = getIntent().getStringExtra("device_id_extra");

        // Without an id the fields stay empty and no store lookup is made.
        if (deviceId == null || deviceId.isEmpty()) {
            return;
        }

        // The id must exist in the store, because the vehicle is dereferenced below without a null
        // check.
        Vehicle vehicle = VehicleStore.getDeviceById(deviceId);

        vehicleName.setText(vehicle.getName());
        vehicleVin.setText(vehicle.getVin());
        vehicleYear.setText(vehicle.getYear());
        vehicleMake.setText(vehicle.getMake());
        vehicleModel.setText(vehicle.getModel());
    }

    private void setupToolbar() {
        toolbarTitleTextView.setText(getString(R.string.motor_club));

        toolbar.setNavigationIcon(backArrowWhiteDrawable);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnClick(R.id.scan_button)
    public void onScanButtonClicked() {
        // With permission the scan starts now. Otherwise it can start only from
        // onRequestPermissionsResult after a grant.
        if (hasCameraPermission()) {
            startBarcodeActivity();
        } else {
            requestCameraPermission();
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startBarcodeActivity() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(MotorClubRegisterActivity.this);
        intentIntegrator.setCaptureActivity(BarCodeActivity.class);
        intentIntegrator.setPrompt("");
        // The scanned result comes back through onActivityResult.
        intentIntegrator.initiateScan();
    }

    private void requestCameraPermission() {
        // If the user has denied before, only a toast is shown: no request is made and the scan
        // does not start.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Toast.makeText(this, R.string.toast_camera_permission_previously_denied_redirect_settings, Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, PERMISSION_REQUEST_CAMERA);
        }
    }

    @OnClick(R.id.hide_keyboard_button)
    public void onHideKeyboardClick() {
        AppUtils.hideSoftKeyboard(MotorClubRegisterActivity.this);
    }

    @OnClick(R.id.register_button)
    public void onMotorClubRegisterClick(View view) {
        // The vehicle is looked up again by id. If none is found, nothing is saved or posted, but
        // the screen still finishes.
        Vehicle vehicle = VehicleStore.getDeviceById(deviceId);

        if (vehicle != null) {
            vehicle.setName(vehicleName.getText().toString());
            vehicle.setVin(vehicleVin.getText().toString());
            vehicle.setYear(vehicleYear.getText().toString());
            vehicle.setMake(vehicleMake.getText().toString());
            vehicle.setModel(vehicleModel.getText().toString());

            // MotorClubFragment maps this "2" to its pending layout.
            vehicle.setMotorClubStatus("2"); //Pending status

            // Saved before the network post, so the stored copy keeps the pending status whatever
            // the post's outcome.
            vehicle.save();

            // Both callbacks are empty, so success and failure of the post have no effect here,
            // and finish() below runs without waiting for it.
            addSubscription(apiManager.postUpdateAsset(vehicle)
                    .subscribe(() -> { }, throwable -> { }));
        }

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // results go to the superclass instead.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (intentResult != null) {
            // Null contents means the scan was cancelled or read nothing, and the VIN field is
            // then left as it was.
            if (intentResult.getContents() != null) {
                vehicleVin.setText(intentResult.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                // An empty grantResults array, which happens when the request is interrupted, is
                // handled the same way as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startBarcodeActivity();
                } else {
                    Toast.makeText(this, R.string.toast_permission_camera_features_disabled, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_motor_club_register;
    }
}
