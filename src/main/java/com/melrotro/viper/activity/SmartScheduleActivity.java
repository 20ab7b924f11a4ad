/*
 * Shows the smart schedule screen inside the horizontal-scroll base activity. It sets a schedule
 * flag before the base onCreate runs, restyles the toolbar, and fills the container with a
 * SmartScheduleFragment for the current deviceId. A successful SET_SCHEDULE result rebuilds that
 * fragment, and onDestroy clears the flag.
 */
package com.melrotro.viper.activity;

import android.content.Intent;
import android.os.Bundle;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.SmartScheduleFragment;

import timber.log.Timber;

public class SmartScheduleActivity extends HorizontalScrollViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already true while the base class's onCreate
        // runs.
        setFromSmartSchedule(true);
        super.onCreate(savedInstanceState);

        setupToolbar();
    }

    private void setupToolbar() {
        // The Toolbar's own title is blanked; the visible title is toolbarTitle, uppercased with
        // the default locale.
        toolbar.setTitle("");

        toolbarTitle.setText(getResources()
                .getString(R.string.smart_schedule_title)
                .toUpperCase());

        toolbar.setLogo(null);
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
        // The back arrow finishes this activity directly rather than going through onBackPressed.
        toolbar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    protected void swapOutFragment() {
        SmartScheduleFragment smartSchedule = new SmartScheduleFragment();

        Bundle b = new Bundle();
        // deviceId is an inherited field, and the fragment reads it under the key
        // "device_id_extra".
        b.putString("device_id_extra", deviceId);
        smartSchedule.setArguments(b);
        // replace() rather than add(): each call swaps the new fragment in for the one in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(android.support.design.R.id.container, smartSchedule)
                .commit();

    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, mirroring the order used in onCreate.
        setFromSmartSchedule(false);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("Activity resultCode [%d] and requestCode [%d].", resultCode,
                requestCode);

        // A cancelled or failed result leaves the current fragment as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request codes are compared by the RequestCode enum's ordinal, so the launching call must
        // also use SET_SCHEDULE.ordinal().
        if (requestCode == RequestCode.SET_SCHEDULE.ordinal()) {
            swapOutFragment();
        }
    }
}
