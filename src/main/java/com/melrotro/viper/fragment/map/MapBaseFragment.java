package com.melrotro.viper.fragment.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrotro.viper.R;
import com.melrotro.viper.fragment.BaseFragment;
import com.melrotro.viper.fragment.FragmentInjectable;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.maps.CoordinateExtensionKt;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import timber.log.Timber;

/**
 * This fragment allows an implementing subclass to display a Google Map, it handles retrieving
 * the device's location, and moving the map to the location.
 * </p>
 * There are 2 primary functions for this fragment: retrieving the device's location using
 * ReactiveLocation, and providing helper methods for displaying the map, moving in on the map
 * and, adding markers.
 *
 * @see VehicleMapBaseFragment
 *      VehicleMapPageBaseFragment
 */

public abstract class MapBaseFragment extends BaseFragment implements OnMapReadyCallback, FragmentInjectable {

    /**
     * Interval parameter for the {link ReactiveLocationProvider}'s location requests.
     */
    private static final int LOCATION_REQUEST_INTERVAL_MS = 1000; //ms.

    /**
     * Zoom level used by both moveMapTo and animateMapTo.
     */
    protected static final int DEFAULT_MAP_ZOOM = 15;

    private static final float VIEW_ENABLED_ALPHA = 1.0f;
    /**
     * Disabled views stay visible at 30% opacity instead of being hidden.
     */
    private static final float VIEW_DISABLED_ALPHA = 0.3f;

    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1001;

    /**
     * The map instance this fragment displays.
     */
    protected GoogleMap map;

    /**
     * This is the {@link SupportMapFragment} that is added to the fragment to display the map,
     * it can be added to any container in the fragment layout using one
     * of the class' callbacks {@link MapBaseFragment#getMapContainerLayout()}
     */
    private SupportMapFragment mapFragment;

    /**
     * This is the {@link ReactiveLocationProvider} used to get / update the user's current
     * location.  It retrieves the location on an interval specified in {@link MapBaseFragment#LOCATION_REQUEST_INTERVAL_MS}
     */
    @Inject ReactiveLocationProvider reactiveLocationProvider;

    /**
     * This {@link LatLng} object caches the latest latitude / longitude coordinates
     * the user's device has updated in the form of a {@link Location} object.  This
     * will be the latitude and longitude that this class provides when the user presses
     * "locate me".
     */
    private LatLng userLatLng;

    /**
     * Set only in onMapReady; until then map is null and the map helpers must not be called.
     */
    private boolean isMapReady = false;

    /**
     * Settings are rechecked on every onResume while this is true. It becomes false once the
     * resolution dialog returns anything other than RESULT_OK.
     */
    private boolean checkSettings = true;

    //region Abstract Methods
    /**
     * Gets the {@link GoogleMapOptions} to setup the map with.
     *
     * @return Returns your {@link GoogleMapOptions}.
     */
    protected abstract GoogleMapOptions getGoogleMapOptions();

    /**
     * Gets the container that the implementing fragment defines to hold this fragment.
     *
     * @return The layout in the implementing class to place this fragment's view into.
     */
    @IdRes
    protected abstract int getMapContainerLayout();

    /**
     * Gets the map type toggle button present in the view's layout.
     *
     * @return The {@link ToggleButton} that determines what map type is shown.
     */
    protected abstract ToggleButton getMapTypeToggleButton();

    /**
     * Gets this view's locate user {@link View}, which moves the map to the user's location.
     * This can be any view whose alpha can be set and which is clickable.
     *
     * @return The {@link View} showing the user's location.
     */
    protected abstract View getLocateUserButton();
    //endregion

    //region Methods to override
    /**
     * Override this if you want to do anything when location updates have been started.
     */
    public void onConnected() {
    }

    /**
     * Override this if you want to do something on a location change.
     *
     * @param location Returns the provided {@link Location} object.
     */
    public void onLocationChanged(Location location) {
    }
    //endregion

    private void getLastLocation() {
        // Without permission, userLatLng stays null until location updates arrive.
        if (!AppUtils.hasLocationPermissions(getActivity())) { return; }

        addSubscription(reactiveLocationProvider.getLastKnownLocation()
                .subscribe(this::saveLocation,
                        this::handleException));
    }

    private void saveLocation(@Nullable Location location) {
        // A null location leaves the previous cached coordinates in place, so userLatLng only ever
        // holds the latest non-null fix.
        if (location != null) {
            userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    private void handleException(Throwable throwable) {
        // Every error is logged. Only a ResolvableApiException leads to the settings dialog; all
        // other errors are dropped after logging.
        Timber.e(throwable);
        if (throwable instanceof ResolvableApiException) {
            // Location settings are not satisfied, but this can be fixed
            // by showing the user a dialog.
            try {
                // Show the dialog by calling startResolutionForResult(),
                // and check the result in onActivityResult().
                ResolvableApiException resolvable = (ResolvableApiException) throwable;
                // A SendIntentException from showing the dialog is swallowed, and location updates
                // are not started.
                resolvable.startResolutionForResult(getActivity(),
                        REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }

    private void checkLocationSettings() {
        // High accuracy at a 1000 ms interval. The same request is checked against the device
        // settings and later used for updates.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(LOCATION_REQUEST_INTERVAL_MS);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);

        // The application context is captured when the check starts and handed to the callback, so
        // the callback does not look up the activity.
        Context appContext = getActivity().getApplicationContext();

        addSubscription(reactiveLocationProvider.checkLocationSettings(builder.build())
                .subscribe(locationSettingsResult ->
                        handleLocationSettingsResponse(locationSettingsResult, mLocationRequest, appContext),
                        this::handleException));
    }

    private void handleLocationSettingsResponse(final LocationSettingsResult locationSettingsResult, final LocationRequest locationRequest, final Context context) {
        // Updates start only when the settings states are present and report location as usable.
        // Otherwise nothing retries until the next onResume with checkSettings still true.
        if (locationSettingsResult.getLocationSettingsStates() != null && locationSettingsResult.getLocationSettingsStates().isLocationUsable()) {
            getLocationUpdates(locationRequest, context);
            // Runs even when getLocationUpdates found no permission and subscribed to nothing.
            onConnected();
        } else {
            Timber.e ("Location is not enabled yet!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // Any result other than RESULT_OK stops further settings checks in onResume.
            checkSettings = (resultCode == Activity.RESULT_OK);
        }
    }

    /**
     * Does the actual location grabbing from the {@link ReactiveLocationProvider}
     *
     * @param locationRequest Parameters passed to the
     * {@link ReactiveLocationProvider} to update the user's location.
     */
    private void getLocationUpdates(LocationRequest locationRequest, Context context) {
        if (AppUtils.hasLocationPermissions(context)) {
            addSubscription(reactiveLocationProvider.getUpdatedLocation(locationRequest)
                    .subscribe(this::updateLocation,
                            this::handleException));
        } else {
            Timber.e("Location permission was denied");
        }
    }

    /**
     * Caches the new location, enables the locate user button and notifies subclasses.
     *
     * @param location The user's current location as reported by the SDK.
     */
    private void updateLocation (Location location) {
        // The cache is updated before subclasses are notified, so getUserLatLng() inside
        // onLocationChanged already returns this fix.
        saveLocation(location);

        if (getLocateUserButton() != null) {
            // The locate-user button stays disabled until the first update arrives here.
            setViewEnabled(getLocateUserButton(), true);
        }

        // Subclasses are called even when location is null.
        onLocationChanged(location);
    }

    //region Fragment lifecycle callbacks
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setting up the map also requests the last known location, so userLatLng may be filled
        // before the first update.
        setupMap();
        setupGetUserLocationButton (AppUtils.isLocationEnabled(getActivity()));
        // This runs last, so the button always starts disabled whatever setupGetUserLocationButton
        // decided.
        setViewEnabled(getLocateUserButton(), false);
    }

    /**
     * Adds the map fragment to a parent layout.
     */
    private void setupMap () {
        mapFragment = SupportMapFragment.newInstance(getGoogleMapOptions());

        // replace() swaps out any map fragment already in the container, so only one map fragment
        // is present.
        getChildFragmentManager()
                .beginTransaction()
                .replace(getMapContainerLayout(), mapFragment)
                .commit();

        // The result arrives in onMapReady; map stays null until then.
        mapFragment.getMapAsync(this);
        MapsInitializer.initialize(getActivity().getApplicationContext());
        getLastLocation();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (checkSettings) {
            checkLocationSettings();
        }
    }

    private void setupGetUserLocationButton(boolean enabled) {
        setViewEnabled(getLocateUserButton(), enabled);
    }

    /**
     * Adds a {@link CompoundButton.OnCheckedChangeListener} to the map type switcher and an
     * onClick listener to the user location button.
     */
    private void setupOnClickListener () {
        // These listeners are attached only from onMapReady, so neither button reacts before the
        // map exists.
        getMapTypeToggleButton().setOnCheckedChangeListener((buttonView, isChecked) -> onMapTypeToggleButtonClicked(isChecked));
        getLocateUserButton().setOnClickListener(view -> onLocateUserButtonClicked());
    }

    /**
     * Sets the view's alpha and enabled state.
     */
    protected void setViewEnabled(View view, boolean enable) {
        // Alpha 1.0 when enabled, 0.3 when disabled.
        view.setAlpha((enable) ? VIEW_ENABLED_ALPHA : VIEW_DISABLED_ALPHA);
        view.setEnabled(enable);
    }

    /**
     * Toggles the map type to be normal or hybrid.
     */
    /* package */ void onMapTypeToggleButtonClicked (boolean isChecked) {
        // Checked means hybrid, unchecked means normal.
        map.setMapType((isChecked) ? GoogleMap.MAP_TYPE_HYBRID : GoogleMap.MAP_TYPE_NORMAL);
    }

    /**
     * Moves / animates the map toward the current user.  If map is not ready,
     * nothing happens; if the user's location is not available, a Toast error will be displayed
     * to apprise the user.
     */
    protected void onLocateUserButtonClicked () {
        // Clicks before the map is ready are ignored silently; a missing location shows a toast
        // instead.
        if (!isMapReady()) { return; }

        if (getUserLatLng() == null) {
            showUserLocationError();
            return;
        }

        animateMapTo(getUserLatLng());
    }

    /**
     * @return Returns the mobile device's current latitude / longitude.
     */
    protected LatLng getUserLatLng() {
        return userLatLng;
    }

    protected boolean isMapReady() {
        return isMapReady;
    }

    protected void showUserLocationError () {
        Toast.makeText(getActivity(), R.string.error_locating_user, Toast.LENGTH_SHORT).show();
    }

    protected void animateMapTo (@Nullable LatLng latLng) {
        if (latLng != null) {
            // Zoom is fixed at DEFAULT_MAP_ZOOM. The coordinates are converted through gcj2wgs
            // before the camera moves; a null latLng does nothing.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(CoordinateExtensionKt.gcj2wgs(latLng), DEFAULT_MAP_ZOOM);
            map.animateCamera(cameraUpdate);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both getters are null-checked here, because the views may already be gone by onDestroy.
        if (getMapTypeToggleButton() != null) {
            getMapTypeToggleButton().setOnCheckedChangeListener(null);
        }

        if (getLocateUserButton() != null) {
            getLocateUserButton().setOnClickListener(null);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // The built-in my-location button and zoom controls are turned off. The layout's
        // locate-user button drives camera moves instead.
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.getUiSettings().setZoomControlsEnabled(false);
        setCompassLocation();

        if (AppUtils.hasLocationPermissions(getActivity())) {
            // The blue location dot is enabled only if permission is already held when the map
            // loads.
            this.map.setMyLocationEnabled(true);
        }

        // The ready flag is set before the listeners are attached, so a click handler never sees
        // the map as not ready.
        isMapReady = true;
        setupOnClickListener();
    }

    /**
     * Moves this view's compass location using {@link GoogleMap} padding to set the
     * compass to the right location in DP values (devices support multiple pixel density).
     */
    private void setCompassLocation () {
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.map_compass_margin_left);
        int topPadding = getResources().getDimensionPixelSize(R.dimen.map_compass_margin_top);

        // Only left and top padding are applied, which shifts the compass; right and bottom stay
        // 0.
        map.setPadding(leftPadding, topPadding, 0, 0);
    }
    //endregion

    //region Map helper methods
    /**
     * Adds a {@link Marker} to the map.
     *
     * @param markerOptions Allows customizing the markerOptions, such as, position, label,
     *                      title, and images.
     * @return Returns the {@link Marker} just added to the map.
     */
    public Marker addMapMarker (MarkerOptions markerOptions) {
        // Requires a ready map; map is null before onMapReady.
        return map.addMarker(markerOptions);
    }

    /**
     * Clears the map of markers and overlays that have been added to it.
     */
    public void clearMapMarkers () {
        // Removes every marker and overlay, not only those added through addMapMarker.
        map.clear();
    }

    /**
     * Instantly moves the map to the provided latitude and longitude coordinates.
     *
     * @param latLng Use this to identify a particular position on the globe.
     */
    protected void moveMapTo (@Nullable LatLng latLng) {
        if (latLng != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(CoordinateExtensionKt.gcj2wgs(latLng), DEFAULT_MAP_ZOOM);
            map.moveCamera(cameraUpdate);
        }
    }

    /**
     * Determines whether the coordinates hold location information, i.e. are not both zero.
     *
     * @param latLng The coordinates to check
     * @return Whether or not the coordinates are valid
     */
    protected boolean areCoordinatesValid(@NonNull LatLng latLng) {
        // Only (0, 0) is rejected; for example (0, 12.3) counts as valid.
        return latLng.latitude != 0 || latLng.longitude != 0;
    }
    //endregion
}
