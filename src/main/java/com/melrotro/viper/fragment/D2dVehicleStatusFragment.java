/*
 * Drives the vehicle status screen for D2D devices, showing lock, door, trunk, hood, ignition,
 * panic, remote start and security state alongside diagnostics controls. A status request takes
 * one of two routes. NGMM devices first ask NgmmCommandManager for an extended status over
 * Bluetooth and fall back to the server when the vehicle allows it, while other devices go
 * straight to ApiManager. Every status path ends either in setupVehicleExtendedStatus, which maps
 * ExtendedStatus flags onto text views, or in an error handler that clears the loading text and
 * timestamp before showing an error.
 */
package com.melrotro.viper.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.renrorio.directardware.status.ExtendedStatus;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.NgmmCommandStatus;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.interfaces.AppMessage;
import com.melrotro.viper.interfaces.AppMessageD2d;
import com.melrotro.viper.interfaces.DeviceProtocol;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.LastCommand;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.presentation.dialog.NgmmErrorHandler;
import com.melrotro.viper.utils.AnimationExtensionKt;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.LastCommandText;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class D2dVehicleStatusFragment extends AbstractStatusFragment implements
        FragmentInjectable {

    @BindView(R.id.security_system_triggered_text)
    TextView securitySystemTriggeredTv;

    @BindView(R.id.doors_open_text)
    TextView doorsOpenTv;

    @BindView(R.id.diagnostics_listview)
    ListView listView;

    @Inject
    ApiManager apiManager;

    @Inject
    DcsApi dcsApi;

    @Inject
    NgmmCommandManager ngmmCommandManager;

    @Inject
    GlobalBluetoothManager globalBluetoothManager;

    @BindView(R.id.last_get_status_timestamp_text_view)
    TextView statusLastUpdateTextView;

    private Unbinder unbinder;

    private Subscription ngmmStatusSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Create the view.
        View view = inflateRootView(inflater, container, R.layout.fragment_vehicle_status_d2d);

        // The Unbinder is kept so onDestroy can release the bound views; binding must happen
        // before anything below touches the @BindView fields.
        unbinder =  ButterKnife.bind(this, view);

        AppUtils.setListViewHeightBasedOnChildren(listView);

        updateGetStatusTimestamp();

        setupLastCommand();

        return view;
    }

    private void setupLastCommand() {
        // vehicle is used without a null check here and throughout this class, so it must already
        // be set when onCreateView runs.
        LastCommand lastCommand = LastCommand.fromVehicle(vehicle);
        String commandText = LastCommandText.forVehicleStatus(getContext(), vehicle, lastCommand);

        lastCommandTv.setText(commandText);
    }

    @OnClick(R.id.diagnostic_start_button)
    public void onDiagnosticsClick(View btn) {
        // Without a network the request never starts, so the button keeps its enabled,
        // non-spinning state.
        if (!ConnectivityUtils.isNetworkAvailable(getActivity())) {
            ConnectivityUtils.showNoNetWorkConnectionDialog(getActivity());
            return;
        }

        startDiagnosticProgress(btn);

        // The request runs on the io scheduler and reports on the main thread; success and failure
        // both just stop the spinner, and the response itself is not read here.
        addSubscription(dcsApi.getCurrentDtcCodes(vehicle.getAssetId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> stopDiagnosticProgress(btn),
                        error -> stopDiagnosticProgress(btn)));
    }

    private void startDiagnosticProgress(View btn) {
        // Disabling the button before the animation starts blocks a second request while one is in
        // flight; stopDiagnosticProgress reverses both steps.
        btn.setEnabled(false);
        AnimationExtensionKt.showInfiniteRotationAnimation(btn);
    }

    private void stopDiagnosticProgress(View btn) {
        btn.clearAnimation();
        btn.setEnabled(true);
    }

    @OnClick(R.id.diagnostic_history_button)
    public void onDiagnosticsHistoryClick() {
        startActivity(Henson.with(getActivity())
                .gotoDiagnosticsActivity()
                .deviceId(deviceId)
                .build());
    }

    private void fetchStatusNgmm() {
        // A non-null result means the Bluetooth command cannot run now and carries the reason;
        // null means the request may proceed.
        NgmmCommandStatus errorStatus = NgmmErrorHandler.canExecuteCommand(getActivity(), vehicle, globalBluetoothManager);

        if (errorStatus != null){
            onNgmmStatusError(errorStatus);

            if (vehicle.isBluetoothVehicleLinked()) {
                // onNgmmStatusError has just cleared the loading text and passed the error to
                // NgmmErrorHandler.show, so loading is set again before the server fallback
                // starts.
                setLoadingStatus();
                fetchStatusD2d();
            }
        } else {

            // The subscription is kept in a field, as well as registered, so that the success
            // callback can cancel this request once a status has arrived.
            ngmmStatusSubscription = ngmmCommandManager.requestExtendedStatus(vehicle.getBluetoothAddress())
                    .subscribe(extendedStatus -> {
                        setStatusLastUpdateTimestampText();

                        setupVehicleExtendedStatus(extendedStatus);

                        stopProgress();

                        // This cancels only the status subscription, so a diagnostics request
                        // still in flight keeps running.
                        if (ngmmStatusSubscription != null) {
                            ngmmStatusSubscription.unsubscribe();
                        }
                    }, error -> {
                        // For a Bluetooth-only vehicle the error is shown directly; any other
                        // vehicle retries through fetchStatusD2d, which reports its own errors.
                        if (vehicle.isBluetoothVehicleOnly()) {
                            stopProgress();

                            onNgmmStatusError(NgmmCommandStatus.Companion.fromException(error));
                        } else {
                            fetchStatusD2d();
                        }
                    });
            addSubscription(ngmmStatusSubscription);
        }
    }

    private void fetchStatusD2d() {
        addSubscription(apiManager.getStatusExtended(vehicle)
                .subscribe(response -> {
                    // Progress stops on every response before the response is inspected, so each
                    // branch below only needs to set text or show an error.
                    stopProgress();

                    ColtStatus coltStatus = response.getColtStatus();
                    Timber.d("Handling vehicle read extended status with colt status [%d].", coltStatus.getId());

                    AppMessage appMessage = null;
                    ExtendedStatus extendedStatusResults = null;

                    // A response without results cannot be decoded, so its own colt status is
                    // reported directly.
                    if (response.getResults() == null) {
                        onD2DStatusError(coltStatus);
                        return;
                    }

                    appMessage = response.getAppMessage();
                    extendedStatusResults = decodeVehicleExtendedStatus(appMessage);

                    // Success needs both an OK colt status and a decodable message; for example,
                    // OK with an app message that isValidAppMessage rejects makes
                    // decodeVehicleExtendedStatus return null and lands in the error branch.
                    if (coltStatus == ColtStatus.OK && extendedStatusResults != null) {
                        Timber.d("Read vehicle extended status succeed.");

                        setStatusLastUpdateTimestampText();

                        setupVehicleExtendedStatus(extendedStatusResults);
                    } else {
                        onD2DStatusError(determineBestColtStatusToDisplay(coltStatus, appMessage));
                    }
                }, error -> onD2DStatusError(ColtStatus.GENERIC_ERROR)));
    }

    /**
     * Shared failure path for server status: the timestamp and loading text are cleared before the
     * alert, so no stale values remain behind it.
     */
    private void onD2DStatusError(ColtStatus coltStatus) {
        Timber.d("Error reading D2D extended status from colt. Error is [%s].", coltStatus);
        clearGetStatusTimestamp();
        clearLoadingStatus();
        displayColtErrorAlert(coltStatus);
    }

    private void onNgmmStatusError(NgmmCommandStatus ngmmCommandStatus) {
        Timber.d("Error reading NGMM extended status. Error is [%s].", ngmmCommandStatus);
        clearGetStatusTimestamp();
        clearLoadingStatus();
        NgmmErrorHandler.show(getActivity(), ngmmCommandStatus, vehicle, VehicleCommand.REQUEST_EXTENDED_STATUS, RequestCode.TURN_BLUETOOTH_ON.ordinal());
    }

    /**
     * Maps each flag to one of two strings; the security armed/disarmed row reads the same
     * isLocked flag as the doors row, while the triggered row follows the siren.
     */
    private void setupVehicleExtendedStatus(ExtendedStatus status) {
        // Remote starter.
        if (!status.isRemoteStarterRunning()) {
            remoteStarterTv.setText(R.string.status_remote_starter_inactive);
        }
        else {
            remoteStarterTv.setText(R.string.status_remote_starter_active);
        }

        // Trunk.
        if (!status.isTrunkTriggerOpen()) {
            trunkTv.setText(R.string.status_trunk_closed);
        }
        else {
            trunkTv.setText(R.string.status_trunk_open);
        }

        // Doors
        if (!status.isLocked()) {
            doorsTv.setText(R.string.status_doors_unlocked);
        }
        else {
            doorsTv.setText(R.string.status_doors_locked);
        }

        if (!status.isDoorTriggerOpen()) {
            doorsOpenTv.setText(R.string.status_doors_closed);
        }
        else {
            doorsOpenTv.setText(R.string.status_doors_open);
        }

        if (!status.isPanicOn()) {
            panicTv.setText(R.string.status_panic_off);
        }
        else {
            panicTv.setText(R.string.status_panic_on);
        }

        if (!status.isIgnitionOn()) {
            ignitionTv.setText(R.string.status_ignition_off);
        }
        else {
            ignitionTv.setText(R.string.status_ignition_on);
        }

        // Hood.
        if (!status.isHoodTriggerOpen()) {
            hoodTv.setText(R.string.status_hood_closed);
        }
        else {
            hoodTv.setText(R.string.status_hood_open);
        }

        // Security
        if (!status.isLocked()) {
            securitySystemTv.setText(R.string.status_security_disarmed);
        }
        else {
            securitySystemTv.setText(R.string.status_security_armed);
        }

        if (!status.isSirenOn()) {
            securitySystemTriggeredTv.setText(R.string.status_security_not_triggered);
        }
        else {
            securitySystemTriggeredTv.setText(R.string.status_security_triggered);
        }
    }

    /**
     * Returns null for any message that isValidAppMessage rejects, so callers treat null as a
     * failed decode; a message that passes is cast to AppMessageD2d and its data is decoded.
     */
    private ExtendedStatus decodeVehicleExtendedStatus(AppMessage appMessage) {
        if (!isValidAppMessage(appMessage)) {
            return null;
        }

        Timber.d("Decoding vehicle extended status from app message.");
        AppMessageD2d d2d = (AppMessageD2d) appMessage;
        return ExtendedStatus.from(d2d.getData());
    }

    public void killStatusFragmentTasks() {
        // Dropping every pending callback and message on the handler stops a queued status result
        // from updating the screen after the tasks are killed.
        if (handlerReadExtended != null) {
            handlerReadExtended.removeCallbacksAndMessages(null);
        }

        unsubscribeAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after the superclass teardown releases the bound views; unbind throws if it is
        // called a second time on the same binding.
        unbinder.unbind();
    }

    // Handlers.
    private Handler handlerReadExtended = new Handler(msg -> {
        // Returning false for any other what value leaves the message unhandled by this callback,
        // so the Handler's own handleMessage receives it.
        if (msg.what != 0) return false;

        Bundle data = msg.getData();

        // The result arrives as a Bundle holding an int under StatusCode and an encoded app
        // message string under App_Message, and both are decoded here before any UI work.
        ColtStatus coltStatus = ColtStatus.Companion.fromId(data.getInt("StatusCode"));
        AppMessage appMessage = AppMessage.decode(data.getString("App_Message"));
        ExtendedStatus extendedStatus = decodeVehicleExtendedStatus(appMessage);

        Timber.d("Handling vehicle read extended status with colt status [%d].", coltStatus.getId());

        // UI modification has to be on the UI thread.
        runOnUiThreadIfPossible(() -> {
            stopProgress();

            if (coltStatus == ColtStatus.OK && extendedStatus != null) {
                Timber.d("Read vehicle extended status from Colt succeed.");

                setStatusLastUpdateTimestampText();

                setupVehicleExtendedStatus(extendedStatus);
            } else {
                Timber.d("Read vehicle extended status from Colt failed.");
                clearGetStatusTimestamp();
                clearLoadingStatus();
                displayColtErrorAlert(determineBestColtStatusToDisplay(coltStatus, appMessage));
            }
        });

        return true;
    });

    /**
     * Handle the get status click.
     */
    @Override
    protected void onGetStatusClick() {
        // The superclass handling runs first, and the loading text is then set before either
        // fetch, since both error paths clear it again.
        super.onGetStatusClick();

        // Set the status loading.
        setLoadingStatus();

        // NGMM devices start on Bluetooth and may fall back to the server; all other devices query
        // the server directly.
        if (vehicle.isNgmmDevice()) {
            fetchStatusNgmm();
        } else {
            fetchStatusD2d();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setLoadingStatus() {
        super.setLoadingStatus();
        // Adds this screen's two extra rows to the superclass's loading text; clearLoadingStatus
        // below blanks the same two rows.
        doorsOpenTv.setText(R.string.status_loading);
        securitySystemTriggeredTv.setText(R.string.status_loading);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void clearLoadingStatus() {
        super.clearLoadingStatus();
        doorsOpenTv.setText("");
        securitySystemTriggeredTv.setText("");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isHandledDeviceProtocol(DeviceProtocol deviceProtocol) {
        // Only the D2D protocol is handled here; every other protocol returns false.
        return deviceProtocol == DeviceProtocol.D2D;
    }
}
