package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import javax.inject.Inject;

/**
 * Turns the vehicle's AUX1 and AUX2 dashboard buttons on or off; each change is kept on the vehicle
 * at once and flags the settings as changed for the dashboards.
 */
public class AuxSettingsActivity extends AbstractSmartstartActivity implements InjectableActivity {

    @InjectExtra String deviceId;

    @Inject GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository;

    Toolbar toolbar;
    TextView toolbarTitle;

    private Vehicle vehicle;

    @Override
    protected int getContentView() {
        return R.layout.activity_aux_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicle = VehicleStore.getDeviceById(deviceId);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbarTitle.setText(R.string.aux_settings_title);
        auxToggle(R.id.aux1Toggle).setChecked(vehicle.isAux1Enabled());
        auxToggle(R.id.aux2Toggle).setChecked(vehicle.isAux2Enabled());
    }

    public void setupAux1Layout() {
        vehicle.setAux1Enabled(auxToggle(R.id.aux1Toggle).isChecked());
        saveVehicle();
    }

    public void setupAux2Layout() {
        vehicle.setAux2Enabled(auxToggle(R.id.aux2Toggle).isChecked());
        saveVehicle();
    }

    private CompoundButton auxToggle(int id) {
        return findViewById(id);
    }

    private void saveVehicle() {
        vehicle.save();
        globalSettingsChangedPreferenceRepository.editSettingsChanged(true);
    }
}
