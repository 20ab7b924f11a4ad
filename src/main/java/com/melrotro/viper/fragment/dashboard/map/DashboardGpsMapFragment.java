/*
 * Shows the selected vehicle on the dashboard map and refreshes its position by sending a locate
 * command to the device. A locate starts from the vehicle button or from updateVehicle.
 * Power-sport vehicles first fetch a partial status and stop with an error if the device is
 * asleep, while other vehicles send the command at once. LocateVehicleSubscriber gets the response
 * on the main thread, chooses between an error dialog and a sleep-mode reading, and passes the
 * coordinates to updateVehicleLocation, which saves them on the vehicle and redraws the marker.
 * The user button moves the camera between the user alone and a view framing both user and
 * vehicle.
 */
package com.melrotro.viper.fragment.dashboard.map;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.melrotro.viper.R;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.dccs.SendCommandResponse;
import com.melrotro.viper.api.json.response.dccs.item.CommandDeviceItem;
import com.melrotro.viper.fragment.FragmentInjectable;
import com.melrotro.viper.fragment.dashboard.PowerSportDeviceIsSleepingLocateException;
import com.melrotro.viper.fragment.map.MapZoomState;
import com.melrotro.viper.fragment.map.VehicleMapInteractor;
import com.melrotro.viper.interactor.subscriber.DefaultObservableSubscriber;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.utils.StringExtensions;
import com.melrotro.viper.utils.provider.string.StringProvider;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * DashboardGpsMapFragment shows the dashboard map, lets the user center the map on his/her
 * location and locates the vehicle with a locate command.
 */
public class DashboardGpsMapFragment extends DashboardMapBaseFragment implements FragmentInjectable {
    /**
     * Margin around the user-and-vehicle bounds, in density-independent pixels; it is converted to
     * pixels before use, so at a display density of 2.0 it becomes 64 pixels.
     */
    private static final int USER_VEHICLE_LATLNG_BOUNDS_PADDING_DIP = 32;
    /**
     * A last-known fix counts as sleep mode only if it is at most this many minutes old and the
     * reported speed is at most the speed limit below.
     */
    private static final int SLEEP_MODE_TIME_LIMIT_MIN = 20;
    /**
     * Compared with the first decimal number found in the device speed string; a speed equal to
     * the limit still counts as sleep mode.
     */
    private static final double SLEEP_MODE_SPEED_LIMIT_MPH = 3.0;

    /**
     * Used only for power-sport vehicles, to check whether the device is asleep before a locate
     * command is sent.
     */
    @Inject
    FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase;

    @Inject
    CommandManager commandManager;

    @Inject
    SettingsManager settingsManager;

    /**
     * Together with the speed unit from settingsManager, formats the raw speed for the title of
     * the marker's info box.
     */
    @Inject
    StringProvider stringProvider;

    /**
     * Builds the dialogs shown for non-successful locate responses and for errors in the locate
     * stream.
     */
    @Inject
    ColtErrorDialog coltErrorDialog;

    /**
     * Gets the vehicle after each location update that reaches a ready map; when null, that
     * notification is skipped.
     */
    protected VehicleMapInteractor.VehicleUpdateListener vehicleUpdateListener;
    /**
     * Camera state for the user button; clicks move between ON_USER and USER_AND_VEHICLE, and the
     * starting ON_VEHICLE is handled like any state other than ON_USER.
     */
    private MapZoomState mapZoomState = MapZoomState.ON_VEHICLE;
    /**
     * Last dialog shown, kept so onDestroy can dismiss it; each new dialog replaces the reference.
     */
    private AlertDialog alertDialog;
    /**
     * Holds only the latest locate request, which onDestroy unsubscribes so no response is handled
     * after the fragment is gone.
     */
    private Subscription locateGpsVehicleSubscription;

    /**
     * The listener is set directly on the field rather than through the arguments Bundle.
     */
    public static DashboardGpsMapFragment newInstance(VehicleMapInteractor.VehicleUpdateListener vehicleUpdateListener) {
        DashboardGpsMapFragment fragment = new DashboardGpsMapFragment();
        fragment.vehicleUpdateListener = vehicleUpdateListener;
        return fragment;
    }

    @Override
    protected void setupLocateVehicleButton() {
        // The GPS dashboard always allows locating the vehicle, so the button is enabled as soon
        // as the view is set up.
        setLocateVehicleButtonEnabled(true);
    }

    @Override
    protected void onLocateVehicleButtonClicked() {
        locateGpsVehicle();
    }

    @Override
    protected LatLng getVehicleLatLng() {
        return vehicleLatLng;
    }

    /**
     * Starts one locate request; the vehicle icon animation also acts as the busy flag, since
     * LocateVehicleSubscriber stops it when a response or error arrives.
     */
    private void locateGpsVehicle() {
        // An animation that is set and not yet ended means a request is in flight, so another
        // click or updateVehicle call returns here without sending a second command.
        if (getLocateVehicleButton().getAnimation() != null && !getLocateVehicleButton().getAnimation().hasEnded()) {
            // We are already locating the device.
            return;
        }
        // Started before subscribing, so the check above sees the request as busy right away.
        startVehicleIconAnimation();

        if (vehicle.isPowerSport()) {
            // Power Sport devices can go to sleep. A sleeping device is not located,
            // the error is shown to the user instead.
            locateGpsVehicleSubscription = fetchPartialPowerSportStatusUseCase.prepare(vehicle)
                    .observable()
                    .flatMap(powerSportStatus -> {
                        Timber.d("PowerSport is [%s].", powerSportStatus.isAsleep() ? "asleep" : "awake");
                        // Throwing inside flatMap ends the stream through onError, so no command
                        // is sent and LocateVehicleSubscriber.onError builds its dialog from this
                        // exception.
                        if (powerSportStatus.isAsleep()) {
                            // The device is asleep
                            throw new PowerSportDeviceIsSleepingLocateException();
                        }
                        // Power Sport is awake, send commands through the command manager
                        return commandManager.sendCommand(VehicleCommand.LOCATE.getServerCommand(),
                                deviceId);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocateVehicleSubscriber());
        } else {
            // Non power sport devices use a command manager
            locateGpsVehicleSubscription = commandManager.sendCommand(VehicleCommand.LOCATE.getServerCommand(),
                    deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocateVehicleSubscriber());
        }
    }

    /**
     * Strips the last_known text plus one space from the start of the address; an address without
     * that prefix comes back unchanged, and a null address stays null.
     */
    private String removeLastKnownPrefix(final String address) {
        return StringUtils.removeStart(address, getString(R.string.last_known) + " ");
    }

    /**
     * Check if the located device is in sleep mode.
     *
     * @param sendCommandResponse response with the command status
     * @param timeOfFixTs         time of fix timestamp of the fix
     * @param device              located device
     * @return return true if the device is in sleep mode
     */
    private boolean isLocatedDeviceInSleepMode(final SendCommandResponse sendCommandResponse,
                                               final long timeOfFixTs,
                                               final CommandDeviceItem device) {
        // Sleep mode is judged only for LAST_KNOWN_DATA responses; successful and historic results
        // return false here.
        if (sendCommandResponse.getColtStatus() != ColtStatus.LAST_KNOWN_DATA) {
            return false;
        }

        // Age of the fix in milliseconds; a timeOfFixTs of 0 gives a very large age, so the next
        // check returns false before the device, which may be null then, is ever read.
        long lastFixInterval = new Date().getTime() - timeOfFixTs;
        // The limit is 20 minutes, or 1,200,000 ms; a fix 5 minutes old goes on to the speed
        // check, while one 25 minutes old returns false.
        if (lastFixInterval > TimeUnit.MINUTES.toMillis(SLEEP_MODE_TIME_LIMIT_MIN)) {
            // more than time limit minutes
            return false;
        }

        if (StringUtils.isBlank(device.getSpeed())) {
            // No speed reported
            return false;
        }

        // Takes the first number containing a decimal point: "2.5 mph" gives 2.5, which is at most
        // 3.0, so the result is true; "2 mph" has no decimal point, does not match, and returns
        // false.
        Pattern p = Pattern.compile("(\\d+\\.\\d+)");
        Matcher m = p.matcher(device.getSpeed());
        if (m.find()) {
            try {
                double deviceSpeed = Double.parseDouble(m.group(1));
                return deviceSpeed <= SLEEP_MODE_SPEED_LIMIT_MPH;
            } catch (NumberFormatException ex) {
                Timber.e(ex, "Cannot parse speed");
                return false;
            }
        }
        return false;
    }

    /**
     * Set vehicle location data from remote location update.
     * @param latitude the latitude of the vehicle
     * @param longitude the longitude of the vehicle
     * @param address the address of the vehicle
     * @param timeOfFix the time of fix of the vehicle
     * @param speed the speed of the vehicle
     * @param heading the heading of the vehicle
     */
    public void updateVehicleLocation(String latitude,
                                      String longitude,
                                      String address,
                                      Date timeOfFix,
                                      String speed,
                                      String heading) {
        // The location is saved on the vehicle before the map check, so it is stored even when the
        // map is not ready or no LatLng results; any exception from here on is logged and not
        // rethrown.
        try {
            vehicle.setLatitude(latitude);
            vehicle.setLongitude(longitude);
            vehicle.setAddress(address);
            // A null time keeps the vehicle's previous time of fix instead of clearing it.
            if (timeOfFix != null) {
                vehicle.setTimeOfFix(timeOfFix);
            }
            vehicle.save();

            // Recomputed from the values just set; when this yields null, the listener and the map
            // are left untouched.
            vehicleLatLng = vehicle.getLatLng();
            if (isMapReady() && vehicleLatLng != null) {
                if (vehicleUpdateListener != null) {
                    vehicleUpdateListener.update(vehicle);
                }
                String infoBoxTitle = null;
                // Speed and heading together give a rotated marker titled "<speed_title>
                // <converted speed>, <heading_title> 90˚" for a heading of 90; a heading alone
                // gives a rotated marker with no title; otherwise the marker is plain.
                if (!TextUtils.isEmpty(speed) && !TextUtils.isEmpty(heading)) {
                    infoBoxTitle = getResources().getString(R.string.speed_title) + " "
                            + stringProvider.coltStringToDisplayableFormat(speed, settingsManager.getSpeedUnit()) + ", "
                            + getResources().getString(R.string.heading_title) + " " + heading + "˚";

                    setVehicleMarker(vehicle,
                            vehicleLatLng,
                            StringExtensions.parseInt(heading),
                            infoBoxTitle);
                } else if (!TextUtils.isEmpty(heading)) {
                    setVehicleMarker(vehicle,
                            vehicleLatLng,
                            StringExtensions.parseInt(heading));
                } else {
                    setVehicleMarker(vehicle, vehicleLatLng);
                }

                // The camera follows the vehicle after every update that reaches the map.
                animateMapTo(vehicleLatLng);
            }
        } catch (Exception ex) {
            Timber.e(ex, "Error updating vehicle location.");
        }
    }

    @Override
    protected void onLocateUserButtonClicked() {
        // Without a user location the camera does not move and the zoom state is unchanged.
        if (getUserLatLng() == null) {
            showUserLocationError();
            return;
        }
        // Without a vehicle position the bounds below cannot be built; from ON_USER the state is
        // switched so the else branch recenters on the user and sets ON_USER again, after the
        // error is shown.
        if (vehicleLatLng == null) {
            // Vehicle LatLng is not available
            if (mapZoomState == MapZoomState.ON_USER) {
                mapZoomState = MapZoomState.USER_AND_VEHICLE;
                showVehicleLocationError();
            }
        }
        // Example starting from ON_VEHICLE with both positions known: the first click centers on
        // the user (ON_USER), the second frames user and vehicle (USER_AND_VEHICLE), and the third
        // centers on the user again.
        if (mapZoomState == MapZoomState.ON_USER) {
            // If user and vehicle LatLng both exist, make the map show both
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                            .include(vehicleLatLng)
                            .include(getUserLatLng())
                            .build(),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, USER_VEHICLE_LATLNG_BOUNDS_PADDING_DIP, getResources().getDisplayMetrics()));

            map.animateCamera(update);
            mapZoomState = MapZoomState.USER_AND_VEHICLE;
        } else {
            animateMapTo(getUserLatLng());
            mapZoomState = MapZoomState.ON_USER;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last dialog and the pending locate are released together with the fragment.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (locateGpsVehicleSubscription != null) {
            locateGpsVehicleSubscription.unsubscribe();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Places the marker at the stored position as soon as the map exists; later positions
        // arrive through updateVehicleLocation.
        setVehicleMarker(vehicle, vehicleLatLng);
    }

    @Override
    public void setVehicleUpdateListener(VehicleMapInteractor.VehicleUpdateListener vehicleUpdateListener) {
        this.vehicleUpdateListener = vehicleUpdateListener;
    }

    @Override
    public void updateVehicle(final Vehicle vehicle) {
        // Replaces the vehicle, its position and device id, then starts a locate; if an earlier
        // locate is still animating, the check in locateGpsVehicle skips this one.
        this.vehicle = vehicle;
        this.vehicleLatLng = vehicle.getLatLng();
        this.deviceId = vehicle.getDeviceId();
        locateGpsVehicle();
    }

    /**
     * Locate device subscriber takes care of the various responses of a locate command
     * sent to a device. If successful, the device's location is updated with the response data. If
     * it fails, an error dialog with the details is shown.
     */
    private class LocateVehicleSubscriber extends DefaultObservableSubscriber<SendCommandResponse> {

        @Override
        public void onNext(SendCommandResponse sendCommandResponse) {
            super.onNext(sendCommandResponse);

            CommandDeviceItem device;
            // Stopped on every response, including non-successful ones, which lets
            // locateGpsVehicle accept a new request.
            stopVehicleIconAnimation();

            // Successful, historic and last-known results all read the device; any other status
            // shows the error dialog and returns without touching the map.
            if (sendCommandResponse.isSuccessful()) {
                device = sendCommandResponse.getResults().getDevice();
            } else if (sendCommandResponse.getColtStatus() == ColtStatus.HISTORIC_DATA) {
                device = sendCommandResponse.getResults().getDevice();
            } else if (sendCommandResponse.getColtStatus() == ColtStatus.LAST_KNOWN_DATA) {
                device = sendCommandResponse.getResults().getDevice();
            } else {
                alertDialog = coltErrorDialog.create(getActivity(), sendCommandResponse.getColtStatus(), vehicle, VehicleCommand.LOCATE);
                alertDialog.show();
                return;
            }

            // Stays 0 when the device or its time of fix is missing; 0 then means no time is
            // passed on and sleep mode cannot be detected.
            long timeOfFixTs = 0;
            if (device != null && device.getTimeOfFix() != null) {
                timeOfFixTs = device.getTimeOfFix().getTime();
            }

            if (timeOfFixTs == 0) {
                Timber.e("Cannot parse time of fix.");
            }

            String deviceAddress;
            // In sleep mode the last-known fix is shown as current, with the prefix removed and no
            // dialog. Otherwise a non-successful result shows the error dialog and, when a device
            // is present, still updates the map.
            if (isLocatedDeviceInSleepMode(sendCommandResponse, timeOfFixTs, device)) {
                Timber.d("Sleep mode detected.");
                deviceAddress = removeLastKnownPrefix(device.getAddress());
            } else {
                if (!sendCommandResponse.isSuccessful()) {
                    alertDialog = coltErrorDialog.create(getActivity(), sendCommandResponse.getColtStatus(), vehicle, VehicleCommand.LOCATE);
                    alertDialog.show();
                }
                if (device == null) {
                    return;
                }
                deviceAddress = device.getAddress();
            }

            Date timeOfFix = null;
            // A Date is made only for a positive timestamp, so updateVehicleLocation keeps the
            // stored time of fix when none came back.
            if (timeOfFixTs > 0) {
                timeOfFix = new Date(timeOfFixTs);
            }
            updateVehicleLocation(device.getLatitude(),
                    device.getLongitude(),
                    deviceAddress,
                    timeOfFix,
                    device.getSpeed(),
                    device.getHeading());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e, "Error locating vehicle.");
            // Both the dialog and stopping the animation happen only while the fragment has an
            // activity; create may return null, and then no dialog is shown.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Built from the throwable itself, such as the sleeping-device exception from
                // locateGpsVehicle, with no command given.
                alertDialog = coltErrorDialog.create(activity, e, vehicle, null);
                if (alertDialog != null) {
                    alertDialog.show();
                }
                stopVehicleIconAnimation();
            }
        }
    }
}
