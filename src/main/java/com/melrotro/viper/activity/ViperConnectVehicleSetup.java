package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlera.android.viper.R;
import com.melrotro.viper.navigation.Henson;

/**
 * This class facilitates the smartstart setup of viper connect devices
 */
public class ViperConnectVehicleSetup extends AbstractSmartstartActivity
{
    String airId = "";

    String deviceId = "";

    @BindView(R.id.toolbar_default_viper)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        toolbarTitle.setText(getResources().getString(com.melrotro.viper.R.string.viper_connect_setup));
        toolbar.setNavigationIcon(com.melrotro.viper.R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * This will route the user through the path for a VC gps device setup
     */
    @OnClick(com.melrotro.viper.R.id.viper_connect_stand_alone_gps)
    void onStandAloneClick()
    {
        startActivity(Henson.with(this)
                .gotoVehicleSettingsActivity()
                .deviceId(deviceId)
                .action(2)
                .build());
    }

    /**
     * Opens the link screen for a new Viper Connect install
     */
    @OnClick(com.melrotro.viper.R.id.viper_connect_control_ds4)
    void onNgmmDeviceClick()
    {
        // go to the link screen
        startActivity(Henson.with(this)
                .gotoLinkVehicleActivity()
                .deviceId(deviceId)
                .isViperConnect(true)
                .isViperConnectNewInstall(true)
                .build()
        );
    }

    @Override
    protected int getContentView()
    {
        return com.melrotro.viper.R.layout.activity_viper_connect_vehicle_setup;
    }
}
