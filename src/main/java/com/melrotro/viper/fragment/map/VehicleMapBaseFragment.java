package com.melrotro.viper.fragment.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.utils.AnimationExtensionKt;
import com.melrotro.viper.utils.maps.CoordinateExtensionKt;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * This fragment allows an implementing subclass to display the user's vehicle on a map
 * in its last vehicle position, or in the user's last location.  The map will either start at the map center,
 * which is the user, or be moved to the user's vehicle's location.
 *
 * @see MapBaseFragment
 *      VehicleMapPageBaseFragment
 */

public abstract class VehicleMapBaseFragment extends MapBaseFragment {

    /**
     * Anchoring at (0.5, 0.5) centres the icon on its position, so rotation turns it around its
     * middle.
     */
    private static final float PIVOT_X_Y_VALUE = 0.5f;

    protected abstract View getLocateVehicleButton();

    protected abstract LatLng getVehicleLatLng();

    //region Fragment lifecycle callbacks
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached right after view creation. The click handler itself returns
        // early until the map is ready.
        getLocateVehicleButton().setOnClickListener(onClickView -> onLocateVehicleButtonClicked());
    }
    //endregion

    //region Button clicks
    protected void onLocateVehicleButtonClicked () {
        if (!isMapReady()) { return; }

        // A null position shows a toast instead of moving the camera.
        if (getVehicleLatLng() == null) {
            showVehicleLocationError();
            return;
        }

        animateMapTo(getVehicleLatLng());
    }
    //endregion

    //region Vehicle location / animation helpers
    protected void showVehicleLocationError () {
        Toast.makeText(getActivity(), R.string.error_locating_vehicle, Toast.LENGTH_SHORT).show();
    }

    protected void setLocateVehicleButtonEnabled (boolean enabled) {
        setViewEnabled(getLocateVehicleButton(), enabled);
    }

    protected void startVehicleIconAnimation () {
        // Both animation helpers do nothing when the subclass returns no button.
        if (getLocateVehicleButton() == null) { return; }
        AnimationExtensionKt.showInfiniteRotationAnimation(getLocateVehicleButton());
    }

    protected void stopVehicleIconAnimation () {
        if (getLocateVehicleButton() == null) { return; }
        getLocateVehicleButton().setAnimation(null);
    }
    //endregion

    //region Vehicle marker helpers
    /**
     * Adds a marker to the map displaying a vehicle if it has a valid device type, or default display image.
     *
     * @param vehicle The Device associated with the marker to set on the map
     * @param latLng The LatLng coordinates to set the marker
     */
    protected void setVehicleMarker (@NonNull Vehicle vehicle, @NonNull LatLng latLng) {
        // Clearing first keeps at most one vehicle marker on the map. Any other markers or
        // overlays are removed too.
        clearMapMarkers();

        addMapMarker(getVehicleMarkerOptions(vehicle, latLng, 0));
    }

    protected void setVehicleMarker(@NonNull Vehicle vehicle, @NonNull LatLng latLng, int rotation) {
        clearMapMarkers();

        addMapMarker(getVehicleMarkerOptions(vehicle, latLng, rotation));
    }

    protected void setVehicleMarker(@NonNull Vehicle vehicle, @NonNull LatLng latLng, int rotation, String snippetTitle) {
        clearMapMarkers();

        // The info window is opened at once, so snippetTitle is visible without a tap.
        addMapMarker(getVehicleMarkerOptions(vehicle, latLng, rotation, snippetTitle)).showInfoWindow();
    }

    /**
     * Builds the marker options for a vehicle.
     *
     * @param vehicle The vehicle to display
     * @param latLng The LatLng for the marker coordinates
     * @param rotation The rotation in degrees for the marker
     * @return Returns a set of options to be used to display a marker.
     */
    private MarkerOptions getVehicleMarkerOptions(@NonNull Vehicle vehicle, @NonNull LatLng latLng, int rotation) {
        // Power-sport vehicles use their type's marker resource; all others use ic_car.
        int vehicleId = vehicle.isPowerSport() ? vehicle.getVehicleTypeId().getMarkerResourceId() : R.drawable.ic_car;

        // flat(true) lays the icon on the map surface, so rotation stays aligned with the map as
        // it turns.
        return new MarkerOptions().position(CoordinateExtensionKt.gcj2wgs(latLng))
                .draggable(false)
                .rotation(rotation)
                .icon(BitmapDescriptorFactory.fromResource(vehicleId))
                .flat(true)
                .anchor(PIVOT_X_Y_VALUE, PIVOT_X_Y_VALUE);
    }

    /**
     * Builds the marker options for a vehicle with a title.
     *
     * @param vehicle The vehicle to display
     * @param latLng The LatLng for the marker coordinates
     * @param rotation The rotation in degrees for the marker
     * @param snippet Text to set as the marker's title
     * @return Returns a set of options to be used to display a marker.
     */
    private MarkerOptions getVehicleMarkerOptions(@NonNull Vehicle vehicle, @NonNull LatLng latLng, int rotation, String snippet) {
        return getVehicleMarkerOptions(vehicle, latLng, rotation)
                .title(snippet);
    }

    /**
     * Gets a readable address for the location provided.
     *
     * @param latLng - Apply the address to this latlng.
     * @return Return the address for the location provided.
     */
    protected String getLocationAddress(@NonNull LatLng latLng) {
        Activity activity = getActivity();
        if (activity != null) {
            String locationAddress = null;

            //Ensure that the UI will not be updated with latLng information from a vehicle that is not valid
            if (latLng.latitude != 0 && latLng.longitude != 0) {
                locationAddress = translateCoordinatesToAddress(activity.getApplicationContext(), latLng.latitude, latLng.longitude);
            }

            if (TextUtils.isEmpty(locationAddress)) {
                locationAddress = activity.getString(R.string.address_information_not_available);
            }

            return locationAddress;
        }

        // Without an activity, plain coordinates with six decimals are returned, for example
        // "1.500000, 2.000000 ".
        return String.format(Locale.US, "%f, %f ", latLng.latitude, latLng.longitude);
    }

    /**
     * @param latitude The latitude used to determine the address.
     * @param longitude The longitude used to determine the address.
     * @return The address at the location or null if the address was not found.
     */
    @Nullable
    private String translateCoordinatesToAddress(@NonNull Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.US);

        try {
            // Only the first match is used.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                StringBuilder returnAddress = new StringBuilder();
                // The loop bound is inclusive. A max index of -1 (no lines) gives an empty string,
                // which the caller replaces with the fallback text.
                for (int i = 0; i <= addresses.get(0).getMaxAddressLineIndex(); i++) {
                    // Every line is followed by a space, so lines "A" and "B" produce "A B ".
                    returnAddress.append(addresses.get(0).getAddressLine(i)).append(" ");
                }
                return returnAddress.toString();
            }
        } catch (IOException e) {
            Timber.e(e);
        }

        return null;
    }

    protected Bitmap getVehicleLocationIcons (@NonNull Vehicle vehicle) {
        Bitmap originalBitmap = getVehicleIconBitmap(vehicle);
        // Scales to a third with integer division, for example 96×96 becomes 32×32. A source
        // smaller than 3 px on a side would give a zero dimension.
        return Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth() / 3, originalBitmap.getHeight() / 3, true);
    }

    private Bitmap getVehicleIconBitmap(@NonNull Vehicle vehicle) {
        return ((BitmapDrawable) getResources().getDrawable(vehicle.isPowerSport() ?
                vehicle.getVehicleTypeId().getLocationButtonResourceId() :
                R.drawable.ic_image_smartkey_car)).getBitmap();
    }
    //endregion
}
