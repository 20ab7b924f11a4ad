package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotro.viper.fragment.ds4pairinginstructions.Ds4PairingInstructionsBluetoothFragment;
import com.melrotro.viper.navigation.Henson;
import com.norlera.android.viper.R;

/**
 * First step of adding a Bluetooth vehicle: the user tells which kind of module the vehicle has.
 * A DS4 (NGMM) module is paired here, on this screen's fragment stack (pairing instructions, then
 * the pairing search); a legacy SmartStart module and the ViperConnect plug-in have their own
 * screens.
 */
public class AddBluetoothVehicleSelectDeviceActivity extends BaseFragmentStackActivity {

    private static final String TAG_PAIRING_INSTRUCTIONS = "pairingInstructions";

    @BindView(R.id.toolbar_default_viper)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melrotro.viper.R.layout.activity_add_bluetooth_vehicle_select_device);
        ButterKnife.bind(this);

        toolbarTitle.setText(com.melrotro.viper.R.string.select_device);
        toolbar.setNavigationIcon(com.melrotro.viper.R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick(com.melrotro.viper.R.id.add_bluetooth_vehicle_select_device_ngmm_button)
    void onNgmmDeviceClick() {
        pushFragment(TAG_PAIRING_INSTRUCTIONS, new Ds4PairingInstructionsBluetoothFragment());
    }

    @OnClick(com.melrotro.viper.R.id.add_bluetooth_vehicle_select_device_legacy_bluetooth_button)
    void onSmartstartBluetoothModuleClicked() {
        startActivity(Henson.with(this).gotoAddLegacyBluetoothModuleInstructionsActivity().build());
    }

    @OnClick(com.melrotro.viper.R.id.add_bluetooth_vehicle_select_device_help_text_view)
    void onHelpClicked() {
        startActivity(Henson.with(this).gotoHelpActivity().build());
    }

    @OnClick(com.melrotro.viper.R.id.add_bluetooth_vehicle_select_device_viper_connect_button)
    void onViperConnectClicked() {
        startActivity(Henson.with(this).gotoViperConnectInstallationActivity().build());
    }
}
