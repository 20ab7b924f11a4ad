/*
 * Hosts the vehicle status screen and picks one of three status fragments from the current
 * vehicle's interface type, passing it the device id. The toolbar, deviceId and currentVehicle
 * come from the parent activity. swapOutFragment runs on first creation and whenever the parent
 * calls it again. Before a fragment is replaced, and when the activity is destroyed, an ESP2 or
 * D2D fragment is told to stop its tasks. Leaving by back or by the close icon returns result code
 * 12 with the device id.
 */
package com.melrotro.viper.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.StatusD2DFragment;
import com.melrotro.viper.fragment.StatusESP2Fragment;
import com.melrotro.viper.fragment.StatusLastCommandFragment;

/**
 * Status screen for displaying car feedback details
 */
public class StatusActivity extends HorizontalScrollViewActivity {
    /**
     * Fragment last committed by swapOutFragment. It stays null after a recreation from saved
     * state, since the restored fragment is never assigned to it.
     */
    Fragment statusFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        // On recreation the fragment manager restores the committed fragment, so a new one is
        // built only on first creation.
        if (savedInstanceState == null) {
            swapOutFragment();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("device_id_extra", deviceId);
        // super.onBackPressed is not called, so the result must be set before finish for the
        // caller to receive code 12 and the device id.
        setResult(12, intent);

        finish();
    }


    private void setupToolbar() {
        // The toolbar's own title is blanked, and the uppercased vehicle title goes into the
        // layout's text view instead.
        toolbar.setBackgroundColor(Color.parseColor("#040404"));
        toolbar.setTitle("");
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_default_viper_textview_title);
        textView.setText(getString(R.string.vehicle_title).toUpperCase());
        toolbar.setTitleTextColor(Color.WHITE);

        toolbar.setNavigationIcon(R.drawable.ic_action_close_status);
        // The close icon returns the same code 12 result as the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("device_id_extra", deviceId);
                setResult(12, intent);

                finish();
            }
        });
    }


    /**
     * For this screen, we swap out fragments based on device interface type
     */
    @Override
    protected void swapOutFragment() {
        if (statusFragment != null) {
            killStatusFragmentTasks();
        }

        //determine interface type and swap out fragment
        if (currentVehicle != null) {

            final String interfaceType = currentVehicle.getInterfaceType();

            // Constant-first equals also handles a null interface type, which falls to the
            // last-command fragment. For example, "02" picks D2D, while "03" or null picks last
            // command.
            if ("01".equals(interfaceType)) {
                statusFragment = new StatusESP2Fragment();
            } else if ("02".equals(interfaceType)) {
                statusFragment = new StatusD2DFragment();
            } else {
                statusFragment = new StatusLastCommandFragment();
            }

        } else {
            statusFragment = new StatusLastCommandFragment();
        }

        //set device
        Bundle bundle = new Bundle();
        // Passes the device id under the same key used in the result intent.
        bundle.putString("device_id_extra", deviceId);
        statusFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, statusFragment)
                .commit();

    }


    public void onCarSettingsBtnClick(View v) {
        Intent intent = new Intent(this, CarSettingsActivity.class);
        intent.putExtra("device_id_extra", deviceId);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        //track if there are timer or communication tasks we need to kill off
        if (statusFragment != null) {
            killStatusFragmentTasks();
        }
    }


    /**
     * Only ESP2 and D2D fragments have tasks to stop; a last-command fragment is left as it is.
     */
    private void killStatusFragmentTasks() {
        if (statusFragment instanceof StatusESP2Fragment) {
            ((StatusESP2Fragment)statusFragment).killStatusFragmentTasks();
        } else if (statusFragment instanceof StatusD2DFragment) {
            ((StatusD2DFragment)statusFragment).killStatusFragmentTasks();
        }

    }
}
