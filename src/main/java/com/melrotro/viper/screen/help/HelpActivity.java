/*
 * Help screen built on ViperActivity. It hosts HelpFragment and trims the shared toolbar down to a
 * plain title.
 */
package com.melrotro.viper.screen.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.viper.ViperActivity;

public class HelpActivity extends ViperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no vehicle, all remaining setup is skipped, including the fragment and the toolbar
        // changes.
        if (vehicle == null) {
            return;
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // This key must match the one HelpFragment reads in onResume.
            bundle.putString("device_id_extra", vehicle.getDeviceId());

            Fragment helpFragment = new HelpFragment();
            helpFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, helpFragment).commit();
        }

        toolbarVehicleNameStatusTextView.setVisibility(View.GONE);
        brandLogoImageView.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getResources().getString(R.string.menu_help));
        toolbar.setLogo(null);
        // Waits for the first layout pass and then removes itself, so the RSSI indicator is
        // unsubscribed and hidden exactly once.
        viewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rssiIndicator.unsubscribe();
                rssiIndicator.gone();
            }
        });
    }
}
