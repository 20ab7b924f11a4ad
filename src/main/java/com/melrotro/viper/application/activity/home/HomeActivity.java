/*
 * Main command screen that pages through command fragments and reacts to aux-setting and vehicle
 * changes. It builds a ViewPager of those fragments from the stored aux setting and attaches a tab
 * indicator to it. While resumed it rebuilds the pager whenever an aux-state local broadcast
 * arrives. For a power-sport vehicle it hides the pager, indicator and command label and shows an
 * error message instead. That state comes first from the launch intent and later from
 * updateVehicle calls made by the base class's data listener.
 */
package com.melrotro.viper.application.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.AbstractActivity;
import com.melrotro.viper.application.activity.home.fragments.AuxOneFragment;
import com.melrotro.viper.application.activity.home.fragments.AuxTwoFragment;
import com.melrotro.viper.application.activity.home.fragments.LockUnlockFragment;
import com.melrotro.viper.application.activity.home.fragments.PanicFragment;
import com.melrotro.viper.application.activity.home.fragments.SmartstartFragment;
import com.melrotro.viper.application.activity.home.fragments.TrunkFragment;
import com.melrotro.viper.application.util.ChooseBackground;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AbstractActivity {

    private View screen;
    private ViewPager pager;
    private TabLayout pageCounter;
    private TextView command;
    private TextView powerSportErrorMessage;
    /**
     * Read only at creation to set the first visibility state; later changes arrive through the
     * updateVehicle parameter instead.
     */
    private boolean isPowerSport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This key matches the extra put by gotoActivity; when the extra is absent it defaults to
        // false.
        isPowerSport = getIntent().getBooleanExtra("/extra-is-current-vehicle-power-sport", false);

        setContentView(R.layout.activity_home);

        screen = findViewById(R.id.main_container);
        // The background is picked once, when the activity is created, so it does not change while
        // the screen stays open.
        screen.setBackgroundResource(ChooseBackground.getBackgroundImageBasedCurrentHour());

        pageCounter = (TabLayout) findViewById(R.id.activity_start_page_indicator);
        pager = (ViewPager) findViewById(R.id.activity_start_view_pager);
        command = (TextView) findViewById(R.id.activity_start_textview_command);
        powerSportErrorMessage = (TextView) findViewById(R.id.power_sport_error);

        // Must run after the views are found, because it uses the pager, the indicator and the
        // other views.
        initPagerIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause on the application-context instance,
        // so aux changes made while paused do not rebuild the pager.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(broadcastReceiver,
                new IntentFilter("com.melrotro.viper.sharedintent.action.AUX_STATE_CHANGE"));
    }

    /**
     * Called both at creation and from the base class when a vehicle data item arrives; the two
     * branches mirror each other.
     */
    @Override
    protected void updateVehicle(final boolean isPowerSport) {
        if (isPowerSport) {
            pageCounter.setVisibility(View.GONE);
            pager.setVisibility(View.GONE);
            command.setVisibility(View.GONE);
            powerSportErrorMessage.setVisibility(View.VISIBLE);
        } else {
            pageCounter.setVisibility(View.VISIBLE);
            pager.setVisibility(View.VISIBLE);
            command.setVisibility(View.VISIBLE);
            powerSportErrorMessage.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter is set before setupWithViewPager so tabs are built from its pages; true asks the
     * indicator to refresh when the adapter's data changes.
     */
    private void initPagerIndicator() {
        loadPager();
        pageCounter.setupWithViewPager(pager, true);
        updateVehicle(isPowerSport);
    }

    /**
     * Reads the aux setting again on each call and installs a new adapter, so the page set follows
     * the latest stored value.
     */
    private void loadPager() {
        final int auxType = sharedPreferences.getCurrentVehicleAuxEnabled();
        pager.setAdapter(getHomeAdapter(auxType));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
    }

    private HomeAdapter getHomeAdapter(final int auxType) {
        return new HomeAdapter(getSupportFragmentManager(), getFragments(auxType));
    }

    /**
     * Four pages are always present. Aux type 0 adds AuxOne (5 pages), 1 adds AuxTwo, 2 adds both
     * (6 pages), and any other value adds nothing (4 pages).
     */
    private List<Fragment> getFragments(final int auxType) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SmartstartFragment());
        fragments.add(new LockUnlockFragment());
        fragments.add(new TrunkFragment());
        fragments.add(new PanicFragment());

        switch (auxType) {
            case 0:
                fragments.add(new AuxOneFragment());
                break;
            case 1:
                fragments.add(new AuxTwoFragment());
                break;
            case 2:
                fragments.add(new AuxOneFragment());
                fragments.add(new AuxTwoFragment());
                break;
            default:
                // No Fragment Added
        }
        return fragments;
    }

    /**
     * An intent with a null or empty action is ignored; any other action rebuilds the pager.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            loadPager();
        }
    };

}
