/*
 * Shows one vehicle on a map page and keeps its marker, the alert drawer and the stored vehicle
 * record in step with location updates. The base class builds the map into the container named
 * here and calls back through the overridden hooks for the drawer, the buttons and click handling.
 * onCreateView binds the views and connects the drawer to the activity, the adapter and a layout
 * listener, and onStart hands the vehicle to the drawer. onConnected replays a saved fix through
 * updateVehicleLocation, which saves the fix, refreshes the drawer, redraws the marker and pans
 * the map. The locate-user button switches between showing the user alone and showing the user and
 * vehicle together.
 */
package com.melrotro.viper.fragment;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLngBounds;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.MapsActivity;
import com.melrotro.viper.adapter.AlertsSlidingAdapter;
import com.melrotro.viper.fragment.map.MapZoomState;
import com.melrotro.viper.fragment.map.VehicleMapPageBaseFragment;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.utils.AnimationExtensionKt;
import com.melrotro.viper.utils.StringExtensions;
import com.melrotro.viper.utils.maps.CoordinateExtensionKt;
import com.melrotro.viper.utils.provider.string.StringProvider;
import com.melrotro.viper.view.AlertsSlidingDrawer;
import com.melrotro.viper.view.WrappingSlidingDrawer;

import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Displays Google map with respect to view pager
 */
public class ViperVehicleMapFragment extends VehicleMapPageBaseFragment implements LocationListener, OnMapReadyCallback {

    @Inject StringProvider stringProvider;
    @Inject SettingsManager settingsManager;

    @Inject
    AlertsSlidingAdapter alertsSlidingAdapter;

    @BindView(R.id.sliding_drawer)
    AlertsSlidingDrawer slidingDrawer;
    @BindView(R.id.fragment_map_button_get_directions)
    ImageButton locateUserButton;
    @BindView(R.id.fragment_map_button_get_my_car)
    ImageButton locateVehicleButton;
    @BindView(R.id.fragment_map_type_toggle_button)
    ToggleButton mapTypeToggleButton;

    private Unbinder unbinder;
    /**
     * Starts on the vehicle, so the first locate-user press zooms to the user. Later presses
     * alternate between ON_USER and USER_AND_VEHICLE.
     */
    private MapZoomState mapZoomState = MapZoomState.ON_VEHICLE;

    @Override
    protected WrappingSlidingDrawer getSlidingDrawer() {
        return slidingDrawer;
    }

    @Override
    protected GoogleMapOptions getGoogleMapOptions() {
        return null;
    }

    @Override
    protected int getMapContainerLayout() {
        return R.id.fragment_viper_map;
    }

    @Override
    protected View getLocateVehicleButton() {
        return locateVehicleButton;
    }

    @Override
    protected View getLocateUserButton() {
        return locateUserButton;
    }

    @Override
    protected ToggleButton getMapTypeToggleButton() {
        return mapTypeToggleButton;
    }

    @Override
    protected void onLocateUserButtonClicked() {
        // With no user fix there is nothing to zoom to, so only the error is shown and the zoom
        // state stays unchanged.
        if(getUserLatLng() == null){
            showUserLocationError();
            return;
        }

        // No vehicle location, update the data, show message, and then zoom
        if(vehicleLatLng == null && mapZoomState == MapZoomState.ON_USER){
            // Forcing USER_AND_VEHICLE sends control to the else branch below. With no vehicle
            // position the camera just moves to the user again, the state returns to ON_USER, and
            // the bounds builder never receives a null vehicle point.
            mapZoomState = MapZoomState.USER_AND_VEHICLE;

            // Show vehicle location not available message
            showVehicleLocationError();
        }

        if(mapZoomState == MapZoomState.ON_USER){ // user is currently on the user location, move to vehicle and user
            // Both points pass through gcj2wgs before the box is built, so the bounds use the
            // converted coordinates and not the raw ones.
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(CoordinateExtensionKt.gcj2wgs(vehicleLatLng))
                    .include(CoordinateExtensionKt.gcj2wgs(getUserLatLng()))
                    .build();
            // convert the 32dp padding to pixels for the camera update
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            // Example: on a screen with density 2.0, the 32dp padding becomes 64 px around the
            // bounds.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            mapZoomState = MapZoomState.USER_AND_VEHICLE;
            map.animateCamera(cu);
        }
        else{ // move to user
            // From ON_VEHICLE or USER_AND_VEHICLE the camera goes to the user alone, which gives
            // the alternation between the two views.
            animateMapTo(getUserLatLng());
            mapZoomState = MapZoomState.ON_USER;
        }
    }

    @Override
    protected void onDrawerOpened() {

    }

    @Override
    protected void onDrawerClosed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder exists only between onCreateView and here. The null check keeps a second
        // destroy call from reaching unbind, which throws when called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_gps, container, false);

        // Binding must happen before the next lines, because they use the drawer and button fields
        // it fills.
        unbinder = ButterKnife.bind(this, view);
        slidingDrawer.setActivity(getActivity());
        slidingDrawer.setAlertsSlidingAdapter(alertsSlidingAdapter);
        slidingDrawer.addOnLayoutChangeListener(onLayoutChangeListener);

        // The icon is chosen from the vehicle held at the time the view is created.
        locateVehicleButton.setImageBitmap(getVehicleLocationIcons(vehicle));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // The locate-vehicle button starts spinning as soon as the view exists, and
        // animateVehicleIcon(false) stops it.
        animateVehicleIcon(true);
    }

    @Override
    public void onStart(){
        super.onStart();
        // The drawer receives the vehicle again each time the fragment starts, not only when the
        // view is created.
        slidingDrawer.setVehicle(vehicle);
    }

    /**
     * Gets called every time user location changes
     * @param location - new location data
     */
    @Override
    public void onLocationChanged(Location location) {
        // The location argument is not read. The drawer gets the position through getUserLatLng
        // instead.
        slidingDrawer.setUserLocation(getUserLatLng());
    }

    /**
     * Shows the stored vehicle location once connected.
     */
    @Override
    public void onConnected() {
        // present data
        if(!vehicle.getLatitude().isEmpty() && !vehicle.getLongitude().isEmpty())
        updateVehicleLocation(vehicle.getLatitude(), vehicle.getLongitude(),
                vehicle.getAddress(), vehicle.getTimeOfFix(), "", "");
    }

    /**
     * Starts or stops the rotation animation on the locate vehicle button.
     */
    public void animateVehicleIcon(boolean start) {

        // Returns without action when the button is not bound, as before onCreateView or after
        // onDestroyView.
        if(getLocateVehicleButton()== null) return;

        if(start) {
            AnimationExtensionKt.showInfiniteRotationAnimation(getLocateVehicleButton());
        } else {
            // Clearing the animation stops the infinite rotation started in the branch above.
            getLocateVehicleButton().setAnimation(null);
        }
    }

    /**
     * Handler to get device location
     */
    @Override
    protected void onLocateVehicleButtonClicked(){
        ((MapsActivity)getActivity()).locateVehicle();
    }

    /**
     * Handle an updated location for the vehicle.
     */
    public void updateVehicleLocation(String latitude, String longitude, String address,
                                      Date timeOfFix, String speed, String heading) {

        // update vehicle
        try {
            // The fix is written to the vehicle and saved before any view work, so it is stored
            // even when the map is not ready.
            vehicle.setLatitude(latitude);
            vehicle.setLongitude(longitude);
            vehicle.setAddress(address);
            vehicle.setTimeOfFix(timeOfFix);
            vehicle.save();

            // An empty or null address falls back to an address looked up from the vehicle's
            // coordinates.
            if(TextUtils.isEmpty(address)) {
                slidingDrawer.updateAddressAndTimestamp(getLocationAddress(getVehicleLatLng()), timeOfFix);
            }
            else {
                slidingDrawer.updateAddressAndTimestamp(address, timeOfFix);
            }

            // Refreshed from the saved record. onLocateUserButtonClicked also reads it to decide
            // how to zoom.
            vehicleLatLng = vehicle.getLatLng();

            // The record and drawer are already updated at this point. Only the marker and camera
            // steps are skipped when the map is not ready or the vehicle has no position.
            if(!isMapReady() || vehicleLatLng == null) return;

            // Speed and heading together give a marker with a text label, heading alone gives a
            // marker with a heading, and neither gives a plain marker. onConnected passes empty
            // strings for both, so it takes the plain branch.
            if(!TextUtils.isEmpty(speed) && !TextUtils.isEmpty(heading)) {
                // Example: speed "50" and heading "90" yield "<speed title> <speed formatted for
                // the user's unit>, <heading title> 90˚".
                String message = getResources().getString(R.string.speed_title) + " "
                        + stringProvider.coltStringToDisplayableFormat(speed, settingsManager.getSpeedUnit())
                        + ", " + getResources().getString(R.string.heading_title) + " " + heading + "\u02da";

                setVehicleMarker(vehicle, vehicleLatLng, StringExtensions.parseInt(heading), message);
            }
            else if(!TextUtils.isEmpty(heading)) {
                setVehicleMarker(vehicle, vehicleLatLng, StringExtensions.parseInt(heading));
            }
            else {
                setVehicleMarker(vehicle, vehicleLatLng);
            }

            // Pan the map to the vehicle if its coordinates are valid
            if(areCoordinatesValid(vehicleLatLng)) {
                moveMapTo(vehicleLatLng);
            }
        }
        catch (Exception e) {
            // Any exception from the steps above is logged and not rethrown. Callers never see it,
            // and the remaining steps are skipped.
            Timber.e(e, "Error updating vehicle location.");
        }
    }

    public static ViperVehicleMapFragment newInstance(String deviceId){
        Bundle args = new Bundle();
        // The device id travels in the arguments bundle, which the framework keeps when it
        // re-creates the fragment.
        args.putString("extra_device_id", deviceId);
        ViperVehicleMapFragment fragment = new ViperVehicleMapFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
