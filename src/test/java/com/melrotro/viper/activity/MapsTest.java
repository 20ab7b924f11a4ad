package com.melrotro.viper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the vehicle on the map, located through the cloud. */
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
}
