/*
 * Shows alert settings for a device. onCreate sets up the toolbar once the parent has run. Each
 * swapOutFragment call stops the previous alerts fragment's tasks, then puts a new one in the
 * container, built with the current device id and GPS flag. A click on a smart-fence row opens the
 * smart-fence alert creation screen for the same device.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;
import android.view.View;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.AlertsFragment;
import com.melrotro.viper.navigation.Henson;

public class ManageAlertsActivity extends HorizontalScrollViewActivity {

    private AlertsFragment alertsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupToolbar dereferences toolbar and toolbarTitle, so the parent's onCreate has to run
        // first.
        super.onCreate(savedInstanceState);
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setTitle("");
        toolbarTitle.setText(getResources().getString(R.string.manage_alerts_title).toUpperCase());
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void swapOutFragment() {
        // Stop the old fragment's tasks if there is one
        if (alertsFragment != null) {
            alertsFragment.killFragmentTasks();
        }

        // Create the new fragment
        alertsFragment = new AlertsFragment();

        Bundle args = new Bundle();
        args.putString("device_id", deviceId);
        // With no current vehicle, the has_alerts argument is left out entirely rather than set to
        // false.
        if (currentVehicle != null) {
            args.putBoolean("has_alerts", currentVehicle.hasGPS());
        }
        alertsFragment.setArguments(args);

        // Create FragmentTransaction for the fragment
        getSupportFragmentManager().beginTransaction()
                .replace(android.support.design.R.id.container, alertsFragment).commit();
    }

    public void onSmartFenceAlertClick(View v) {
        startActivity(Henson.with(this)
                .gotoCreateSmartFenceAlertActivity()
                .deviceId(deviceId)
                .isSmartFenceA(v.getId() == R.id.manage_alerts_smartfence_alert1_row)
                .build());
    }
}
