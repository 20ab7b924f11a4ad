/*
 * Shows a parked vehicle on the dashboard map using the user's own position instead of a location
 * from the vehicle. When a parked vehicle arrives and the map and user location are known, that
 * position is copied into the vehicle with its address and saved. Both onMapReady and
 * updateVehicle end by refreshing the marker, so whichever of them runs last draws it.
 */
package com.melrotro.viper.fragment.dashboard.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.melrotro.viper.fragment.map.VehicleMapInteractor;
import com.melrotro.viper.model.object.Vehicle;

public class DashboardNonGpsMapFragment extends DashboardMapBaseFragment {
    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Draws the marker now that the map exists, because earlier vehicle updates skipped
        // drawing while the map was not ready.
        setupVehicleMarker();
    }

    @Override
    protected LatLng getVehicleLatLng() {
        return vehicleLatLng;
    }

    @Override
    public void updateVehicle(Vehicle vehicle) {
        // Until the locate button is bound, the update is dropped entirely and the vehicle field
        // is left unchanged.
        if (locateVehicleButton == null) {
            return;
        }
        this.vehicle = vehicle;
        this.deviceId = vehicle.getDeviceId();
        // A moving vehicle has no fixed spot to show, so its stored position is cleared.
        if (!vehicle.isParked()) {
            vehicleLatLng = null;
        } else if (isMapReady() && getUserLatLng() != null) {
            // make sure the vehicle location is updated
            vehicleLatLng = getUserLatLng();

            // The coordinates are stored as strings, together with the address resolved for the
            // same point, and then saved.
            this.vehicle.setLatitude(String.valueOf(vehicleLatLng.latitude));
            this.vehicle.setLongitude(String.valueOf(vehicleLatLng.longitude));
            this.vehicle.setAddress(getLocationAddress(vehicleLatLng));
            this.vehicle.save();
        }
        // The button and the marker are refreshed on every accepted update: the button is enabled
        // only while parked, and the marker is removed when not parked.
        setupLocateVehicleButton();
        setupVehicleMarker();
    }

    /**
     * This fragment reports no vehicle updates, so the listener is ignored.
     */
    @Override
    public void setVehicleUpdateListener(VehicleMapInteractor.VehicleUpdateListener listener) {
        //nothing happens here
    }

    /* UI */

    private void setupVehicleMarker() {
        if (!isMapReady()) {
            return;
        }
        if (vehicle.isParked()) {
            setVehicleMarker(vehicle, vehicleLatLng);
        } else {
            clearMapMarkers();
        }
    }

    @Override
    protected void setupLocateVehicleButton() {
        setLocateVehicleButtonEnabled(vehicle.isParked());
    }
}
