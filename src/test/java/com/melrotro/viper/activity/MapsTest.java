package com.melrotro.viper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.melrotro.viper.AppStartTest;
import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.stub.CloudServer;
import com.melrotro.viper.view.AlertRowView;
import com.melrotro.viper.view.ProgressToggleButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The vehicle on the map, located through the cloud; SmartPark for a vehicle without GPS. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** The stand-in map under a screen's map fragment. */
    static GoogleMap map(AppTestSupport app, Fragment holder, int id) {
        return map(app, holder.getChildFragmentManager().findFragmentById(id));
    }

    static GoogleMap map(AppTestSupport app, Fragment mapFragment) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapFragment).getMapAsync(m -> map[0] = m);
        app.waitFor(() -> map[0] != null);
        return map[0];
    }

    @Test
    public void theMapShowsTheVehicleWhereTheCloudLocatesIt() {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.fragment_dashboard_map));
        MapsActivity maps = (MapsActivity) app.next();
        GoogleMap map = map(app, maps.mapFragment, R.id.fragment_viper_map);
        // LOCATE goes out when the screen opens; its answer (with the car's speed and heading) puts the
        // marker where the cloud has the car.
        app.waitFor(() -> !map.getMarkers().isEmpty() && map.getMarkers().get(0).isInfoWindowShown());
        LatLng cloud = new LatLng(33.1581, -117.3506);
        Marker located = map.getMarkers().get(0);
        assertEquals(cloud, located.getPosition());
        assertEquals("Speed 0 mph, Heading 0\u02da", located.getTitle());
        assertEquals(cloud, map.getCameraPosition().target);
        String drawer = AppTestSupport.texts(maps);
        assertTrue(drawer, drawer.contains("2300 Faraday Ave, Carlsbad, CA 92008"));

        // LOCATE again from the map's button: the cloud's answer draws the marker anew.
        app.click(maps.findViewById(R.id.fragment_map_button_get_my_car));
        app.waitFor(() -> map.getMarkers().size() == 1 && map.getMarkers().get(0) != located);
        assertEquals(cloud, map.getMarkers().get(0).getPosition());
    }

    @Test
    public void theMapTurnedSidewaysKeepsLocatingTheVehicle() {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.fragment_dashboard_map));
        MapsActivity maps = (MapsActivity) app.next();
        // The screen is made anew from its saved state, as on a turn of the phone; its restored map locates the car.
        MapsActivity turned = app.controller(maps).recreate().get();
        GoogleMap map = map(app, turned.mapFragment, R.id.fragment_viper_map);
        app.waitFor(() -> !map.getMarkers().isEmpty());
        assertEquals(new LatLng(33.1581, -117.3506), map.getMarkers().get(0).getPosition());
    }

    @Test
    public void onTheMapDashboardAVehicleWithoutGpsIsParkedWhereThePhoneIs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        app.logIn();
        Activity dashboard = app.launch();
        // The map dashboard style, and the work truck (no GPS plan) chosen on the vehicle screen.
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_settings));
        Activity settings = app.next();
        app.click(settings.findViewById(R.id.dashboard_settings_section));
        Activity select = app.next();
        ((ViewPager) select.findViewById(R.id.select_dashboard_view_pager)).setCurrentItem(2);
        app.click(select.findViewById(R.id.selectDashboardContinueButton));
        app.click(dashboard.findViewById(R.id.toolbar_vehicle_name));
        Activity vehicles = app.next();
        app.click(((ViewGroup) vehicles.findViewById(R.id.horizontal_linear_layout_view)).getChildAt(1));
        vehicles.onBackPressed();
        SmartScheduleTest.returnResult(dashboard, vehicles);
        app.controller(dashboard).pause().resume();
        DashboardActivity truck = (DashboardActivity) app.next();
        assertTrue(AppTestSupport.texts(truck).contains("Work Truck"));
        GoogleMap map = map(app, truck.getSupportFragmentManager().findFragmentById(R.id.dashboard_map_container), R.id.fragment_viper_map);
        assertTrue(map.getMarkers().isEmpty());

        // SmartPark on: the truck is parked where the phone is (the location stand-in's default fix).
        View smartPark = truck.findViewById(R.id.smart_park_toggle_button);
        app.click(smartPark);
        app.waitFor(() -> !map.getMarkers().isEmpty());
        assertEquals(33.1554429, map.getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(-117.2212486, map.getMarkers().get(0).getPosition().longitude, 1e-6);
        // Off again: the parked place is gone.
        app.click(smartPark);
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void anAlertTheSleepingPowerSportVehicleRefusesLeavesTheOtherAlertsOnTheMapUsable() {
        app.logIn("sam@example.com", "Snowmobile-7");
        AppStartTest.chooseTheMapAsHomeScreen(app);
        MapsActivity maps = (MapsActivity) app.launch();

        String asleep = maps.getString(R.string.all_power_sport_is_asleep_error);
        ProgressToggleButton battery = ((AlertRowView) maps.findViewById(R.id.manage_alerts_battery_alert_row)).getProgressToggleButton();
        // The drawer's toggles answer once the vehicle's alert settings are read.
        app.waitFor(battery::hasOnClickListeners);
        app.click(battery);
        app.waitForDialog(asleep);
        ShadowDialog.getLatestDialog().dismiss();
        // The refused command is over: the lockdown alert is sent (and refused) in its turn.
        app.click(((AlertRowView) maps.findViewById(R.id.manage_alerts_lockdown_alert_row)).getProgressToggleButton());
        app.waitForDialog(asleep);
    }

    @Test
    public void anAlertTheCloudCouldNotSwitchOnStaysOffOnTheMap() {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.fragment_dashboard_map));
        Activity maps = app.next();
        ProgressToggleButton battery = ((AlertRowView) maps.findViewById(R.id.manage_alerts_battery_alert_row)).getProgressToggleButton();
        app.waitFor(battery::hasOnClickListeners);
        // In an outage the low-battery alert can't be switched on; the map opened again shows it off.
        CloudServer.forApp().setUnavailable(true);
        app.click(battery);
        app.waitFor(() -> ShadowToast.showedToast(maps.getString(R.string.command_failure)));
        CloudServer.forApp().setUnavailable(false);

        maps.onBackPressed();
        app.click(dashboard.findViewById(R.id.fragment_dashboard_map));
        ProgressToggleButton reopened = ((AlertRowView) app.next().findViewById(R.id.manage_alerts_battery_alert_row)).getProgressToggleButton();
        app.waitFor(reopened::hasOnClickListeners);
        assertFalse(reopened.isChecked());
    }
}
