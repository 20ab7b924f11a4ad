package com.melrotro.viper.activity;

import android.os.Bundle;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.viper.ViperActivity;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.navigation.Henson;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hosts SettingsFragment in the drawer screens' frame and opens the screens its rows lead to.
 */
public class SettingsActivity extends ViperActivity {

    @Inject
    SessionManager sessionManager;

    @Inject
    VehicleManager vehicleManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle.setText(getString(R.string.menu_settings).toUpperCase());
        // On a restore the fragment manager re-attaches the fragment it had.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Vehicles may have been added, renamed or removed on the screens opened from here.
        final SettingsFragment fragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null && fragment.getView() != null) {
            addSubscription(vehicleManager.getAllVehicles(sessionManager.getLastUserLoggedInAccountId())
                    .subscribe(fragment::refresh, Timber::e));
        }
    }

    public void navigateToSelectDashboard() {
        startActivity(Henson.with(this).gotoSelectDashboardActivity().isTutorial(false).build());
    }

    public void navigateToAppSettings() {
        startActivity(Henson.with(this).gotoAppSettingsActivity().build());
    }

    public void navigateToManageAlerts() {
        startActivity(Henson.with(this).gotoManageAlertsActivity().deviceId(vehicle.getDeviceId()).build());
    }
}
