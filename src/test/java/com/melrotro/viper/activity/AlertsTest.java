/*
 * Logs in, opens the alert history from the dashboard, and waits for the list the cloud fills. It
 * then checks the newest row's title and vehicle name, taps that row, and checks the location
 * screen's address text and the position of the map's marker. Cloud answers and the map arrive
 * asynchronously, so each result is polled for through the test rule rather than read at once.
 */
package com.melrotro.viper.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alert history and an alert's place. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theHistoryListsTheCloudsAlertsAndOpensOnesPlace() {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.dashboard_alerts_image_button));
        AlertsActivity alerts = (AlertsActivity) app.next();
        RecyclerView list = alerts.findViewById(R.id.alerts_recycler_view);
        // The cloud holds three alerts of the sedan and one of the truck; actions and events are not alerts.
        app.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The RecyclerView has no window here, and rows are only created by layout; it is measured
        // and laid out by hand to 1080 by 1920, and without this getChildAt(0) would find no row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // Newest first: the sedan's speed alert.
        View newest = list.getChildAt(0);
        assertEquals(alerts.getString(R.string.alert_title_speed),
                ((TextView) newest.findViewById(R.id.item_alert_title_text_view)).getText().toString());
        assertEquals("Blue Sedan:", ((TextView) newest.findViewById(R.id.item_alert_vehicle_name_text_view)).getText().toString());

        app.click(newest.findViewById(R.id.item_alert_container));
        AlertLocationActivity location = (AlertLocationActivity) app.next();
        assertEquals("2300 Faraday Ave, Carlsbad, CA 92008",
                ((TextView) location.findViewById(R.id.alert_location_address_text_view)).getText().toString());
        // getMapAsync hands the map to a callback, so a one-element array lets the lambda store
        // it; the wait then needs a marker as well, since a ready map may not have one yet.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) location.getSupportFragmentManager().findFragmentById(R.id.fragment_viper_map)).getMapAsync(m -> map[0] = m);
        app.waitFor(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        assertEquals(new LatLng(33.1581, -117.3506), map[0].getMarkers().get(0).getPosition());
    }
}
