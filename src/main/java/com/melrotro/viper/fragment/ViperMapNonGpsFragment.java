/*
 * Shows the device's own position and a vehicle's saved spot on a Google map, and lets the user
 * mark or clear where the vehicle is parked. onCreateView works out the vehicle coordinates, adds
 * a child MapFragment and connects a GoogleApiClient for fused location; onViewCreated wires the
 * drawer, toggle and buttons. Location fixes arrive through onConnected and onLocationChanged,
 * which keep latlng current, and the first fix that finds a map places the camera and car marker.
 * setParked and clearParked keep the Vehicle record, toggle, drawer, car button and map markers in
 * step, sharing the vehicle coordinate fields with the button handlers.
 */
package com.melrotro.viper.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrotro.viper.R;
import com.melrotro.viper.application.passcode.ApplicationLockManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.TimeExtensionKt;
import com.melrotro.viper.view.WrappingSlidingDrawer;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own connection callback, connection-failure listener and fused location listener for
 * mGoogleApiClient.
 */
public class ViperMapNonGpsFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    private MapFragment mapFragment;
    /**
     * Vehicle coordinates kept as strings; an empty string means no known position, and
     * onLocationChanged also treats "0" as unknown.
     */
    private String vehicleLatitude = "";
    private String vehicleLongitude = "";
    private GoogleMap mMap = null;
    /**
     * Latest fix from onLocationChanged, null until the first update; the directions handlers read
     * it.
     */
    private Location mLocation;
    private String deviceId = "";
    private Vehicle mVehicle = null;

    /**
     * Current device position, seeded in onConnected and refreshed on each update; setParked
     * refuses to park while it is null.
     */
    LatLng latlng;
    /**
     * Parsed vehicle position, set on the first map load or when parking; the car button needs it
     * non-null.
     */
    private LatLng vehicleLatLng;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationRequest lr;

    private ViewGroup mMeterRunningLayout;
    private TextView mTxtTime;
    private TextView mTxtVehicleDescription;
    private TextView mTxtAddress;
    private TextView mTxtGetDirections;
    private TextView mTxtReset;
    private TextView mTxtShareLocation;
    private WrappingSlidingDrawer mSlidingDrawer;
    private ToggleButton mToggleSmartPark;
    private ImageButton mImageButtonGetDirections;
    private ImageButton mImageButtonGetMyCar;

    /**
     * Opening the drawer parks the vehicle at the current position, and setParked closes the
     * drawer again when there is no fix yet.
     */
    private final SlidingDrawer.OnDrawerOpenListener onDrawerOpenListener = new SlidingDrawer.OnDrawerOpenListener() {
        public void onDrawerOpened() {
            setParked();
        }
    };

    private final SlidingDrawer.OnDrawerCloseListener onDrawerCloseListener = new SlidingDrawer.OnDrawerCloseListener() {
        public void onDrawerClosed() {
        }
    };

    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map_non_gps, container, false);
        mapFragment = new MapFragment();
        getFragmentManager().beginTransaction().replace(R.id.fragment_viper_map, mapFragment).commit();
        if (getArguments() != null) {
            vehicleLatitude = getArguments().getString(ARG_PARAM1);
            vehicleLongitude = getArguments().getString(ARG_PARAM2);
            deviceId = getArguments().getString("device_id_extra");
        }

        // When a stored vehicle is found for deviceId its coordinates replace the ones from the
        // arguments, so the arguments only matter when none is found.
        mVehicle = VehicleStore.getDeviceById(deviceId);
        if (mVehicle != null) {
            vehicleLatitude = mVehicle.getLatitude();
            vehicleLongitude = mVehicle.getLongitude();
        }
        // Builds the client and connects it now; onStart connects it again as part of the
        // start/stop pairing.
        setupMap();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMeterRunningLayout = (ViewGroup)view.findViewById(R.id.time_locked_layout);
        mTxtTime = (TextView)view.findViewById(R.id.time_locked_tv);
        mTxtVehicleDescription = (TextView)view.findViewById(R.id.vehicle_description_tv);
        mTxtVehicleDescription.setText(mVehicle.getName());

        mTxtAddress = (TextView)view.findViewById(R.id.address_tv);
        mSlidingDrawer = (WrappingSlidingDrawer)view.findViewById(R.id.sliding_drawer);
        mSlidingDrawer.setOnDrawerOpenListener(onDrawerOpenListener);
        mSlidingDrawer.setOnDrawerCloseListener(onDrawerCloseListener);

        mToggleSmartPark = (ToggleButton)view.findViewById(R.id.smart_park_toggle_btn);

        // The saved parked state is restored before the listener below is attached, so this
        // setChecked(true) does not run setParked.
        if (mVehicle.isParked()) {
            mToggleSmartPark.setChecked(true);
            mTxtTime.setText(TimeExtensionKt.getRelativeTimeSpanString(mVehicle.getParkedTime(), getActivity()));
        }

        mToggleSmartPark.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setParked();
                } else {
                    clearParked();
                }
            }
        });

        mSlidingDrawer.setChildClickable(mToggleSmartPark);
        mTxtReset = (TextView)view.findViewById(R.id.reset_tv);
        mTxtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearParked();
            }
        });

        mImageButtonGetDirections = (ImageButton)view.findViewById(R.id.fragment_map_button_get_directions);
        mImageButtonGetDirections.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Centres on the device at zoom 15; does nothing until a fix has arrived and the
                // map has been fetched.
                if (mLocation != null && mMap != null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 15);
                    mMap.animateCamera(cameraUpdate);
                }
            }
        });

        mImageButtonGetMyCar = (ImageButton) view.findViewById(R.id.fragment_map_button_get_my_car);
        mImageButtonGetMyCar.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs both coordinate strings non-empty and vehicleLatLng parsed, otherwise the
                // tap is ignored.
                if (!vehicleLatitude.isEmpty() && !vehicleLongitude.isEmpty() && vehicleLatLng != null && mMap != null) {
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(vehicleLatLng, 15);
                    mMap.animateCamera(cu);
                }
            }
        });
        // The car button starts enabled only if the vehicle is already parked.
        enableCarButton(mVehicle.isParked());

        mTxtGetDirections = (TextView) view.findViewById(R.id.get_directions_tv);
        mTxtGetDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception here, including mLocation still being null before the first update
                // or no activity handling the intent, is dropped and the tap does nothing.
                try {
                    // Builds saddr from the device and daddr from the vehicle; a device at
                    // 51.5,-0.1 and a vehicle at "51.6","-0.2" give saddr=51.5,
                    // -0.1&daddr=51.6,-0.2.
                    String myGeo = mLocation.getLatitude() + ", " + mLocation.getLongitude();
                    String vehicleGeo = vehicleLatitude + "," + vehicleLongitude;
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?saddr=" + myGeo + "&daddr=" + vehicleGeo));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        mTxtShareLocation = (TextView) view.findViewById(R.id.share_location_tv);
        mTxtShareLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vehicleLatitude.isEmpty() || vehicleLongitude.isEmpty()) {
                    return;
                }
                ApplicationLockManager.getInstance().setExtendedTimeout();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the reverse-geocoded address, which is an empty string when
                // geocoding finds nothing or fails.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getLocationAddress(new LatLng(Double.parseDouble(vehicleLatitude), Double.parseDouble(vehicleLongitude))));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        displayMeterRunningLayout();
    }

    /**
     * Connects on start and disconnects in onStop, so updates only flow while the fragment is
     * started.
     */
    public void onStart(){
        super.onStart();
        mGoogleApiClient.connect();
    }

    public void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * A disabled car button is dimmed to 30% alpha as well as made unclickable.
     */
    private void enableCarButton(boolean enabled) {
        if (enabled) {
            mImageButtonGetMyCar.setAlpha(1.0f);
        } else {
            mImageButtonGetMyCar.setAlpha(0.3f);
        }
        mImageButtonGetMyCar.setEnabled(enabled);
    }

    /**
     * Reached from the drawer opening and the toggle turning on; acts only when not already
     * parked. Without a fix it rolls the UI back, and unchecking the toggle then calls
     * clearParked, which returns at once because the vehicle is not parked.
     */
    private void setParked() {
        if (!mVehicle.isParked()) {
            if (latlng == null) {
                if (mToggleSmartPark.isChecked()) {
                    mToggleSmartPark.setChecked(false);
                }
                if (mSlidingDrawer.isOpened()) {
                    mSlidingDrawer.close();
                }
                return;
            }
            try {
                // The parked flag is set before the drawer and toggle change, so the re-entrant
                // setParked calls their listeners make return immediately.
                mVehicle.setIsParked(true);
                mVehicle.setParkedTime();
                if (!mSlidingDrawer.isOpened()) {
                    mSlidingDrawer.open();
                }
                if (!mToggleSmartPark.isChecked()) {
                    mToggleSmartPark.setChecked(true);
                }
                enableCarButton(true);
                // The vehicle spot becomes the current fix, turned into strings by concatenation,
                // so 51.5 becomes "51.5", then saved on the record.
                vehicleLatLng = latlng;
                vehicleLatitude = "" + vehicleLatLng.latitude;
                vehicleLongitude = "" + vehicleLatLng.longitude;
                mVehicle.setLatitude(vehicleLatitude);
                mVehicle.setLongitude(vehicleLongitude);
                mVehicle.save();
                mTxtAddress.setText(getLocationAddress(latlng));

                if (mVehicle.isParked()) {
                    mTxtTime.setText(TimeExtensionKt.getRelativeTimeSpanString(mVehicle.getParkedTime(), getActivity()));
                }

                if (mMap != null) {
                    // Clearing first leaves only the car marker at the new spot.
                    mMap.clear();
                    mMap.addMarker(new MarkerOptions()
                            .position(latlng)
                            .draggable(false)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_my_car)));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Mirror of setParked, acting only while parked; the flag is cleared first so the toggle
     * listener's re-entrant clearParked returns at once. The saved coordinates and vehicle fields
     * are left as they were; only the marker goes.
     */
    private void clearParked() {
        if (mVehicle.isParked()) {
            mVehicle.setIsParked(false);
            mVehicle.clearParkedTime();
            mVehicle.save();
            if (mSlidingDrawer.isOpened()) {
                mSlidingDrawer.close();
            }
            if (mToggleSmartPark.isChecked()) {
                mToggleSmartPark.setChecked(false);
            }
            enableCarButton(false);
            if (mMap != null) {
                mMap.clear();
            }
        }
    }

    /**
     * Initialises the Maps SDK before the camera and bitmap factories are used, then builds a
     * client for the LocationServices API with this fragment as both callbacks.
     */
    public void setupMap()
    {
        MapsInitializer.initialize(this.getActivity());
        lr = LocationRequest.create();
        lr.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mGoogleApiClient = new GoogleApiClient.Builder(this.getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.connect();

    }

    /**
     * Shows the parked-time layout in every case.
     */
    private void displayMeterRunningLayout() {
        if (mVehicle != null) {
        }
        mMeterRunningLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Get last known recent location.
        mLocationRequest = LocationRequest.create();
        // Requests high-accuracy updates about every 1000 ms, delivered to onLocationChanged.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(1000);

        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);

            // The last known location seeds latlng so parking can work before the first update;
            // mLocation is not set here, so the directions handlers still wait for an update.
            Location location =  LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location != null) {
                latlng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        } catch(Exception e) {

        }
    }

    /**
     * Nothing is done on suspension or failure, so latlng stays as it was and parking stays
     * unavailable without a fix.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    private String getLocationAddress(LatLng latLng)
    {
        String filterAddress = "";
        // The Geocoder lookup runs synchronously on the caller's thread, here the UI thread.
        Geocoder geoCoder = new Geocoder(getActivity().getBaseContext(), Locale.getDefault());
        try {
            List<Address> addresses = geoCoder.getFromLocation(latLng.latitude,
                    latLng.longitude,1);

            if (addresses.size() > 0)
            {
                for (int i=0; i<=addresses.get(0).getMaxAddressLineIndex(); i++)
                {
                    filterAddress += addresses.get(0).getAddressLine(i) + " ";
                }
            }

        }
        catch (IOException ex) {

            ex.printStackTrace();

        } catch(Exception e) {
            e.printStackTrace();
        }
        return filterAddress;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix refreshes both the Location used for directions and the LatLng used for
        // parking.
        mLocation = location;
        latlng = new LatLng(location.getLatitude(), location.getLongitude());

        if (isFirstLoad) {
            // The map is fetched on the first fix rather than in onCreateView, because the
            // MapFragment was only just committed there. If getMap returns null, isFirstLoad stays
            // set, so the next fix tries again.
            mMap = mapFragment.getMap();
            if (mMap != null) {
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                mMap.getUiSettings().setZoomControlsEnabled(false);
                mMap.setMyLocationEnabled(true);
                // With a usable vehicle position the address label is filled and, below, the
                // camera is chosen; otherwise the camera simply centres on this fix.
                if (!vehicleLatitude.isEmpty() && !vehicleLatitude.equals("0") && !vehicleLongitude.isEmpty() && !vehicleLongitude.equals("0")) {

                    vehicleLatLng = new LatLng(Double.parseDouble(vehicleLatitude), Double.parseDouble(vehicleLongitude));
                    mTxtAddress.setText(getLocationAddress(vehicleLatLng));
                    CameraUpdate cu;
                    // The car marker is drawn only while parked; a parked vehicle puts the camera
                    // on the vehicle, otherwise on the device, both at zoom 15.
                    if (mVehicle.isParked()) {
                        mMap.addMarker(new MarkerOptions()
                                .position(vehicleLatLng)
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_my_car)));

                        cu = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(vehicleLatitude), Double.parseDouble(vehicleLongitude)), 15);
                        mMap.moveCamera(cu);
                    } else {
                        cu =  CameraUpdateFactory.newLatLngZoom(latlng, 15);
                    }
                    mMap.moveCamera(cu);

                } else {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15);
                mMap.moveCamera(cameraUpdate);
                }
                // Cleared only once a map was obtained, so this set-up runs exactly once.
                isFirstLoad = false;
            }
        }
    }
}
