/*
 * Shows a vehicle's alert toggles (speed, two SmartFence alerts, battery, lockdown and three
 * power-sport alerts), sends each change to the backend and stores the confirmed state locally.
 * onCreateView reads the device id and hasAlerts from the arguments and inflates either the full
 * layout or the empty one. With alerts, setupAlertSetting fills every row from the stored
 * AlertSetting and installs click listeners. Each listener checks the shared isProcessing flag,
 * records currentButton and progressToggleButton, starts a spinner and runs a use case whose
 * subscriber ends in onResult. onResult clears the flag, flips the button on OK or shows an error
 * dialog, and persists the new state through saveAlertToDatabase.
 */
package com.melrotro.viper.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.ManageAlertsActivity;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.fragment.dashboard.PowerSportDeviceIsSleepingException;
import com.melrotro.viper.interactor.subscriber.DefaultObservableSubscriber;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.SendAlertCommand;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceDirectionType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceOrderType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.DisableSmartFenceUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceScheduledUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.SpeedAlertSwitchUseCase;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.command.AlertCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.object.alert.AlertSetting;
import com.melrotro.viper.model.object.alert.SmartfenceAlert;
import com.melrotro.viper.model.object.alert.SpeedAlert;
import com.melrotro.viper.model.store.AlertSettingStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.Dates;
import com.melrotro.viper.utils.RadiusFormatter;
import com.melrotro.viper.utils.measurement.distance.Distance;
import com.melrotro.viper.utils.measurement.distance.DistanceUnitExtensionKt;
import com.melrotro.viper.view.AlertClickListener;
import com.melrotro.viper.view.AlertRowView;
import com.melrotro.viper.view.ProgressToggleButton;
import com.melrotro.viper.view.SpeedAlertRowView;

import icepick.State;

import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AlertsFragment extends BaseFragment implements FragmentInjectable {

    /**
     * Argument keys read in onCreateView; a missing EXTRA_HAS_ALERTS counts as false and selects
     * the empty layout.
     */
    public static final String EXTRA_DEVICE_ID = "device_id";
    public static final String EXTRA_HAS_ALERTS = "has_alerts";

    @BindView(R.id.manage_alerts_battery_alert_row)
    AlertRowView batteryAlert;

    @BindView(R.id.manage_alerts_lockdown_alert_row)
    AlertRowView lockDownAlert;

    @BindView(R.id.manage_alerts_smartfence_alert1_row)
    AlertRowView smartFenceAlert1Row;

    @BindView(R.id.manage_alerts_smartfence_alert2_row)
    AlertRowView smartFenceAlert2Row;

    @BindView(R.id.manage_alerts_speed_alert_row)
    SpeedAlertRowView speedAlertRow;

    @BindView(R.id.manage_alerts_power_sport)
    LinearLayout powerSportAlerts;

    @BindView(R.id.manage_alerts_tow_row)
    AlertRowView powerSportTow;

    @BindView(R.id.manage_alerts_tilt_angle_exceeded_row)
    AlertRowView powerSportTilt;

    @BindView(R.id.manage_alerts_tamper_row)
    AlertRowView powerSportTamper;

    @Inject
    SpeedAlertSwitchUseCase speedAlertSwitchUseCase;

    @Inject
    DisableSmartFenceUseCase disableSmartFenceUseCase;

    @Inject
    EnableSmartFenceAlwaysUseCase enableSmartFenceAlwaysUseCase;

    @Inject
    EnableSmartFenceScheduledUseCase enableSmartFenceScheduledUseCase;

    @Inject
    SendAlertCommand sendAlertCommand;

    @Inject
    FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase;

    @Inject
    SettingsManager settingsManager;

    @Inject
    ColtErrorDialog coltErrorDialog;

    /**
     * When false, ButterKnife never binds the row fields, so they stay null and every step that
     * touches them is skipped.
     */
    private boolean hasAlerts;

    private String deviceId;

    private AlertSetting alertSetting;

    private AlertDialog alertDialog;

    private SmartfenceAlert smartFenceAlertA;

    private SmartfenceAlert smartFenceAlertB;

    private SpeedAlert speedAlertSetting;

    /**
     * Guard shared by every toggle listener: while true, clicks are ignored. Set when a request
     * starts, cleared in onResult and in both subscribers' onError, and kept across recreation
     * through the saved bundle.
     */
    @State
    boolean isProcessing;

    /**
     * Row that the pending or last request belongs to. onResult uses it to choose what to persist,
     * and onResume uses it to find the button to re-animate.
     */
    @State
    AlertToggleButtonType currentButton;

    private String assetId;

    /**
     * Toggle of the pending request, whose state onResult reads and flips. It is not part of the
     * saved state; only the click handlers assign it.
     */
    private ProgressToggleButton progressToggleButton;
    private Vehicle vehicle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Requires the fragment to have been created with arguments; a null getArguments() would
        // throw here.
        deviceId = getArguments().getString(EXTRA_DEVICE_ID);
        hasAlerts = getArguments().getBoolean(EXTRA_HAS_ALERTS, false);

        View view;
        if (hasAlerts) {
            view = inflater.inflate(R.layout.fragment_manage_alerts, container, false);
            ButterKnife.bind(this, view);
        } else {
            view = inflater.inflate(R.layout.fragment_manage_alert_empty, container, false);
        }

        // The vehicle must be set before setupUiIfVehicleIsGps, because setPowerSportDisplay and
        // every listener read it.
        setCurrentVehicle(VehicleStore.getDeviceById(deviceId));
        setupUiIfVehicleIsGps();

        return view;
    }

    /**
     * Only checks hasAlerts before rebuilding the rows. It runs from onCreateView and again on
     * every onResume, so each resume re-reads the stored settings and replaces all listeners.
     */
    private void setupUiIfVehicleIsGps() {
        if (hasAlerts) {
            setupAlertSetting();
        }
    }

    /**
     * Only ever makes the power-sport block visible and never hides it, so other vehicles keep the
     * visibility given by the layout.
     */
    private void setPowerSportDisplay() {
        if (vehicle.isPowerSport()) {
            powerSportAlerts.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the spinner for a request that was in flight when the state was saved;
        // currentButton is restored together with isProcessing so the lookup finds the row.
        if (isProcessing) {
            getProgressToggleButton(currentButton).startAnimation();
        }

        setupUiIfVehicleIsGps();
    }

    /**
     * Maps a button type to its row's toggle. A null type makes the enum switch throw a
     * NullPointerException, and a type with no case reaches the IllegalStateException.
     */
    private ProgressToggleButton getProgressToggleButton(AlertToggleButtonType currentButton) {
        switch (currentButton) {
            case BATTERY:
                return batteryAlert.getProgressToggleButton();
            case LOCK_DOWN:
                return lockDownAlert.getProgressToggleButton();
            case SPEED:
                return speedAlertRow.getProgressToggleButton();
            case SMART_FENCE_A:
                return smartFenceAlert1Row.getProgressToggleButton();
            case SMART_FENCE_B:
                return smartFenceAlert2Row.getProgressToggleButton();
            case POWER_SPORT_TILT:
                return powerSportTilt.getProgressToggleButton();
            case POWER_SPORT_TOW:
                return powerSportTow.getProgressToggleButton();
            case POWER_SPORT_TAMPER:
                return powerSportTamper.getProgressToggleButton();
        }

        throw new IllegalStateException(String.format("Should never get here, unhandled alter toggle button [%s].", currentButton));
    }

    @OnClick(R.id.manage_alerts_speed_alert_btn)
    public void onSpeedAlertClick() {
        // Opens the speed alert editor for this device with the ordinal of RequestCode.SPEED_ALERT
        // as the request code, the same Intent that navigateToSpeedSettingsScreen builds.
        startActivityForResult(Henson.with(getActivity())
                .gotoCreateSpeedAlertActivity()
                .deviceId(deviceId)
                .build(), RequestCode.SPEED_ALERT.ordinal());
    }

    /**
     * Loads the stored settings for the device, creating and saving a default record when none
     * exists, then initializes each row and wires its listener.
     */
    private void setupAlertSetting() {
        alertSetting = AlertSettingStore.getAlertSettingByDeviceId(deviceId);

        if (alertSetting == null) {
            alertSetting = new AlertSetting(deviceId);
            alertSetting.save();
        }

        // Assumes the device is present in VehicleStore; a null result from getDeviceById would
        // throw on getAssetId.
        assetId = VehicleStore.getDeviceById(deviceId).getAssetId();

        speedAlertSetting = alertSetting.getSpeedAlert();
        speedAlertRow.initialize(speedAlertSetting, settingsManager);
        speedAlertRow.setListener(new AlertClickListener() {
            @Override
            public void onFirstSetup() {
                navigateToSpeedSettingsScreen();
            }

            @Override
            public void onToggleStateChange(boolean checked) {
                // Here the network check runs before currentButton is assigned, so a failed check
                // leaves the previous value in place.
                if (isProcessing) {
                    return;
                }

                if (!ConnectivityUtils.isNetworkAvailable(getActivity())) {
                    ConnectivityUtils.showNoNetWorkConnectionDialog(getActivity());
                    return;
                }

                isProcessing = true;
                currentButton = AlertToggleButtonType.SPEED;
                progressToggleButton = speedAlertRow.getProgressToggleButton();
                progressToggleButton.startAnimating();

                SpeedAlert speedAlert = alertSetting.getSpeedAlert();
                // The speed request passes the vehicle's device and asset ids and the desired
                // checked state. AlertSubscriber reports only once the stream completes.
                speedAlertSwitchUseCase.prepare(vehicle.getDeviceId(), vehicle.getAssetId(), speedAlert, checked).execute(new AlertSubscriber());
            }
        });
        speedAlertRow.setOnClickListener(view -> navigateToSpeedSettingsScreen());

        smartFenceAlertA = alertSetting.getSmartfenceAlert1();
        // isEnabled returns a Boolean; null leaves the toggle hidden and its state unset.
        Boolean singleSmartfenceAlertPreferenceOn = smartFenceAlertA.isEnabled();
        ProgressToggleButton smartFenceAlertA_button = smartFenceAlert1Row.getProgressToggleButton();
        // The subtitle is set only when the radius is nonzero and the address is non-empty; a
        // radius of 0 leaves the layout's subtitle unchanged.
        if (smartFenceAlertA.getRadius() != 0 && !smartFenceAlertA.getAddress().isEmpty()) {
            smartFenceAlert1Row.setAlertSubTitle(getSmartFenceDescriptionText(smartFenceAlertA));
        }
        if (singleSmartfenceAlertPreferenceOn != null) {
            smartFenceAlert1Row.showToggleButton();
            smartFenceAlertA_button.setState(singleSmartfenceAlertPreferenceOn);
        }

        smartFenceAlertA_button.setOnClickListener(view -> {
            if (isProcessing) {
                return;
            }

            // currentButton is assigned before the network and data checks, so a click stopped by
            // either check still changes it while isProcessing stays false.
            currentButton = AlertToggleButtonType.SMART_FENCE_A;
            if (!ConnectivityUtils.isNetworkAvailable(getActivity())) {
                ConnectivityUtils.showNoNetWorkConnectionDialog(getActivity());
                return;
            }
            // Requests the opposite of the state shown; the button itself changes only when
            // onResult flips it on OK. With incomplete fence data the create screen opens instead,
            // and no request or spinner starts.
            boolean successful = onToggleSmartFenceClick(smartFenceAlertA, !smartFenceAlertA_button.isChecked(), smartFenceAlert1Row);
            if (!successful) {
                return;
            }

            // Unlike setAlertListener, the flag and spinner are set after the request has been
            // issued.
            isProcessing = true;
            progressToggleButton = smartFenceAlertA_button;
            smartFenceAlertA_button.startAnimation();
        });

        smartFenceAlertB = alertSetting.getSmartfenceAlert2();
        if (smartFenceAlertB.getRadius() != 0 && !smartFenceAlertB.getAddress().isEmpty()) {
            smartFenceAlert2Row.setAlertSubTitle(getSmartFenceDescriptionText(smartFenceAlertB));
        }
        Boolean smartfenceAlertBPreferenceOn = smartFenceAlertB.isEnabled();
        ProgressToggleButton smartFenceAlertB_button = smartFenceAlert2Row.getProgressToggleButton();
        if (smartfenceAlertBPreferenceOn != null) {
            smartFenceAlert2Row.showToggleButton();
            smartFenceAlertB_button.setState(smartfenceAlertBPreferenceOn);
        }

        // Same flow as SmartFence A, applied to the second alert and row.
        smartFenceAlertB_button.setOnClickListener(view -> {
            if (isProcessing) {
                return;
            }

            currentButton = AlertToggleButtonType.SMART_FENCE_B;
            if (!ConnectivityUtils.isNetworkAvailable(getActivity())) {
                ConnectivityUtils.showNoNetWorkConnectionDialog(getActivity());
                return;
            }

            boolean successful = onToggleSmartFenceClick(smartFenceAlertB, !smartFenceAlertB_button.isChecked(), smartFenceAlert2Row);
            if (!successful) {
                return;
            }

            isProcessing = true;
            progressToggleButton = smartFenceAlertB_button;
            smartFenceAlertB_button.startAnimation();
        });

        // Battery, lockdown and the three power-sport toggles share one listener shape and differ
        // only in row, type and the pair of commands.
        setAlertListener(alertSetting.isBatteryAlertEnabled(), batteryAlert, AlertToggleButtonType.BATTERY, AlertCommand.ENABLE_BATTERY_ALERT, AlertCommand.DISABLE_BATTERY_ALERT);
        setAlertListener(alertSetting.isLockdownAlertEnabled(), lockDownAlert, AlertToggleButtonType.LOCK_DOWN, AlertCommand.ENABLE_LOCK_DOWN_ALERT, AlertCommand.DISABLE_LOCK_DOWN_ALERT);
        setAlertListener(alertSetting.isPowerSportTiltAlertEnabled(), powerSportTilt, AlertToggleButtonType.POWER_SPORT_TILT, AlertCommand.ENABLE_POWER_SPORT_TILT_ALERT, AlertCommand.DISABLE_POWER_SPORT_TILT_ALERT);
        setAlertListener(alertSetting.isPowerSportTowAlertEnabled(), powerSportTow, AlertToggleButtonType.POWER_SPORT_TOW, AlertCommand.ENABLE_POWER_SPORT_TOW_ALERT, AlertCommand.DISABLE_POWER_SPORT_TOW_ALERT);
        setAlertListener(alertSetting.isPowerSportTamperAlertEnabled(), powerSportTamper, AlertToggleButtonType.POWER_SPORT_TAMPER, AlertCommand.ENABLE_POWER_SPORT_TAMPER_ALERT, AlertCommand.DISABLE_POWER_SPORT_TAMPER_ALERT);
    }

    private void navigateToSpeedSettingsScreen() {
        startActivityForResult(Henson.with(getActivity())
                .gotoCreateSpeedAlertActivity()
                .deviceId(deviceId)
                .build(), RequestCode.SPEED_ALERT.ordinal());
    }

    /**
     * Shows the stored state on the toggle and installs a click listener that sends enabledCommand
     * or disabledCommand, with results handled by SendAlertCommandSubscriber.
     */
    private void setAlertListener(boolean checked, AlertRowView alertRow, AlertToggleButtonType type, AlertCommand enabledCommand, AlertCommand disabledCommand) {
        ProgressToggleButton toggleButton = alertRow.getProgressToggleButton();
        toggleButton.setState(checked);
        toggleButton.setOnClickListener(view -> {
            if (isProcessing) {
                return;
            }

            // currentButton is assigned before the network check, so a blocked click still changes
            // it.
            currentButton = type;
            if (!ConnectivityUtils.isNetworkAvailable(getActivity())) {
                ConnectivityUtils.showNoNetWorkConnectionDialog(getActivity());
                return;
            }

            isProcessing = true;
            progressToggleButton = toggleButton;
            toggleButton.startAnimation();

            // Checked means currently enabled, so a checked button sends disabledCommand; for
            // example, battery shown on sends DISABLE_BATTERY_ALERT.
            AlertCommand alertCommand = toggleButton.isChecked() ? disabledCommand : enabledCommand;

            // Power-sport vehicles are polled first. If asleep, the thrown
            // PowerSportDeviceIsSleepingException skips the command and reaches
            // SendAlertCommandSubscriber.onError, which stops the spinner and shows the error
            // dialog.
            if (vehicle.isPowerSport()) {
                // Both the status fetch and the command run on the io scheduler; results are
                // delivered on the main thread because onResult touches views.
                addSubscription(
                        fetchPartialPowerSportStatusUseCase
                                .prepare(vehicle)
                                .observable()
                                .flatMap(status -> {
                                    Timber.d("PowerSport is [%s].", status.isAsleep() ? "asleep" : "awake");

                                    if (status.isAsleep()) {
                                        throw new PowerSportDeviceIsSleepingException();
                                    }

                                    return sendAlertCommand
                                            .prepare(alertCommand, vehicle)
                                            .observable();
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SendAlertCommandSubscriber())
                );
            } else {
                // Non-power-sport vehicles send the command directly, with the same schedulers and
                // subscriber.
                addSubscription(
                        sendAlertCommand
                                .prepare(alertCommand, vehicle)
                                .observable()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SendAlertCommandSubscriber())
                );
            }
        });
    }

    /**
     * Builds a two-line subtitle: the enter or exit word, a comma, the formatted radius, then the
     * address after the system line separator.
     */
    private String getSmartFenceDescriptionText(SmartfenceAlert smartfenceAlert) {
        return getString(smartfenceAlert.isEnter() ? R.string.enter : R.string.exit)
                + ", "
                + getRadiusAndUnitAsString(smartfenceAlert)
                + System.getProperty("line.separator")
                + smartfenceAlert.getAddress();
    }

    /**
     * Wraps the stored radius in its stored unit; RadiusFormatter then renders it for the user's
     * chosen distance unit.
     */
    private String getRadiusAndUnitAsString(SmartfenceAlert smartfenceAlert) {
        Distance distance = new Distance(smartfenceAlert.getRadius(), DistanceUnitExtensionKt.toDistanceUnit(smartfenceAlert.getUnits()));
        return RadiusFormatter.format(getActivity(), distance, settingsManager.getDistanceUnit());
    }

    /**
     * Cancels the always-on SmartFence use case and then everything registered with
     * unsubscribeAll; the other use cases are released in onDestroy.
     */
    public void killFragmentTasks() {
        enableSmartFenceAlwaysUseCase.unsubscribe();
        unsubscribeAll();
    }

    /**
     * Sends the SmartFence change to the backend, or opens the create SmartFence screen when the
     * alert data is incomplete.
     *
     * @return true if a request was sent
     */
    private boolean onToggleSmartFenceClick(SmartfenceAlert alert, boolean toggleState, View clickedView) {
        // Needs a nonzero radius and non-blank coordinates; the address is not checked here,
        // unlike the subtitle condition.
        boolean canSyncWithBackend = alert.getRadius() != 0
                && !StringUtils.isBlank(alert.getLatitude())
                && !StringUtils.isBlank(alert.getLongitude());

        if (!canSyncWithBackend) {
            Timber.d("SmartFence data invalid, open create SmartFence screen.");
            ((ManageAlertsActivity) getActivity()).onSmartFenceAlertClick(clickedView);
            return false;
        }

        // The schedule type and the order type both follow isSmartFenceA, and the direction
        // follows isEnter.
        ScheduledType scheduledType = alert.isSmartFenceA() ? ScheduledType.SMART_FENCE_A : ScheduledType.SMART_FENCE_B;
        SmartFenceOrderType smartFenceOrderType = alert.isSmartFenceA() ? SmartFenceOrderType.A : SmartFenceOrderType.B;
        SmartFenceDirectionType smartFenceDirectionType = alert.isEnter() ? SmartFenceDirectionType.ENTER : SmartFenceDirectionType.EXIT;
        // Locale.US forces a dot as decimal mark, and two decimals are always written; for
        // example, a radius of 1.5 gives "1.50" followed directly by getUnits().
        String radiusWithDecimalPlacesAndUnit = String.format(Locale.US, "%.2f", alert.getRadius()) + alert.getUnits();
        String latitudeWithPrecision = Dates.formatCoordinate(alert.getLatitude());
        String longitudeWithPrecision = Dates.formatCoordinate(alert.getLongitude());


        if (toggleState) {
            Timber.d("Enable SmartFence.");
            Timber.d("Radius = [%f].", alert.getRadius());
            Timber.d("Lat = [%s].", alert.getLatitude());
            Timber.d("Lng = [%s].", alert.getLongitude());

            // Always-on fences send no times. Scheduled fences convert the effective and inactive
            // timestamps to the user's zone and also send the interval.
            if (alert.isAlways()) {
                enableSmartFenceAlwaysUseCase
                        .prepare(assetId, scheduledType, deviceId, radiusWithDecimalPlacesAndUnit, latitudeWithPrecision, longitudeWithPrecision, smartFenceOrderType, smartFenceDirectionType)
                        .execute(new AlertSubscriber());
            } else {
                String startTimeStr = Dates.convertLocalHourToUserZoned(alert.getEffectiveTimestamp());
                String endTimeStr = Dates.convertLocalHourToUserZoned(alert.getInactiveTimestamp());
                enableSmartFenceScheduledUseCase
                        .prepare(assetId, scheduledType, deviceId, radiusWithDecimalPlacesAndUnit, latitudeWithPrecision, longitudeWithPrecision, startTimeStr, endTimeStr, alert.getInterval(), smartFenceOrderType, smartFenceDirectionType)
                        .execute(new AlertSubscriber());
            }
        } else {
            Timber.d("Disabling SmartFence.");
            // Disabling sends the coordinates and fence identity but no radius or schedule.
            disableSmartFenceUseCase.prepare(assetId, scheduledType, deviceId, latitudeWithPrecision, longitudeWithPrecision, smartFenceOrderType, smartFenceDirectionType).execute(new AlertSubscriber());
        }
        // True tells the caller a request started, so it sets isProcessing and starts the spinner.
        return true;
    }

    /**
     * Copies the toggle's checked state, already flipped by onResult, into the matching model.
     * Speed and SmartFence values live in their own objects that are saved separately; every case
     * then also saves alertSetting. A null type throws from the switch.
     */
    private void saveAlertToDatabase(AlertToggleButtonType currentButton) {
        switch (currentButton) {
            case BATTERY:
                alertSetting.setBatteryAlertEnabled(getProgressToggleButton(currentButton).isChecked());
                break;
            case LOCK_DOWN:
                alertSetting.setLockdownAlertEnabled(getProgressToggleButton(currentButton).isChecked());
                break;
            case SPEED:
                speedAlertSetting.setEnabled(getProgressToggleButton(currentButton).isChecked());
                speedAlertSetting.save();
                break;
            case SMART_FENCE_A:
                smartFenceAlertA.setEnabled(getProgressToggleButton(currentButton).isChecked());
                smartFenceAlertA.save();
                break;
            case SMART_FENCE_B:
                smartFenceAlertB.setEnabled(getProgressToggleButton(currentButton).isChecked());
                smartFenceAlertB.save();
                break;
            case POWER_SPORT_TILT:
                alertSetting.setPowerSportTiltAlertEnabled(getProgressToggleButton(currentButton).isChecked());
                break;
            case POWER_SPORT_TOW:
                alertSetting.setPowerSportTowAlertEnabled(getProgressToggleButton(currentButton).isChecked());
                break;
            case POWER_SPORT_TAMPER:
                alertSetting.setPowerSportTamperAlertEnabled(getProgressToggleButton(currentButton).isChecked());
                break;
        }
        alertSetting.save();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the last error dialog, if one was created, so it does not outlive the
        // fragment.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        // Releases each injected use case's subscription, including those still in flight.
        speedAlertSwitchUseCase.unsubscribe();
        disableSmartFenceUseCase.unsubscribe();
        enableSmartFenceAlwaysUseCase.unsubscribe();
        enableSmartFenceScheduledUseCase.unsubscribe();
        fetchPartialPowerSportStatusUseCase.unsubscribe();
        sendAlertCommand.unsubscribe();
    }

    /**
     * Reads the shown state before clearing the flag. On a non-OK status the state is reapplied
     * unchanged and the error dialog is shown. On OK the button flips and is persisted; for
     * example, battery unchecked with OK gives setState(true) and then
     * setBatteryAlertEnabled(true).
     */
    private void onResult(ColtStatus coltStatus) {
        boolean currentState = progressToggleButton.isChecked();
        isProcessing = false;

        if (coltStatus != ColtStatus.OK) {
            alertDialog = coltErrorDialog.create(getActivity(), coltStatus, vehicle, null);
            alertDialog.show();

            progressToggleButton.setState(currentState);
        } else {
            progressToggleButton.setState(!currentState);
            saveAlertToDatabase(currentButton);
        }
    }

    /**
     * The power-sport display is updated only with alerts, because powerSportAlerts is bound only
     * in that layout.
     */
    private void setCurrentVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        if (hasAlerts) {
            setPowerSportDisplay();
        }
    }

    /**
     * Subscriber for setAlertListener commands: each emitted status goes straight to onResult, and
     * errors stop the spinner and show a dialog built from the throwable.
     */
    class SendAlertCommandSubscriber extends DefaultObservableSubscriber<ColtStatus> {

        @Override
        public void onError(Throwable e) {
            // Covers transport failures and the sleeping power-sport case alike; the toggle keeps
            // its previous state and nothing is persisted.
            Timber.e(e, "Error while sending alert command.");
            isProcessing = false;

            progressToggleButton.stopAnimating(false);

            alertDialog = coltErrorDialog.create(getActivity(), e, vehicle, null);
            alertDialog.show();
        }

        @Override
        public void onNext(ColtStatus coltStatus) {
            onResult(coltStatus);
        }
    }

    /**
     * Subscriber for speed and SmartFence requests: it collects statuses and reports once, at
     * completion.
     */
    class AlertSubscriber extends DefaultObservableSubscriber<ColtStatus> {

        /**
         * Starts as OK, so a stream that completes without emitting reports success.
         */
        private ColtStatus coltStatus = ColtStatus.OK;

        @Override
        public void onCompleted() {
            onResult(coltStatus);
        }

        @Override
        public void onNext(ColtStatus coltStatus) {
            /*
             * Only capture the first Colt error returned.
             * Status is only displayed from onResult() via onCompleted().
             */
            if ((this.coltStatus == ColtStatus.OK) && (coltStatus != ColtStatus.OK)) {
                Timber.e("Colt error [%s].", coltStatus);
                this.coltStatus = coltStatus;
            }
        }

        @Override
        public void onError(Throwable e) {
            // After the default handling, the button only stops its spinner and keeps the state
            // it showed before; nothing is stored. onResult is not called.
            super.onError(e);
            isProcessing = false;
            Timber.e(e, "Error while updating speed alert.");
            progressToggleButton.stopAnimating(false);
        }

    }
}
