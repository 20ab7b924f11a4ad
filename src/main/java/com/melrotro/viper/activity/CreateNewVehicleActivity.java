package com.melrotro.viper.activity;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;

import butterknife.OnClick;

/**
 * A vehicle new in the account is either set up as a vehicle of its own or linked to a Bluetooth
 * vehicle already in the app.
 */
public class CreateNewVehicleActivity extends AbstractSmartstartActivity {

    @InjectExtra String deviceId;

    @Override
    protected int getContentView() {
        return R.layout.activity_create_new_vehicle;
    }

    @OnClick(R.id.createNewVehicle)
    public void createNewVehicle() {
        startActivity(Henson.with(this)
                .gotoVehicleSettingsActivity()
                .deviceId(deviceId)
                .action(VehicleSettingsActivity.ACTION_NEW_VEHICLE)
                .build());
        finish();
    }

    @OnClick(R.id.linkToExistingVehicle)
    public void linkToExistingVehicle() {
        final Vehicle vehicle = VehicleStore.getDeviceById(deviceId);
        startActivity(Henson.with(this)
                .gotoLinkVehicleActivity()
                .deviceId(deviceId)
                .newVehicle(true)
                .isViperConnect(vehicle != null && vehicle.isViperConnect())
                .build());
        finish();
    }
}
