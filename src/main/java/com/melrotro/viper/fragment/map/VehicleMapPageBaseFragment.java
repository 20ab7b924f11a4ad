package com.melrotro.viper.fragment.map;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.melrotro.viper.R;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.view.WrappingSlidingDrawer;

import timber.log.Timber;

/**
 * This fragment displays a vehicle's last known position and location on a {@link com.google.android.gms.maps.GoogleMap} object.
 *
 * @see VehicleMapBaseFragment
 *      MapBaseFragment
 */
public abstract class VehicleMapPageBaseFragment extends VehicleMapBaseFragment {

    /**
     * Required argument key. onCreate throws if the arguments or this value are missing.
     */
    protected static final String EXTRA_DEVICE_ID = "extra_device_id";

    protected Vehicle vehicle;
    protected String deviceId;
    protected LatLng vehicleLatLng;

    private boolean hasInitiallyCenteredMap = false;

    @BindView(R.id.map_frame_layout) FrameLayout screenContent;
    @BindView(R.id.fragment_viper_map) FrameLayout mapFragment;

    @BindView(R.id.drawer_handle) protected View viewDrawerHandle;

    /**
     * Gets the sliding drawer to be managed by this fragment.
     *
     * @return The {@link WrappingSlidingDrawer}
     */
    protected abstract WrappingSlidingDrawer getSlidingDrawer();

    /**
     * Override this to set what happens when the vehicle's {@link WrappingSlidingDrawer}
     * opens.
     */
    protected abstract void onDrawerOpened();

    /**
     * Override this to set what happens when the vehicle's {@link WrappingSlidingDrawer}
     * closes.
     */
    protected abstract void onDrawerClosed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            throw new IllegalStateException("Fragments extending DashboardMapBaseFragment must provide arguments");
        }

        initializeVehicleInformation(getArguments().getString(EXTRA_DEVICE_ID));
    }

    private void initializeVehicleInformation(String deviceId) {
        this.deviceId = deviceId;

        if (this.deviceId == null) {
            throw new IllegalStateException("Cannot have a null deviceId!");
        }

        vehicle = VehicleStore.getDeviceById(this.deviceId);
        vehicleLatLng = vehicle.getLatLng();

        // A null position is kept rather than treated as fatal; onViewCreated then disables the
        // locate-vehicle button.
        if (vehicleLatLng == null) {
            Timber.w("Failed to parse vehicle LatLng information!");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base onViewCreated, which also sets up the map and buttons.
        if (vehicleLatLng == null) {
            setLocateVehicleButtonEnabled(false);
        }

        getSlidingDrawer().setOnDrawerOpenListener(this::onDrawerOpened);
        getSlidingDrawer().setOnDrawerCloseListener(this::onDrawerClosed);
    }

    public void refreshMapFragmentHeight() {
        int deviceScreenWidth = getResources().getDisplayMetrics().widthPixels;

        if (mapFragment != null) {
            // The map fills the screen width and the content height minus the drawer handle, for
            // example 1920 − 120 = 1800 px.
            mapFragment.setLayoutParams(new FrameLayout.LayoutParams(deviceScreenWidth,
                    screenContent.getHeight() - viewDrawerHandle.getHeight()));
        }
    }

    @Override
    protected LatLng getVehicleLatLng() {
        return vehicleLatLng;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);
        if (vehicleLatLng != null) {
            /**
             * Center the map around the vehicle's location when it is received. The user
             * can then use the GPS button to position the map over their location when needed.
             */
            moveMapTo(areCoordinatesValid(vehicleLatLng) ? vehicleLatLng : getUserLatLng());
            // The flag is set even when the fallback user location is null and moveMapTo does
            // nothing. Later location updates then do not recenter the map.
            hasInitiallyCenteredMap = true;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        /**
         * In case our location was not ready to center the map around once accessible,
         * move the map to the user's current location.
         */
        if (!hasInitiallyCenteredMap && isMapReady()) {
            hasInitiallyCenteredMap = true;
            moveMapTo(getUserLatLng());
        }
    }

    /**
     * The OnLayoutChangeListener listens for changes in the layout of the screen and refreshes
     * the map fragment's height when the view's height differs from its previous height.
     **/
    protected final View.OnLayoutChangeListener onLayoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        // Only a change in height triggers a resize; width changes are ignored.
        if (view.getHeight() != (oldBottom - oldTop)) {
            refreshMapFragmentHeight();
        }
    };
}
