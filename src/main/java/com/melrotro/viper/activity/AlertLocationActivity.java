/*
 * onCreate loads the alert named by the extra, fills the toolbar and the detail texts, and adds a
 * SupportMapFragment. Its asynchronous onMapReady later stores the map, places the marker and
 * moves the camera. The map-type toggle reads the shared map field, so clicks made before the map
 * arrives change nothing.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrotro.viper.R;
import com.melrotro.viper.manager.MapManager;
import com.melrotro.viper.model.object.alert.Alert;
import com.melrotro.viper.utils.Dates;
import com.melrotro.viper.utils.maps.CoordinateExtensionKt;
import com.melrotro.viper.utils.maps.GoogleMaps;
import com.melrotro.viper.view.MultipleStatesToggleButton;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows where the vehicle was when one alert of the history happened: its details and a marker on
 * the map. The alert comes from the database by the AlertsActivity.EXTRA_ALERT_ID extra.
 */
public class AlertLocationActivity extends AbstractSmartstartActivity implements InjectableActivity, OnMapReadyCallback {

    /**
     * Index of the toggle's first state; any other state selects the hybrid map.
     */
    private static final int MAP_TYPE_STATE_NORMAL = 0;

    @Inject
    MapManager mapManager;

    @BindView(com.norlera.android.viper.R.id.toolbar_default_viper)
    Toolbar toolbar;
    @BindView(com.norlera.android.viper.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.alert_location_vehicle_description_text_view)
    TextView vehicleDescriptionTextView;
    @BindView(R.id.alert_location_address_text_view)
    TextView addressTextView;
    @BindView(R.id.alert_location_gps_fix_time_text_view)
    TextView timeTextView;
    @BindView(R.id.alert_location_speed_text_view)
    TextView speedTextView;
    @BindView(R.id.alert_location_heading_text_view)
    TextView headingTextView;
    @BindView(R.id.alert_location_map_type_toggle_button)
    MultipleStatesToggleButton mapTypeToggleButton;

    /**
     * Loaded once in onCreate and read again by onMapReady for the position and the marker title.
     */
    private Alert alert;
    /**
     * Null until onMapReady runs; the toggle listener checks it first.
     */
    private GoogleMap map;

    @Override
    protected int getContentView() {
        return R.layout.activity_alert_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The alert id extra is looked up in the stored alerts through AlertsActivity's static
        // query.
        alert = AlertsActivity.getAlertsById(getIntent().getStringExtra(AlertsActivity.EXTRA_ALERT_ID));

        toolbarTitle.setText(alert.getAlertType().getAlertTitleStringRes());
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
        toolbar.setNavigationOnClickListener(view -> finish());

        vehicleDescriptionTextView.setText(alert.getShortName());
        // A null or empty address shows the "not available" string instead.
        addressTextView.setText(TextUtils.isEmpty(alert.getAddress()) ? getString(R.string.address_information_not_available) : alert.getAddress());
        timeTextView.setText(Dates.getLocalDateForUser(alert.getDate()));
        speedTextView.setText(alert.getSpeed());
        // A non-empty heading gets the ring-above mark U+02DA appended, so "270" becomes "270˚";
        // an empty heading shows nothing.
        headingTextView.setText(TextUtils.isEmpty(alert.getHeading()) ? "" : alert.getHeading() + "\u02da");

        // The first state shows the normal map, the second the hybrid one.
        mapTypeToggleButton.setStates(getString(R.string.map_type_normal), getString(R.string.map_type_hybrid));
        mapTypeToggleButton.setOnClickListener(view -> {
            if (map != null) {
                // State 0 selects the normal map and every other state the hybrid map.
                map.setMapType(mapTypeToggleButton.getCurrentState() == MAP_TYPE_STATE_NORMAL ? GoogleMap.MAP_TYPE_NORMAL : GoogleMap.MAP_TYPE_HYBRID);
            }
        });

        final SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The fragment replaces whatever is in the map container; getMapAsync then calls
        // onMapReady on this activity once the map exists.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_viper_map, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        mapManager.enableLocationIfPermission(map, this);
        try {
            // Coordinates are stored as strings and the point is passed through gcj2wgs before
            // use. A non-numeric string throws NumberFormatException, which is logged and leaves
            // the map with no marker and no camera move.
            final LatLng position = CoordinateExtensionKt.gcj2wgs(new LatLng(Double.parseDouble(alert.getLatitude()), Double.parseDouble(alert.getLongitude())));
            map.addMarker(new MarkerOptions().position(position).title(alert.getShortName()));
            // The camera jumps straight to the marker at the shared zoom level from GoogleMaps.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, GoogleMaps.INSTANCE.getZOOM_LEVEL()));
        } catch (NumberFormatException e) {
            Timber.e(e, "Alert [%s] has no position.", alert.getAlertId());
        }
    }
}
