/*
 * Base for dashboard maps: it inflates the map container, binds the locate-user, locate-vehicle
 * and map-type buttons, and loads the selected vehicle from the store before subclasses set up
 * their locate button. The vehicle, its LatLng and its device id are protected state that
 * subclasses read and replace. On the first location update after the map is ready, the camera
 * moves to the user once.
 */
package com.melrotro.viper.fragment.dashboard.map;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;
import com.melrotro.viper.R;
import com.melrotro.viper.fragment.map.VehicleMapBaseFragment;
import com.melrotro.viper.fragment.map.VehicleMapInteractor;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;

import javax.inject.Inject;

/**
 * DashboardMapBaseFragment defines the common functionality required for a VehicleMap
 * implementation and is a base class for dashboard map implementations
 * (i.e. DashboardGpsMapFragment).
 */
public abstract class DashboardMapBaseFragment extends VehicleMapBaseFragment implements VehicleMapInteractor {

    @BindView(R.id.map_locate_user_button)
    ImageButton locateUserButton;

    @BindView(R.id.map_locate_vehicle_button)
    ImageButton locateVehicleButton;

    @BindView(R.id.map_type_toggle_button)
    ToggleButton mapTypeToggleButton;

    @Inject
    VehicleManager vehicleManager;

    /**
     * Loaded in onViewCreated from the selected device id and null before that; subclasses may
     * replace it.
     */
    protected Vehicle vehicle;
    protected LatLng vehicleLatLng;
    protected String deviceId;

    private Unbinder unbinder;
    /**
     * Set after the first centering, so later location updates leave the camera where the user put
     * it.
     */
    private boolean hasInitiallyCenteredMapToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.container_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes before super.onViewCreated so the button getters already return views
        // while the superclass sets itself up, and initialize runs before setupLocateVehicleButton
        // so subclasses see a loaded vehicle.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        initialize();
        setupLocateVehicleButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so the vehicle is already loaded; the icon is refreshed on
        // every resume.
        locateVehicleButton.setImageBitmap(getVehicleLocationIcons(vehicle));
    }

    private void initialize() {
        setupVehicle(vehicleManager.getSelectedVehicleDeviceId());
    }

    private void setupVehicle(final String deviceId) {
        this.deviceId = deviceId;

        // The id is stored before this check, so a null id leaves the field null and the view
        // setup ends with this exception.
        if (deviceId == null) {
            throw new IllegalArgumentException("Device id is null");
        }

        this.vehicle = VehicleStore.getDeviceById(deviceId);

        // An id with no stored vehicle also ends the setup, with the id named in the message.
        if (this.vehicle == null) {
            throw new IllegalArgumentException("Cannot find vehicle with deviceId of [" + deviceId + "]!");
        }

        this.vehicleLatLng = vehicle.getLatLng();
    }

    /**
     * Setup the locate vehicle button and its behavior (i.e. enable/disable).
     */
    protected abstract void setupLocateVehicleButton();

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
    protected GoogleMapOptions getGoogleMapOptions() {
        return null;
    }

    @Override
    protected int getMapContainerLayout() {
        return R.id.fragment_viper_map;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is used once and then cleared, so a later onDestroyView skips it instead of
        // unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // Centers the map on the user once, on the first location update after the map is ready.
    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        // Updates that arrive before the map is ready leave the flag unset, so the first update
        // after the map is ready still centers the camera.
        if (!isMapReady()) {
            return;
        }
        if (!hasInitiallyCenteredMapToUser) {
            moveMapTo(getUserLatLng());
            hasInitiallyCenteredMapToUser = true;
        }
    }
}
