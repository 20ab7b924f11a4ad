/*
 * Shows a vehicle's map page for the no-GPS case, where the user marks the vehicle as parked at
 * their own current location. Turning the Smart Park toggle on, or opening the drawer, runs
 * setParked, which stores the user's position, its address and a parked time on the vehicle, saves
 * it, and updates the text, buttons and marker. Turning the toggle off or tapping reset runs
 * clearParked, which reverses this and clears the map. onMapReady and onLocationChanged share two
 * flags so the camera is centered only once and is not pulled away from a parked vehicle. Views
 * exist only between onCreateView and onDestroyView, so the handlers that touch them depend on
 * that window.
 */
package com.melrotro.viper.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.melrotro.viper.R;
import com.melrotro.viper.fragment.map.VehicleMapPageBaseFragment;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.TimeExtensionKt;
import com.melrotro.viper.utils.maps.GeocoderExtensionsKt;
import com.melrotro.viper.view.WrappingSlidingDrawer;

import java.util.Locale;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Map wrapper for Viper "Smart Park" feature.
 */
public class ViperVehicleMapNonGpsFragment extends VehicleMapPageBaseFragment implements LocationListener, OnMapReadyCallback {
    private static final String EXTRA_LATITUDE = "extra_latitude";
    private static final String EXTRA_LONGITUDE = "extra_longitude";
    /**
     * Used with Locale.US so coordinates always get a dot as decimal separator and six decimals,
     * e.g. 40.7 and -74.0 become "40.700000, -74.000000".
     */
    private static final String LAT_LONG_STRING_FORMAT = "%f, %f";

    @BindView(R.id.fragment_map_button_get_directions) ImageButton locateUserButton;
    @BindView(R.id.fragment_map_button_get_my_car) ImageButton locateVehicleButton;
    @BindView(R.id.fragment_map_type_toggle_button) ToggleButton toggleMapTypeButton;
    @BindView(R.id.address_text_view) TextView addressTextView;
    @BindView(R.id.time_locked_text_view) TextView timeTextView;
    @BindView(R.id.time_locked_layout) ViewGroup meterRunningLayout;
    @BindView(R.id.vehicle_description_text_view) TextView txtVehicleDescription;
    @BindView(R.id.smart_park_toggle_button) ToggleButton toggleSmartPark;
    @BindView(R.id.sliding_drawer) WrappingSlidingDrawer slidingDrawer;

    /**
     * Set once the camera is centered on a parked vehicle; onLocationChanged then treats centering
     * on the user as done, so later fixes don't move the camera.
     */
    private boolean hasCenteredMapToVehicle = false;
    /**
     * Guards the one-time centering on the user; either zoomToCarIfAvailable or the first usable
     * location update sets it.
     */
    private boolean hasInitializedMapCenterToUser = false;
    private Unbinder unbinder;

    /**
     * Stores the VIN under "extra_device_id" and the coordinates as raw strings; onCreate parses
     * the coordinates only when no vehicle is already set.
     */
    public static ViperVehicleMapNonGpsFragment newInstance(String vin, String latitude, String longitude) {
        Bundle arguments = new Bundle();
        arguments.putString("extra_device_id", vin);
        arguments.putString(EXTRA_LATITUDE, latitude);
        arguments.putString(EXTRA_LONGITUDE, longitude);

        ViperVehicleMapNonGpsFragment fragment = new ViperVehicleMapNonGpsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map_non_gps, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        slidingDrawer.setChildClickable(toggleSmartPark); // Allow smart park toggle to be clicked even on closed drawer
        slidingDrawer.addOnLayoutChangeListener(onLayoutChangeListener);
        return rootView;
    }

    /**
     * Called when state of Smart Park toggle button changes.
     * @param checked true if Smart Park enabled (meter running feature enabled), false otherwise.
     */
    @SuppressWarnings("unused") // View bound
    @OnCheckedChanged(R.id.smart_park_toggle_button)
    void onSmartParkToggleButtonCheckChanged(boolean checked) {
        if(checked) {
            setParked();
        } else {
            clearParked();
        }
    }

    /**
     * The parked flag is set before the toggle and drawer are touched. When setChecked(true) fires
     * the toggle listener and re-enters this method, the guard at the top then returns at once.
     */
    private void setParked() {
        if (vehicle.isParked()) {
            return;
        }

        try {
            vehicle.setIsParked(true);
            vehicle.setParkedTime();

            if (!slidingDrawer.isOpened()) {
                slidingDrawer.open();
            }

            if (!toggleSmartPark.isChecked()) {
                toggleSmartPark.setChecked(true);
            }

            setLocateVehicleButtonEnabled(true);

            // Set the location as the current user's location
            vehicleLatLng = getUserLatLng();
            // If getUserLatLng returns null, this block cannot finish: at the latest, reading
            // latitude throws, and the catch below rolls the parked state back.
            String address = getLocationAddress(vehicleLatLng);
            vehicle.setLatitude(String.valueOf(vehicleLatLng.latitude));
            vehicle.setLongitude(String.valueOf(vehicleLatLng.longitude));
            vehicle.setAddress(address);
            vehicle.save();

            addressTextView.setText(address);

            if (vehicle.isParked()) {
                FragmentActivity activity = getActivity();
                if(activity != null) {
                    timeTextView.setText(TimeExtensionKt.getRelativeTimeSpanString(vehicle.getParkedTime(), activity));
                }
            }

            // Without a ready map the marker is skipped here; onMapReady later places it through
            // zoomToCarIfAvailable, since vehicleLatLng is now set.
            if (isMapReady()) {
                setVehicleMarker(vehicle, vehicleLatLng);
            }
        } catch (Exception ex) {
            // The failure is logged, then clearParked resets the flag, toggle, drawer and button.
            // It gets past its guard because the flag was already set to true above.
            Timber.e(ex, "Unable to set parked location.");
            clearParked();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, R.string.error_locating_user, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reverses setParked: flag off, parked time cleared and saved, drawer closed, toggle
     * unchecked, locate-vehicle button disabled and the map cleared. Unchecking the toggle
     * re-enters here through its listener, which returns at the guard because the flag is already
     * false. The latitude, longitude and address stored on the vehicle are left unchanged.
     */
    private void clearParked() {
        if (!vehicle.isParked()) {
            return;
        }

        vehicle.setIsParked(false);
        vehicle.clearParkedTime();
        vehicle.save();

        if (slidingDrawer.isOpened()) {
            slidingDrawer.close();
        }

        if (toggleSmartPark.isChecked()) {
            toggleSmartPark.setChecked(false);
        }

        setLocateVehicleButtonEnabled(false);

        if (map != null) {
            map.clear();
        }
    }

    /**
     * Response to reset tv being clicked.
     */
    @SuppressWarnings("unused") // Views bound
    @OnClick(R.id.reset_tv)
    void onResetTextViewClicked() {
        clearParked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get vehicle location from the argument strings when no vehicle is set
        if (vehicle == null && getArguments() != null) {
            Bundle extras = getArguments();
            String latitude = extras.getString(EXTRA_LATITUDE);
            String longitude = extras.getString(EXTRA_LONGITUDE);
            // An unparsable string makes this null, so the locate, directions and share actions
            // report an error instead of using a position.
            vehicleLatLng = getLatLngFromString(latitude, longitude);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtVehicleDescription.setText(vehicle.getName());

        // Restores the UI from the saved parked state. Checking the toggle fires its listener, but
        // setParked returns at once because the vehicle is already parked.
        if (vehicle.isParked()) {
            toggleSmartPark.setChecked(true);
            FragmentActivity activity = getActivity();
            if(activity != null) {
                timeTextView.setText(TimeExtensionKt.getRelativeTimeSpanString(vehicle.getParkedTime(), activity));
            }
        }

        setLocateVehicleButtonEnabled(vehicle.isParked());
        locateVehicleButton.setImageBitmap(getVehicleLocationIcons(vehicle));

        displayMeterRunningLayout();
    }

    @Override
    protected WrappingSlidingDrawer getSlidingDrawer() {
        return slidingDrawer;
    }

    /**
     * Parks the vehicle when the drawer is opened.
     */
    @Override
    protected void onDrawerOpened() {
        setParked();
    }

    @Override
    protected void onDrawerClosed() {
        // Do nothing
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);

        // Centers on the parked vehicle if there is one, otherwise on the user if a fix already
        // exists.
        zoomToCarIfAvailable();
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);

        // Example: if onMapReady already centered on a parked vehicle, the first fix only sets the
        // flag and the camera stays on the car. Otherwise the first fix after the map is ready
        // centers on the user, and later fixes leave the camera alone.
        if (hasCenteredMapToVehicle) {
            hasInitializedMapCenterToUser = true;
        }

        // Initialize to the user's location.
        if (!hasInitializedMapCenterToUser && isMapReady()) {
            hasInitializedMapCenterToUser = true;
            moveMapTo(getUserLatLng());
        }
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
    protected View getLocateUserButton() {
        return locateUserButton;
    }

    @Override
    protected ToggleButton getMapTypeToggleButton() {
        return toggleMapTypeButton;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected View getLocateVehicleButton() {
        return locateVehicleButton;
    }

    @Override
    protected void onLocateVehicleButtonClicked() {
        if (!isMapReady()) {
            return;
        }
        // Null when the arguments could not be parsed and nothing has been parked since; the error
        // is shown instead of moving the camera.
        if (vehicleLatLng == null) {
            showVehicleLocationError();
            return;
        }
        animateMapTo(vehicleLatLng);
    }

    /**
     * Handle "get directions" text view pressed.
     */
    @SuppressWarnings("unused") // Views bound
    @OnClick(R.id.get_directions_tv)
    void onGetDirectionTextViewClicked() {
        if (vehicleLatLng == null) {
            Toast.makeText(getActivity(), R.string.error_locating_user, Toast.LENGTH_SHORT).show();
            return;
        }

        // The vehicle position becomes the start address (saddr) of the maps URL, and the
        // destination (daddr) is left empty.
        String startLatitude = String.format(Locale.US, LAT_LONG_STRING_FORMAT, vehicleLatLng.latitude, vehicleLatLng.longitude);
        String endLatitude = "";    // Empty destination
        String urlString = String.format(Locale.US, "http://maps.google.com/maps?saddr=%s&daddr=%s", startLatitude, endLatitude);

        Uri uri = Uri.parse(urlString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(intent);
    }

    /**
     * Handle "share location" text view pressed.
     */
    @SuppressWarnings("unused") // Views bound
    @OnClick(R.id.share_location_tv)
    void onShareLocationTextViewClicked() {
        if (vehicleLatLng == null) {
            Toast.makeText(getActivity(), R.string.error_locating_user, Toast.LENGTH_SHORT).show();
            return;
        }

        Activity activity = getActivity();
        if(activity != null) {
            final Context context = activity.getApplicationContext();

            // Geocoding needs a network, so that is checked first. The Geocoder is created and
            // queried on the io scheduler, the result goes to handleLocationAddress on the main
            // thread, and errors are only logged.
            if (ConnectivityUtils.isNetworkAvailable(context)) {
                // Get address associated with the vehicle's location and share it.
                addSubscription(
                        Single.fromCallable(() -> new Geocoder(context, Locale.US))
                                .map(geocoder -> GeocoderExtensionsKt.getFirstAddress(geocoder, vehicleLatLng))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::handleLocationAddress, Timber::e)
                );
            } else {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Share the given address.
     *
     * @param address to share.
     */
    private void handleLocationAddress(String address) {
        // A null or empty address shows a toast instead of starting a text/plain ACTION_SEND with
        // the address.
        if (!TextUtils.isEmpty(address)) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, address);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else {
            FragmentActivity activity = getActivity();
            if(activity != null) {
                Toast.makeText(activity, R.string.error_address_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called from onMapReady. A parked vehicle with a known position gets its saved address, its
     * marker and the camera, and sets hasCenteredMapToVehicle. Otherwise the camera goes to the
     * user if a location is already known; if neither applies, onLocationChanged does the
     * centering later.
     */
    private void zoomToCarIfAvailable() {
        if (vehicleLatLng != null && vehicle.isParked()) {
            addressTextView.setText(vehicle.getAddress());
            setVehicleMarker(vehicle, vehicleLatLng);
            moveMapTo(vehicleLatLng);
            hasCenteredMapToVehicle = true;
        } else if (getUserLatLng() != null) {
            hasInitializedMapCenterToUser = true;
            moveMapTo(getUserLatLng());
        }
    }

    /**
     * Shown on every view creation, whether or not the vehicle is parked.
     */
    private void displayMeterRunningLayout() {
        meterRunningLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null after logging when either string fails to parse as a double: ("51.5", "abc")
     * gives null, and ("51.5", "-0.12") gives LatLng(51.5, -0.12).
     */
    @Nullable
    private LatLng getLatLngFromString(String latitudeString, String longitudeString) {
        double longitude;
        double latitude;
        try {
            latitude = Double.parseDouble(latitudeString);
        } catch (NumberFormatException e) {
            Timber.e(e, "Unable to parse latitude.");
            return null;
        }

        try {
            longitude = Double.parseDouble(longitudeString);
        } catch (NumberFormatException e) {
            Timber.e(e, "Unable to parse longitude.");
            return null;
        }

        return new LatLng(latitude, longitude);
    }
}
