/*
 * Shows the status of a vehicle on the ESP device protocol. Asking for status runs two chained
 * requests. The active-status request fills the trunk, doors, ignition and hood texts. Only if it
 * succeeds does the current-status request run, filling the remote starter, panic, valet and
 * security texts. Each reply must carry results and a message that decodes. A failing step stops
 * the progress, clears the timestamp and the loading texts, then shows an error dialog. Views are
 * bound in onCreateView and released in onDestroy.
 */
package com.melrotro.viper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrotro.viper.R;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interfaces.AppMessage;
import com.melrotro.viper.interfaces.AppMessageEsp;
import com.melrotro.viper.interfaces.DeviceProtocol;
import com.melrotro.viper.model.LastCommand;
import com.melrotro.viper.model.VehicleActiveStatus;
import com.melrotro.viper.model.VehicleCurrentStatus;
import com.melrotro.viper.utils.LastCommandText;

import javax.inject.Inject;

import timber.log.Timber;

public class Esp2VehicleStatusFragment  extends AbstractStatusFragment implements FragmentInjectable {
    @Inject
    ApiManager apiManager;

    /**
     * Set in onCreateView, and onDestroy relies on it having been set.
     */
    private Unbinder unbinder;

    @BindView(R.id.valet_text)
    TextView valetTv;

    @BindView(R.id.last_get_status_timestamp_text_view)
    TextView statusLastUpdateTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view =  inflateRootView(inflater, container, R.layout.fragment_vehicle_status_esp2);
        unbinder = ButterKnife.bind(this, view);

        // Both run on every view creation, so the header shows values already held before any new
        // request is made.
        updateGetStatusTimestamp();
        setupLastCommand();

        return view;
    }

    private void setupLastCommand() {
        // The text is built from the vehicle's stored last command, using the fragment's context
        // for string lookup.
        LastCommand lastCommand = LastCommand.fromVehicle(vehicle);
        String displayText = LastCommandText.forVehicleStatus(getContext(), vehicle, lastCommand);
        lastCommandTv.setText(displayText);
    }

    /**
     * Public entry for a host to cancel this fragment's requests, through the base class's
     * unsubscribeAll.
     */
    public void killStatusFragmentTasks() {
        unsubscribeAll();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the bound view fields are cleared.
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onGetStatusClick() {
        // The base handling runs first, then the loading placeholders are shown, then the request
        // starts.
        super.onGetStatusClick();
        setLoadingStatus();

        // 1. Get Vehicle Active Status
        addSubscription(apiManager
                .getStatusReadActive(vehicle)
                .subscribe(response -> {

                    Timber.d("Handling vehicle active status message.");
                    ColtStatus vehicleActiveStatusColtStatusResponse = response.getColtStatus();

                    // An active reply needs both results and a device, while a current reply at
                    // 330 needs results only.
                    boolean validResponse = (response.getResults() != null &&
                                            response.getResults().getDevice() != null);

                    if (!validResponse) {
                        Timber.d("Vehicle read active status failed.");
                        stopProgress();
                        onStatusError(vehicleActiveStatusColtStatusResponse);
                        // Returning here means the current-status request is never made.
                        return;
                    }

                    AppMessage activeStatusAppMessage = response.getAppMessage();
                    VehicleActiveStatus vehicleActiveStatus =
                            decodeVehicleActiveStatus(activeStatusAppMessage);

                    // Both conditions must hold: for example, an OK status whose message fails
                    // isValidAppMessage decodes to null and goes to the error branch.
                    boolean validActiveStatus =
                            ColtStatus.OK.equals(vehicleActiveStatusColtStatusResponse)
                                    && vehicleActiveStatus != null;

                    if (validActiveStatus) {
                        Timber.d("Vehicle read active status succeed.");
                        // Progress is not stopped here; the current-status step stops it once its
                        // reply arrives.
                        setupActiveStatus(vehicleActiveStatus);

                        // 2. Get Vehicle Current Status
                        getStatusReadCurrent();

                    } else {
                        Timber.d("Vehicle read active status failed.");
                        stopProgress();

                        // The reply status and the undecodable message are both handed to the base
                        // class, which chooses what the dialog shows.
                        ColtStatus coltStatusToDisplay =
                                determineBestColtStatusToDisplay(
                                        vehicleActiveStatusColtStatusResponse,
                                        activeStatusAppMessage);
                        onStatusError(coltStatusToDisplay);
                    }

                }, errorHandler -> {
                    // Error Retrieving Vehicle Active Status
                    stopProgress();
                    // Any error signalled by the request is reported as a generic error, whatever
                    // its cause.
                    onStatusError(ColtStatus.GENERIC_ERROR);
                }));
    }

    /**
     * Clears the timestamp, then the loading texts (including valet, through the override), then
     * shows the dialog.
     */
    private void onStatusError(ColtStatus coltStatus) {
        clearGetStatusTimestamp();
        clearLoadingStatus();
        displayColtErrorAlert(coltStatus);
    }


    /**
     * Returns null for a message that isValidAppMessage rejects, and callers treat null as
     * failure. The cast relies on this fragment handling only ESP devices.
     */
    private VehicleActiveStatus decodeVehicleActiveStatus(AppMessage activeStatusAppMessage) {
        if (!isValidAppMessage(activeStatusAppMessage)) {
            return null;
        }

        Timber.d("Decoding vehicle active status from app message.");
        return VehicleActiveStatus.decode((AppMessageEsp) activeStatusAppMessage);
    }

    /**
     * Each flag maps to one string: false gives closed or off, true gives open or on.
     */
    private void setupActiveStatus(VehicleActiveStatus vehicleActiveStatus) {
        // Trunk Status
        if (!vehicleActiveStatus.isTrunkTriggerOpen()) {
            trunkTv.setText(R.string.status_trunk_closed);
        } else {
            trunkTv.setText(R.string.status_trunk_open);
        }

        // Door Status
        if (!vehicleActiveStatus.isDoorTriggerOpen()) {
            doorsTv.setText(R.string.status_doors_closed);
        } else {
            doorsTv.setText(R.string.status_doors_open);
        }

        // Ignition Status
        if (!vehicleActiveStatus.isIgnitionOn()) {
            ignitionTv.setText(R.string.status_ignition_off);
        } else {
            ignitionTv.setText(R.string.status_ignition_on);
        }

        // Hood Status
        if (!vehicleActiveStatus.isHoodTriggerOpen()) {
            hoodTv.setText(R.string.status_hood_closed);
        } else {
            hoodTv.setText(R.string.status_hood_open);
        }
    }


    /**
     * Unlike the first request, this one is keyed by deviceId, not by the vehicle.
     */
    private void getStatusReadCurrent() {
        addSubscription(apiManager
                .getStatusReadCurrent(deviceId)
                .subscribe(coltAppResponse -> {

                    Timber.d("Handling vehicle current status message.");
                    ColtStatus vehicleCurrentStatusColtStatusResponse =
                            coltAppResponse.getColtStatus();

                    boolean validResponse = coltAppResponse.getResults() != null;

                    if (!validResponse) {
                        Timber.d("Vehicle read current status failed.");
                        stopProgress();
                        onStatusError(vehicleCurrentStatusColtStatusResponse);
                        return;
                    }

                    AppMessage appMessage = coltAppResponse.getAppMessage();
                    VehicleCurrentStatus currentStatus =
                            decodeVehicleCurrentStatus(appMessage);

                    // Progress stops before the validity check, so both success and failure end it
                    // exactly once.
                    stopProgress();

                    boolean validCurrentStatus =
                            ColtStatus.OK.equals(vehicleCurrentStatusColtStatusResponse)
                            && currentStatus != null;

                    if (validCurrentStatus) {
                        Timber.d("Vehicle read current status succeed.");
                        // The last-update timestamp is written only when both requests have
                        // succeeded.
                        setStatusLastUpdateTimestampText();
                        setupVehicleCurrentStatus(currentStatus);
                    } else {
                        Timber.d("Vehicle read current status failed.");

                        ColtStatus coltStatusToDisplay =
                                determineBestColtStatusToDisplay(
                                        vehicleCurrentStatusColtStatusResponse,
                                        appMessage);
                        onStatusError(coltStatusToDisplay);
                    }

                }, errorHandler -> {

                    // Error Retrieving Vehicle Current Status
                    stopProgress();
                    onStatusError(ColtStatus.GENERIC_ERROR);
                }));
    }

    /**
     * Follows the same null-on-invalid rule as decodeVehicleActiveStatus.
     */
    private VehicleCurrentStatus decodeVehicleCurrentStatus(AppMessage appMessage) {
        if (!isValidAppMessage(appMessage)) {
            return null;
        }

        Timber.d("Decoding vehicle current status from app message.");
        return VehicleCurrentStatus.decode((AppMessageEsp) appMessage);
    }

    /**
     * Again false gives the inactive, off or disarmed string and true gives the active, on or
     * armed one.
     */
    private void setupVehicleCurrentStatus(VehicleCurrentStatus vehicleCurrentStatus) {

        // Remote Starter Status
        if (!vehicleCurrentStatus.isRemoteStarterActive()) {
            remoteStarterTv.setText(R.string.status_remote_starter_inactive);
        } else {
            remoteStarterTv.setText(R.string.status_remote_starter_active);
        }

        // Panic Status
        if (!vehicleCurrentStatus.isPanicOn()) {
            panicTv.setText(R.string.status_panic_off);
        } else {
            panicTv.setText(R.string.status_panic_on);
        }

        // Valet Status
        if (!vehicleCurrentStatus.isValetModeActive()) {
            valetTv.setText(R.string.status_valet_off);
        } else {
            valetTv.setText(R.string.status_valet_on);
        }

        // Security System Status
        if (!vehicleCurrentStatus.isArmed()) {
            securitySystemTv.setText(R.string.status_security_disarmed);
        } else {
            securitySystemTv.setText(R.string.status_security_armed);
        }
    }

    @Override
    protected void setLoadingStatus() {
        // Valet exists only in this layout, so its placeholder is added on top of the base ones.
        super.setLoadingStatus();
        valetTv.setText(R.string.status_loading);
    }

    @Override
    protected void clearLoadingStatus() {
        super.clearLoadingStatus();
        // Clears valet to an empty string, not to a placeholder.
        valetTv.setText("");
    }

    @Override
    protected boolean isHandledDeviceProtocol(DeviceProtocol deviceProtocol) {
        // Only ESP is accepted, and every other protocol returns false.
        return DeviceProtocol.ESP == deviceProtocol;
    }
}
