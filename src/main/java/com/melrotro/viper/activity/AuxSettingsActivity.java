/*
 * onCreate loads the vehicle by the required deviceId extra and copies its two AUX flags and names
 * into toggles and text fields. Each toggle's click shows or hides its name row. Nothing is
 * written while the user edits. onBackPressed, reached by the toolbar arrow or system back, copies
 * all four values onto the vehicle, saves it and sets the settings-changed flag before leaving.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import javax.inject.Inject;

/**
 * Turns the vehicle's AUX1 and AUX2 buttons on or off and names them. The choice is saved on leaving
 * the screen, and the dashboard is told to rebuild its buttons.
 */
public class AuxSettingsActivity extends AbstractSmartstartActivity implements InjectableActivity {

    @Inject
    GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository;

    @BindView(com.norlera.android.viper.R.id.toolbar_default_viper)
    Toolbar toolbar;
    @BindView(com.norlera.android.viper.R.id.toolbar_title)
    TextView toolbarTitle;

    @InjectExtra
    String deviceId;

    /**
     * Loaded in onCreate and written back only in onBackPressed.
     */
    private Vehicle vehicle;
    private ToggleButton aux1Toggle;
    private ToggleButton aux2Toggle;
    private EditText aux1NameEditText;
    private EditText aux2NameEditText;

    @Override
    protected int getContentView() {
        return R.layout.activity_aux_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicle = VehicleStore.getDeviceById(deviceId);
        toolbarTitle.setText(vehicle.getName());
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        aux1Toggle = findViewById(com.norlera.android.viper.R.id.aux1Toggle);
        aux2Toggle = findViewById(com.norlera.android.viper.R.id.aux2Toggle);
        aux1NameEditText = findViewById(R.id.aux1_name_edit_text);
        aux2NameEditText = findViewById(R.id.aux2_name_edit_text);
        aux1Toggle.setChecked(vehicle.isAux1Enabled());
        aux2Toggle.setChecked(vehicle.isAux2Enabled());
        aux1NameEditText.setText(vehicle.getAux1Name());
        aux2NameEditText.setText(vehicle.getAux2Name());
        // Run once here, so the name rows match the stored flags before any click.
        setupAux1Layout();
        setupAux2Layout();
    }

    /**
     * The name of a button is asked only while the button is on.
     */
    @OnClick(com.norlera.android.viper.R.id.aux1Toggle)
    void setupAux1Layout() {
        findViewById(R.id.aux1_layout).setVisibility(aux1Toggle.isChecked() ? View.VISIBLE : View.GONE);
    }

    @OnClick(com.norlera.android.viper.R.id.aux2Toggle)
    void setupAux2Layout() {
        findViewById(R.id.aux2_layout).setVisibility(aux2Toggle.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The values are read from the views at the moment of leaving, so the last state the user
        // set is what gets saved.
        vehicle.setAux1Enabled(aux1Toggle.isChecked());
        vehicle.setAux2Enabled(aux2Toggle.isChecked());
        // Names are trimmed before saving, so "  Trunk " is stored as "Trunk".
        vehicle.setAux1Name(aux1NameEditText.getText().toString().trim());
        vehicle.setAux2Name(aux2NameEditText.getText().toString().trim());
        vehicle.save();
        // The flag is set on every back press, even when nothing was changed.
        globalSettingsChangedPreferenceRepository.editSettingsChanged(true);
        // super runs last so the vehicle is saved before the activity finishes.
        super.onBackPressed();
    }
}
