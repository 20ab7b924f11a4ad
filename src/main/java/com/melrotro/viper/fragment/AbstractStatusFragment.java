/*
 * Base for fragments that show a vehicle's status and let the user request a fresh one. onCreate
 * looks up the Vehicle by the device id argument, and inflateRootView binds the views and routes
 * the status button to onGetStatusClick. The helpers move the screen into and out of a loading
 * state, stamp and persist the last update time, pick and show a ColtStatus error, and post work
 * to the UI thread. The vehicle field and the last alert dialog are the state they share.
 */
package com.melrotro.viper.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrotro.viper.R;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.interfaces.AppMessage;
import com.melrotro.viper.interfaces.DeviceProtocol;
import com.melrotro.viper.interfaces.ResponseCode;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.utils.AnimationExtensionKt;
import com.melrotro.viper.utils.Dates;

import java.util.Date;

import javax.annotation.Nullable;
import javax.inject.Inject;

public abstract class AbstractStatusFragment extends BaseFragment {

    static final int GET_STATUS = 0;

    String deviceId = "";
    Vehicle vehicle;
    /**
     * The last dialog shown by displayColtErrorAlert, kept so that onDestroy can dismiss it.
     */
    AlertDialog alertDialog;

    @Inject ColtErrorDialog coltErrorDialog;

    @BindView(R.id.last_command_title) TextView lastCommandTv;
    @BindView(R.id.get_status_btn) ImageButton getStatusBtn;
    @BindView(R.id.last_get_status_timestamp_text_view) TextView statusLastUpdateTimestampTextView;
    @Nullable @BindView(R.id.ignition_text) TextView ignitionTv;
    @Nullable @BindView(R.id.doors_text) TextView doorsTv;
    @Nullable @BindView(R.id.trunk_text) TextView trunkTv;
    @Nullable @BindView(R.id.hood_text) TextView hoodTv;
    @Nullable @BindView(R.id.remote_starter_text) TextView remoteStarterTv;
    @Nullable @BindView(R.id.security_system_text) TextView securitySystemTv;
    @Nullable @BindView(R.id.panic_text) TextView panicTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set and must hold device_id_extra; with no arguments,
        // getArguments() returns null and this line throws.
        deviceId = getArguments().getString("device_id_extra");
        vehicle = VehicleStore.getDeviceById(deviceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    protected View inflateRootView(LayoutInflater inflater, ViewGroup container, int layout) {
        View view = inflater.inflate(layout, container, false);
        // Binding must come before the listener below, because getStatusBtn stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        getStatusBtn.setOnClickListener(v -> onGetStatusClick());

        return view;
    }

    /**
     * Lets each subclass say which device protocols it accepts messages from; isValidAppMessage
     * relies on this check.
     */
    protected abstract boolean isHandledDeviceProtocol(DeviceProtocol deviceProtocol);

    /**
     * A no-op hook that subclasses may override; the status button calls it.
     */
    protected void onGetStatusClick() {}

    protected void setStatusLastUpdateTimestampText() {
        // Saving first means updateGetStatusTimestamp reads the new time back from vehicle.
        saveVehicleLastGetStatusTimestamp(new Date());
        updateGetStatusTimestamp();
    }

    private void saveVehicleLastGetStatusTimestamp(Date date) {
        vehicle.setLastGetStatusTimestamp(date);
        vehicle.save();
    }

    protected void updateGetStatusTimestamp() {
        // Skips when vehicle or its stored time is null.
        if (vehicle != null && vehicle.getLastGetStatusTimestamp() != null) {
            String timestamp = String.format(getString(R.string.last_updated), Dates.getLocalDateForUser(vehicle.getLastGetStatusTimestamp()));
            statusLastUpdateTimestampTextView.setText(timestamp);
        }
    }

    protected void clearGetStatusTimestamp() {
        // Stores null, so the guarded update then skips and the label keeps its current text until
        // something else sets it.
        saveVehicleLastGetStatusTimestamp(null);
        updateGetStatusTimestamp();
    }

    protected void setLoadingStatus() {
        startProgress();
        // These optional views are used without null checks, so layouts for vehicles that are not
        // power sport must contain all seven.
        if(!vehicle.isPowerSport()) {
            remoteStarterTv.setText(R.string.status_loading);
            ignitionTv.setText(R.string.status_loading);
            doorsTv.setText(R.string.status_loading);
            trunkTv.setText(R.string.status_loading);
            panicTv.setText(R.string.status_loading);
            securitySystemTv.setText(R.string.status_loading);
            hoodTv.setText(R.string.status_loading);
        }
        // Formatting last_updated with an empty string leaves only its label, which blanks the
        // shown time while loading.
        String timestamp = String.format(getString(R.string.last_updated), "");
        statusLastUpdateTimestampTextView.setText(timestamp);
    }

    void clearLoadingStatus() {
        stopProgress();
        if(!vehicle.isPowerSport()) {
            remoteStarterTv.setText("");
            ignitionTv.setText("");
            doorsTv.setText("");
            trunkTv.setText("");
            panicTv.setText("");
            securitySystemTv.setText("");
            hoodTv.setText("");
        }
        String timestamp = String.format(getString(R.string.last_updated), "");
        statusLastUpdateTimestampTextView.setText(timestamp);
    }

    protected void startProgress() {
        getStatusBtn.setEnabled(false);
        AnimationExtensionKt.showInfiniteRotationAnimation(getStatusBtn);
}

    protected void stopProgress() {
        getStatusBtn.clearAnimation();
        getStatusBtn.setEnabled(true);
    }

    ColtStatus determineBestColtStatusToDisplay(ColtStatus responseColtStatus, AppMessage appMessage) {
        // Broad outcomes are replaced by more specific ones. For example, OK with an app message
        // coded NO_RESPONSE becomes DEVICE_NOT_REACHABLE, and NETWORK_ERROR with a null message
        // becomes EXTENDED_COMMAND_POLL_ERROR. Any other status is returned unchanged.
        if (responseColtStatus == ColtStatus.OK ||
            responseColtStatus == ColtStatus.NETWORK_ERROR ||
            responseColtStatus == ColtStatus.GENERIC_ERROR) {

            if (appMessage != null && appMessage.getResponseCode() == ResponseCode.NO_RESPONSE) {
                return ColtStatus.DEVICE_NOT_REACHABLE;
            }

            return ColtStatus.EXTENDED_COMMAND_POLL_ERROR;
        } else {
            return responseColtStatus;
        }
    }

    void displayColtErrorAlert(ColtStatus coltStatus) {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity to host the dialog, so the error is dropped.
        if (activity != null) {
            alertDialog = coltErrorDialog.create(activity, coltStatus, vehicle, null);
            // create may return null; then nothing is shown, but alertDialog is still overwritten
            // with null.
            if (alertDialog != null) {
                alertDialog.show();
            }
        }
    }

    boolean isValidAppMessage(AppMessage appMessage) {
        // The checks short-circuit in order, so hasReadableData and the protocol check only run on
        // a non-null message.
        return appMessage != null &&
               appMessage.hasReadableData() &&
               isHandledDeviceProtocol(appMessage.getDeviceProtocol());
    }

    void runOnUiThreadIfPossible(Runnable runnable) {
        FragmentActivity activity = getActivity();
        // Without an activity the runnable is dropped, not queued.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(runnable);
    }
}
