/*
 * Shows one vehicle on a Google map next to the user's own position, with a sliding drawer of
 * vehicle details and three alert toggles that send commands to the device. onCreateView embeds a
 * fresh MapFragment, loads the vehicle and its alert settings by device id and wires the alert
 * rows; onViewCreated wires the map buttons and builds the location client through setupMap. When
 * the client connects, onConnected subscribes to location updates and draws the vehicle marker
 * through updateVehicleLocation, while the first location update captures the map and turns on its
 * my-location layer. Each toggle click stores the clicked button, its requested state and an
 * optional schedule name in shared fields, and the single handler reads those fields whenever a
 * SendDeviceCommand reports back, so a reply always acts on the most recent click.
 */
package com.melrotro.viper.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.TransitionDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.CreateSmartfenceAlertActivity;
import com.melrotro.viper.activity.MapsActivity;
import com.melrotro.viper.application.ViperApplication;
import com.melrotro.viper.application.passcode.ApplicationLockManager;
import com.melrotro.viper.asynctask.DeleteAlertSchedules;
import com.melrotro.viper.asynctask.SendDeviceCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.alert.AlertSetting;
import com.melrotro.viper.model.object.alert.SmartfenceAlert;
import com.melrotro.viper.model.store.AlertSettingStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.view.AlertRowView;
import com.melrotro.viper.view.ProgressToggleButton;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import roboguice.inject.InjectView;

/**
 * A simple {@link android.app.Fragment} subclass. Activities that contain this
 * fragment must implement the {@link ViperMapFragment.OnFragmentInteractionListener}
 * interface to handle interaction events.
 */
public class ViperMapFragment extends AbstractViperRoboFragment implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    public static final String ARG_PARAM1 = "param1";

    public static final String ARG_PARAM2 = "param2";

    /**
     * Used by displayLastLockedTimeLayout to split the elapsed parked time into whole hours and
     * leftover minutes.
     */
    private static final long MSECS_PER_MINUTE = 1000 * 60;
    private static final long MSECS_PER_HOUR = MSECS_PER_MINUTE * 60;
    /**
     * Zoom level used whenever the camera centres on a single point, either the user or the
     * vehicle.
     */
    private static final float DEFAULT_ZOOM = 15;

    private static final float ROTATE_FROM = 0.0f;
    /**
     * 3600 degrees is ten full turns per cycle; with the 10000 ms duration set in animateCarIcon
     * the car icon turns once per second.
     */
    private static final float ROTATE_TO = 3600.0f;

    @InjectView(R.id.get_directions_tv)
    private TextView getDirectionsTv;

    /**
     * Set in onConnected from the fused provider's last known location.
     */
    LatLng latlng;
    /**
     * Latest fix delivered to onLocationChanged; both direction controls do nothing while it is
     * null.
     */
    private Location location;

    /**
     * Camera state stepped by the get-directions button: from ON_USER it moves to
     * USER_AND_VEHICLE, and from any other state back to ON_USER.
     */
    private enum MapZoomState {ON_USER, USER_AND_VEHICLE, ON_VEHICLE, OTHER}

    private static final String TAG = "Maps";

    @InjectView(R.id.fragment_map_button_get_my_car)
    private ImageButton mImageButtonGetMyCar;
    @InjectView(R.id.fragment_map_button_get_directions)
    private ImageButton mImageButtonGetDirections;
    @InjectView(R.id.share_location_tv)
    private TextView shareLocationTv;

    @InjectView(R.id.drawer_handle)
    private View mViewDrawerHandle;

    private Button mButtonManage;

    @InjectView(R.id.address_tv)
    private TextView mTextViewAddress;
    @InjectView(R.id.gps_fix_time_tv)
    private TextView mTextViewGpsFixTime;
    @InjectView(R.id.vehicle_description_tv)
    private TextView mTextViewVehicleDescription;
    @InjectView(R.id.time_locked_tv)
    private TextView timeLockedTv;
    @InjectView(R.id.time_locked_layout)
    private ViewGroup timeLockedLayout;
    /**
     * The three alert rows are looked up in onCreateView because setupAlertSetting runs there and
     * needs them.
     */
    private AlertRowView lockdownAlert;
    private AlertRowView smartfenceAlert1Row;
    private AlertRowView smartfenceAlert2Row;

    /**
     * Background of the drawer handle, assigned in onViewCreated only when a vehicle exists; the
     * drawer listeners animate it.
     */
    private TransitionDrawable mTransitionDrawable;

    private LatLng vehicleLatLng;
    /**
     * Vehicle coordinates kept as the strings received; an empty string means the position is
     * unknown, so callers check emptiness before parsing.
     */
    private String vehicleLatitudeStr = "";
    private String vehicleLongitudeStr = "";
    /**
     * Taken from mapFragment on the first location update or the first vehicle update, whichever
     * runs first.
     */
    private GoogleMap map = null;
    /**
     * Read from the "credentials" preferences with an empty default and passed with every device
     * command.
     */
    private String sessionId;

    /**
     * Filled from the "device_id_extra" argument; stays empty when the fragment has no arguments.
     */
    private String deviceId = "";

    private Vehicle vehicle = null;

    /**
     * Starting at ON_VEHICLE means the first get-directions click centres on the user rather than
     * fitting both points.
     */
    private MapZoomState mZoomState = MapZoomState.ON_VEHICLE;

    private SendDeviceCommand sendDeviceCommand;
    /**
     * The toggle whose command is in flight; handler updates this button when a reply arrives.
     */
    private ProgressToggleButton progressToggleButton;
    private AlertSetting alertSetting = null;
    private SmartfenceAlert smartfenceAlert1Setting = null;
    private SmartfenceAlert smartfenceAlert2Setting = null;
    /**
     * Selects which zone the command names refer to: true uses the zone3 commands of the first
     * smartfence, false the zone2 commands of the second.
     */
    private boolean mIsSmartfenceA = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        // A new MapFragment replaces whatever sits in the map container each time the view is
        // built; map is read from it later.
        mapFragment = new MapFragment();
        getFragmentManager().beginTransaction().replace(R.id.fragment_viper_map, mapFragment).commit();

        if (getArguments() != null) {
            deviceId = getArguments().getString("device_id_extra");
        }
        // vehicle can be null for an unknown or empty id, and onViewCreated then leaves the
        // buttons without listeners.
        vehicle = VehicleStore.getDeviceById(deviceId);

        lockdownAlert = (AlertRowView) view.findViewById(R.id.lockdown_alert_row);
        smartfenceAlert1Row = (AlertRowView) view.findViewById(R.id.smartfence_alert1_row);
        smartfenceAlert2Row = (AlertRowView) view.findViewById(R.id.smartfence_alert2_row);
        sessionId = getActivity().getSharedPreferences(
                "credentials", 0).getString("sessionid", "");
        // Must run after the alert rows above are found, since it wires their toggle buttons.
        setupAlertSetting();

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All wiring in this block depends on a vehicle; without one only the map setup and the
        // locked-time check below run.
        if (vehicle != null) {
            vehicleLatitudeStr = vehicle.getLatitude();
            vehicleLongitudeStr = vehicle.getLongitude();
            // Address and fix time stay hidden until updateVehicleLocation fills and reveals them.
            mTextViewAddress.setVisibility(View.INVISIBLE);
            mTextViewGpsFixTime.setVisibility(View.INVISIBLE);
            // The cast requires the handle's background in the layout to be a TransitionDrawable.
            mTransitionDrawable = (TransitionDrawable) mViewDrawerHandle.getBackground();

            mTextViewVehicleDescription.setText(vehicle.getCarName());

            SlidingDrawer slidingDrawer = (SlidingDrawer) view.findViewById(R.id.sliding_drawer);
            slidingDrawer.setOnDrawerOpenListener(onDrawerOpenListener);
            slidingDrawer.setOnDrawerCloseListener(onDrawerCloseListener);

            mImageButtonGetDirections.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // location being non-null means onLocationChanged has run, and its first call
                    // assigned map.
                    if (location != null) {
                        LatLng userLoc = new LatLng(location.getLatitude(), location.getLongitude());
                        CameraUpdate cameraUpdate;
                        // Example: after one click the state is ON_USER, so a second click with
                        // known vehicle coordinates fits both points and sets USER_AND_VEHICLE; a
                        // third click centres on the user again at zoom 15.
                        if (mZoomState == MapZoomState.ON_USER && !vehicleLatitudeStr.isEmpty() && !vehicleLongitudeStr.isEmpty()) {
                            double vehicleLat = Double.parseDouble(vehicleLatitudeStr);
                            double vehicleLong = Double.parseDouble(vehicleLongitudeStr);
                            LatLngBounds bounds = LatLngBounds.builder()
                                    .include(new LatLng(vehicleLat, vehicleLong)).include(userLoc).build();
                            // Pad the bounds by 32dp.
                            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                                    getResources().getDisplayMetrics());
                            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                            mZoomState = MapZoomState.USER_AND_VEHICLE;
                        } else {
                            cameraUpdate = CameraUpdateFactory
                                    .newLatLngZoom(userLoc, DEFAULT_ZOOM);
                            mZoomState = MapZoomState.ON_USER;
                        }
                        map.animateCamera(cameraUpdate);
                    }
                }
            });

            mImageButtonGetMyCar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((MapsActivity)getActivity()).locateVehicle();
                }
            });
            // The car icon starts spinning as soon as the view is wired; animateCarIcon(false)
            // stops it.
            animateCarIcon(true);

            getDirectionsTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (location == null) {
                        return;
                    }
                    // Builds a maps URL with the user as start and the vehicle as destination, for
                    // example saddr=37.1, -122.2&daddr=37.3,-122.4.
                    String myGeo = location.getLatitude() + ", " + location.getLongitude();
                    String vehicleGeo = vehicleLatitudeStr + "," + vehicleLongitudeStr;

                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?saddr=" + myGeo + "&daddr=" + vehicleGeo));
                    startActivity(intent);
                }
            });

            shareLocationTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing needs both coordinates, since they are parsed and reverse-geocoded
                    // below.
                    if (vehicleLatitudeStr.isEmpty() || vehicleLongitudeStr.isEmpty()) {
                        return;
                    }
                    ApplicationLockManager.getInstance().setExtendedTimeout();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the geocoded address, which is empty when geocoding finds
                    // nothing or fails.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, getLocationAddress(
                            new LatLng(Double.parseDouble(vehicleLatitudeStr), Double.parseDouble(vehicleLongitudeStr))));
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            });
        }

        // Runs whether or not a vehicle exists, so the location client is built before onStart
        // uses it.
        setupMap();
        // Shows or hides the locked-time banner based on the vehicle's parked state.
        displayLastLockedTimeLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onViewCreated runs before onStart in the fragment lifecycle, so mGoogleApiClient has
        // already been built here.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        // Disconnecting also ends the location updates requested in onConnected until the next
        // onStart reconnects.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Forwards the URI to the host activity only while it is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching fails with a ClassCastException naming the activity when the host does not
            // implement the listener.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so onButtonPressed becomes a no-op afterwards.
        mListener = null;
    }

    private MapFragment mapFragment;

    public void setupMap() {
        MapsInitializer.initialize(getActivity());

        lr = LocationRequest.create();
        lr.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The client reports back to this fragment through onConnected and onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        mGoogleApiClient.connect();
    }
    /**
     * True until onLocationChanged first captures and configures the map.
     */
    private boolean isFirstLoad = true;

    private OnFragmentInteractionListener mListener;
    private LocationRequest lr;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Opening the drawer runs the 200 ms handle transition, hides the locked-time banner and swaps
     * the text colours to suit the open state.
     */
    private final SlidingDrawer.OnDrawerOpenListener onDrawerOpenListener = new SlidingDrawer.OnDrawerOpenListener() {
        @Override
        public void onDrawerOpened() {
            mTransitionDrawable.startTransition(200);
            timeLockedLayout.setVisibility(View.INVISIBLE);
            mTextViewVehicleDescription.setTextColor(getResources().getColor(R.color.White));
            mTextViewAddress.setTextColor(getResources().getColor(R.color.black));
        }
    };

    /**
     * Closing reverses the transition and recomputes the locked time against the current clock, so
     * the banner is fresh each time.
     */
    private final SlidingDrawer.OnDrawerCloseListener onDrawerCloseListener = new SlidingDrawer.OnDrawerCloseListener() {
        @Override
        public void onDrawerClosed() {
            mTransitionDrawable.reverseTransition(200);
            displayLastLockedTimeLayout();
            mTextViewVehicleDescription.setTextColor(getResources().getColor(R.color.black));
            mTextViewAddress.setTextColor(getResources().getColor(R.color.subtitle_map_view));
        }
    };


    /**
     * Shows how long the vehicle has been parked, in hours and minutes; any parse or formatting
     * failure hides the banner instead.
     */
    private void displayLastLockedTimeLayout() {
        if (vehicle != null && vehicle.isParked()) {
            try {
                Date parkedTime = AppUtils.parseCalampStyleTimestamp(vehicle.getParkedTime());
                Date now = new Date();
                long elapsed = now.getTime() - parkedTime.getTime();
                // Example: 5,400,000 ms elapsed gives hours 1 and minutes 30, picking the one-hour
                // string; 9,000,000 ms gives 2 and 30 and picks the general string.
                long hours = elapsed / MSECS_PER_HOUR;
                long minutes = (elapsed % MSECS_PER_HOUR) / MSECS_PER_MINUTE;
                Resources res = getResources();
                String elapsedTimeText;
                if (hours == 0) {
                    elapsedTimeText = res.getString(R.string.maps_activity_locked_duration_0_hours, minutes);
                } else if (hours == 1) {
                    elapsedTimeText = res.getString(R.string.maps_activity_locked_duration_1_hour, minutes);
                } else {
                    elapsedTimeText = res.getString(R.string.maps_activity_locked_duration, hours, minutes);
                }
                timeLockedTv.setText(elapsedTimeText);
                timeLockedLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                timeLockedLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            timeLockedLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * Asks for high-accuracy updates every 1000 ms delivered to onLocationChanged, then draws the
     * vehicle if its stored coordinates are present. Any exception in this sequence is printed and
     * otherwise ignored.
     */
    @Override
    public void onConnected(Bundle bundle) {
        try {
            mLocationRequest = LocationRequest.create();
            mLocationRequest
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setInterval(1000);
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);

            // This local variable shadows the field of the same name; the field is only set in
            // onLocationChanged.
            Location location = LocationServices.FusedLocationApi
                    .getLastLocation(mGoogleApiClient);

            if (location != null) {
                latlng = new LatLng(location.getLatitude(),
                        location.getLongitude());
            }

            // Redraws the marker from the vehicle's stored values, which updateVehicleLocation
            // writes back and saves again.
            if (!vehicle.getLatitude().isEmpty() && !vehicle.getLongitude().isEmpty()) {
                updateVehicleLocation(vehicle.getLatitude(), vehicle.getLongitude(), vehicle.getAddress(), vehicle.getTimeOfFix());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Reverse-geocodes one result and joins its address lines, each followed by a space; for
     * example lines "1 Main St" and "Springfield" give "1 Main St Springfield ". Returns an empty
     * string when nothing is found or any exception occurs. Geocoder.getFromLocation is a
     * synchronous call and runs on the caller's thread.
     */
    private String getLocationAddress(LatLng mapLongClickLatLng) {
        String filteredAddr = "";
        Geocoder geocoder = new Geocoder(getActivity().getBaseContext(), Locale.getDefault());
        List<Address> addressList = null;

        try {
            addressList = geocoder.getFromLocation(mapLongClickLatLng.latitude, mapLongClickLatLng.longitude, 1);

            if (addressList.size() > 0) {
                // The bound is inclusive because getMaxAddressLineIndex returns the index of the
                // last line, not the line count.
                for (int i = 0; i <= addressList.get(0).getMaxAddressLineIndex(); i++) {
                    filteredAddr += addressList.get(0).getAddressLine(i) + " ";
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filteredAddr;

    }

    /**
     * Stores every fix; only the first call captures the map, hides its built-in buttons and
     * enables the my-location layer.
     */
    @Override
    public void onLocationChanged(Location loc) {
        location = loc;

        if (isFirstLoad) {
            map = mapFragment.getMap();
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.setMyLocationEnabled(true);
            isFirstLoad = false;
        }
    }

    private LocationRequest mLocationRequest;

    /**
     * Saves the new position on the vehicle first, then redraws the map: clear removes every
     * earlier marker so a single car marker remains. If parsing or any later step throws, the
     * exception is swallowed and the save made above stays.
     */
    public void updateVehicleLocation(String latitude, String longtitude, String address, String timeStamp) {
        try {

            vehicle.setLatitude(latitude);
            vehicle.setLongitude(longtitude);
            vehicle.setAddress(address);
            vehicle.setTimeOfFix(timeStamp);
            vehicle.save();

            if (map == null) {
                map = mapFragment.getMap();
            }
            map.clear();
            vehicleLatLng = new LatLng(Double.parseDouble(latitude),
                    Double.parseDouble(longtitude));
            vehicleLatitudeStr = latitude;
            vehicleLongitudeStr = longtitude;

            // An empty address from the device is replaced by a reverse-geocoded one.
            if (address.isEmpty()) {
                mTextViewAddress.setText(getLocationAddress(vehicleLatLng));
            } else {
                mTextViewAddress.setText(address);
            }

            mTextViewAddress.setVisibility(View.VISIBLE);

            mTextViewGpsFixTime.setText(timeStamp);
            mTextViewGpsFixTime.setVisibility(View.VISIBLE);

            map.addMarker(new MarkerOptions().position(vehicleLatLng).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_my_car)));

            // Moves the camera to the vehicle at zoom 15 without animation; mZoomState is left
            // unchanged.
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom( new LatLng(Double.parseDouble(vehicleLatitudeStr), Double.parseDouble(vehicleLongitudeStr)), DEFAULT_ZOOM);
            map.moveCamera(cu);

        } catch (Exception e) {
        }
    }

    /**
     * Loads the device's alert settings, creating and saving a default record on first use, then
     * sets up the lockdown toggle and the two smartfence rows with their toggles.
     */
    public void setupAlertSetting() {
        alertSetting = AlertSettingStore.getAlertSettingByDeviceId(deviceId);

        if (alertSetting == null) {
            alertSetting = new AlertSetting(deviceId);
            alertSetting.save();
        }

        boolean isLockdownAlertEnabled = alertSetting.isLockdownAlertEnabled();
        final ProgressToggleButton lockdownAlertToggleButton = lockdownAlert.getAlertToggleBtn();
        lockdownAlertToggleButton.changeState(isLockdownAlertEnabled);

        // scheduleToClear is set to null so the handler sets the button directly on success. The
        // target state is the opposite of the current checked state, and the setting is saved at
        // once, before the device replies.
        lockdownAlertToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressToggleButton = lockdownAlertToggleButton;
                scheduleToClear = null;
                mTargetState = !lockdownAlertToggleButton.isChecked();

                lockdownAlertToggleButton.startAnimation();
                String movementCommand = "";
                // A checked button means the alert is on, so the click sends the disable command,
                // and the reverse.
                if(lockdownAlertToggleButton.isChecked()) {
                    movementCommand = "disable_movement_alert";
                } else {
                    movementCommand = "enable_movement_alert";
                }

                sendDeviceCommand = new SendDeviceCommand(handler, movementCommand, deviceId, sessionId);
                sendDeviceCommand.execute(new String[]{});
                alertSetting.setLockdownAlertEnabled(!lockdownAlertToggleButton.isChecked());
                alertSetting.save();
            }
        });

        // Smartfence
        smartfenceAlert1Setting = alertSetting.getSmartfenceAlert1();
        // A subtitle is shown only when the fence has a nonzero radius and a non-empty address.
        boolean isSmartfenceAlert1Enabled = smartfenceAlert1Setting.isEnabled();
        final ProgressToggleButton smartfenceAlert1ToggleButton = smartfenceAlert1Row.getAlertToggleBtn();
        if (smartfenceAlert1Setting.getRadius() != 0 && !smartfenceAlert1Setting.getAddress().isEmpty()) {
            smartfenceAlert1Row.setAlertSubTitle(getSmartfenceDescriptionText(smartfenceAlert1Setting));
        }

        // Tapping the row opens the editor for the first smartfence, marked by the true flag.
        smartfenceAlert1Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CreateSmartfenceAlertActivity.class);
                intent.putExtra("device_id_extra", deviceId);
                intent.putExtra("CreateSmartfenceAlertActivity.isSmartFenceA", true);
                startActivity(intent);
            }
        });
        smartfenceAlert1ToggleButton.changeState(isSmartfenceAlert1Enabled);

        // mIsSmartfenceA must be set before onToggleSmartfenceClick, because every command name it
        // builds depends on it. Turning this fence off also deletes the "set_geozone3_circle"
        // schedule once the device confirms.
        smartfenceAlert1ToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsSmartfenceA = true;
                scheduleToClear = "set_geozone3_circle";
                progressToggleButton = smartfenceAlert1ToggleButton;
                mTargetState = !smartfenceAlert1ToggleButton.isChecked();
                smartfenceAlert1ToggleButton.startAnimation();
                onToggleSmartfenceClick(smartfenceAlert1Setting, !smartfenceAlert1ToggleButton.isChecked());
                smartfenceAlert1Setting.setEnabled(!smartfenceAlert1ToggleButton.isChecked());
                smartfenceAlert1Setting.save();
            }
        });

        // The second smartfence mirrors the first, using the zone2 commands and the
        // "set_geozone2_circle" schedule.
        smartfenceAlert2Setting = alertSetting.getSmartfenceAlert2();
        if (smartfenceAlert2Setting.getRadius() != 0 && !smartfenceAlert2Setting.getAddress().isEmpty()) {
            smartfenceAlert2Row.setAlertSubTitle(getSmartfenceDescriptionText(smartfenceAlert2Setting));
        }

        smartfenceAlert2Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CreateSmartfenceAlertActivity.class);
                intent.putExtra("device_id_extra", deviceId);
                intent.putExtra("CreateSmartfenceAlertActivity.isSmartFenceA", false);
                startActivity(intent);
            }
        });

        boolean isSmartfenceAlert2Enabled = smartfenceAlert2Setting.isEnabled();
        final ProgressToggleButton smartfenceAlert2ToggleButton = smartfenceAlert2Row.getAlertToggleBtn();
        smartfenceAlert2ToggleButton.changeState(isSmartfenceAlert2Enabled);
        smartfenceAlert2ToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsSmartfenceA = false;

                scheduleToClear = "set_geozone2_circle";
                progressToggleButton = smartfenceAlert2ToggleButton;
                mTargetState = !smartfenceAlert2ToggleButton.isChecked();
                smartfenceAlert2ToggleButton.startAnimation();
                onToggleSmartfenceClick(smartfenceAlert2Setting, !smartfenceAlert2ToggleButton.isChecked());
                smartfenceAlert2Setting.setEnabled(!smartfenceAlert2ToggleButton.isChecked());
                smartfenceAlert2Setting.save();
            }
        });
    }

    /**
     * Starts an endless linear spin of the car button about its centre, or clears its animation
     * when start is false.
     */
    public void animateCarIcon(boolean start) {
        if (mImageButtonGetMyCar != null) {
            if (start) {
                RotateAnimation anim = new RotateAnimation(ROTATE_FROM, ROTATE_TO, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setDuration(10000);
                mImageButtonGetMyCar.startAnimation(anim);
            } else {
                mImageButtonGetMyCar.setAnimation(null);
            }
        }

    }

    /**
     * Builds a two-line subtitle of the form "Enter, <radius> <units>" followed by the fence
     * address on the next line.
     */
    private String getSmartfenceDescriptionText(SmartfenceAlert smartfenceAlert) {
        StringBuffer sb = new StringBuffer();
        sb.append(smartfenceAlert.isEnter() ? "Enter" : "Exit");
        sb.append(", ");
        sb.append(smartfenceAlert.getRadius() + " " + smartfenceAlert.getUnits());

        sb.append(System.getProperty("line.separator"));
        sb.append(smartfenceAlert.getAddress());
        return sb.toString();
    }

    /**
     * Shared by every toggle listener and the handler; each click overwrites both, so the handler
     * reads the values of the last click.
     */
    private String scheduleToClear;
    private boolean mTargetState;

    /**
     * Turning on sends three commands: the circle, the enable for the fence's direction and the
     * disable for the opposite one. For the first fence with entry set that is
     * set_geozone3_circle, enable_zone3_entry_alert and disable_zone3_exit_alert. Turning off
     * disables the fence's direction and sets an all-zero circle. Each command gets the same
     * handler.
     */
    private void onToggleSmartfenceClick(SmartfenceAlert smartfenceAlert, boolean isOn) {
        if (isOn) {
            // Locale.US keeps a period as the decimal separator, so a radius of 1.5 becomes "1.50"
            // in any device locale.
            String radius = String.format(Locale.US , "%.2f", smartfenceAlert.getRadius());
            String units = smartfenceAlert.getUnits();
            new SendDeviceCommand(handler, setCircleCommand(), deviceId, sessionId)
                    .execute(new String[]{radius + units, String.valueOf(smartfenceAlert.getLatitude()), String.valueOf(smartfenceAlert.getLongitude())});

            String alertCmd = enableAlertsCommand(smartfenceAlert.isEnter());
            new SendDeviceCommand(handler,  enableAlertsCommand(smartfenceAlert.isEnter()), deviceId, sessionId)
                    .execute(new String[]{});

            new SendDeviceCommand(handler, disableOldAlertCommand(alertCmd), deviceId, sessionId)
                    .execute(new String[]{});

        } else {
            if (smartfenceAlert.isEnter()) {
                new SendDeviceCommand(handler,  disableEnterCommand(), deviceId, sessionId).execute(new String[]{});
            } else {
                new SendDeviceCommand(handler,  disableExitCommand(), deviceId, sessionId).execute(new String[]{});
            }
            new SendDeviceCommand(handler,  setCircleCommand(), deviceId, sessionId)
                    .execute(new String[]{"0.000000miles", "0.000000", "0.000000"});
        }
    }

    /**
     * Maps the selected fence and direction to its enable command name.
     */
    private String enableAlertsCommand(boolean isEnter) {
        String commandString = "";
        if (mIsSmartfenceA) {
            commandString = isEnter ? "enable_zone3_entry_alert" : "enable_zone3_exit_alert";
        } else {
            commandString = isEnter ? "enable_zone2_entry_alert" : "enable_zone2_exit_alert";
        }

        return commandString;
    }

    /**
     * Returns the disable command for the opposite direction of the same zone; its only caller
     * passes an enableAlertsCommand result, which always matches one of the four cases.
     */
    private String disableOldAlertCommand(String command) {
        String disableLastAlertCmd = null;
        switch (command) {
            case "enable_zone3_entry_alert":
                disableLastAlertCmd = "disable_zone3_exit_alert";
                break;
            case "enable_zone3_exit_alert":
                disableLastAlertCmd = "disable_zone3_entry_alert";
                break;
            case "enable_zone2_entry_alert":
                disableLastAlertCmd = "disable_zone2_exit_alert";
                break;
            case "enable_zone2_exit_alert":
                disableLastAlertCmd = "disable_zone2_entry_alert";
                break;
        }
        return disableLastAlertCmd;
    }

    /**
     * Disable commands for the entry and exit directions of the selected zone.
     */
    private String disableEnterCommand() {
        return mIsSmartfenceA ? "disable_zone3_entry_alert" : "disable_zone2_entry_alert";
    }

    private String disableExitCommand() {
        return mIsSmartfenceA ? "disable_zone3_exit_alert" : "disable_zone2_exit_alert";
    }

    /**
     * Circle command for the selected zone; its name also serves as the schedule cleared when that
     * fence is turned off.
     */
    private String setCircleCommand() {
        return mIsSmartfenceA ? "set_geozone3_circle" : "set_geozone2_circle";
    }

        /**
         * Receives every device-command reply, with msg.what == 1 meaning success. On failure it
         * shows a toast and resets the in-flight button to its current checked state.
         */
        private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            final boolean actualStatus = progressToggleButton.isChecked();

            if (msg.what != 1) {
                Toast.makeText(getActivity(), R.string.command_failure, Toast.LENGTH_LONG).show();
                progressToggleButton.changeState(actualStatus);
            } else {
                // mTargetState holds the state requested by the last click. An enable makes the
                // toggle checked. A disable deletes the schedule named by scheduleToClear first,
                // if any, and the button turns off only if that reports arg1 == 1.
                if (mTargetState) {
                    progressToggleButton.changeState(true);
                } else if (scheduleToClear == null) {
                    progressToggleButton.changeState(false);
                } else {
                    // Deleting the schedule needs the vehicle's asset id, read again from the
                    // store by device id.
                    String assetId = VehicleStore.getDeviceById(deviceId).getAssetId();

                    // The application context is used because the deletion can finish after this
                    // fragment is gone.
                    new DeleteAlertSchedules(ViperApplication.getsAppContext(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            if (message.arg1 == 1) {
                                progressToggleButton.changeState(false);
                            } else {
                                progressToggleButton.changeState(actualStatus);
                            }
                            return true;
                        }
                    }, assetId).execute(scheduleToClear);

                }
            }
            return true;
        }
    });
}
