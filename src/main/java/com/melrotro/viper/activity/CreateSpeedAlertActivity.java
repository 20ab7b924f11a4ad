/*
 * Screen for setting one vehicle's speed alert: it shows the stored alert, refines it with the
 * backend's speed schedules, and on Set sends a create-and-enable request, then saves locally and
 * closes. onCreate fills the speed, unit and toggle from the local store. fetchScheduleSettings
 * fetches schedules, and configureUiFromApiResults merges stored, backend and saved-state values
 * into the pickers. Speed and day pickers return through onActivityResult. onSetClicked builds the
 * request, checks first whether a power sport vehicle is asleep, and SpeedAlertSubscriber reports
 * the result. The @State fields hold user edits across recreation and take precedence over loaded
 * values wherever they are non-null.
 */
package com.melrotro.viper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.dccs.SearchScheduleResponse;
import com.melrotro.viper.api.json.response.dccs.item.SearchScheduleItem;
import com.melrotro.viper.application.passcode.StringUtils;
import com.melrotro.viper.fragment.dashboard.PowerSportDeviceIsSleepingException;
import com.melrotro.viper.interactor.subscriber.DefaultObservableSubscriber;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed.CreateAndEnableSpeedAlertUseCase;
import com.melrotro.viper.model.object.alert.AlertSetting;
import com.melrotro.viper.model.object.alert.SpeedAlert;
import com.melrotro.viper.model.store.AlertSettingStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.Dates;
import com.melrotro.viper.utils.WeekDays;
import com.melrotro.viper.utils.measurement.speed.Speed;
import com.melrotro.viper.utils.measurement.speed.SpeedUnit;
import com.melrotro.viper.utils.measurement.speed.SpeedUnitExtensions;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CreateSpeedAlertActivity extends AbstractCreateAlertScheduleActivity implements InjectableActivity {
    @Inject
    ApiManager apiManager;
    @Inject
    FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase;

    @BindView(R.id.vehicle_name_tv)
    TextView vehicleNameTextView;

    @BindView(R.id.create_speed_alert_speed_text_view)
    TextView speedTextView;

    @BindView(R.id.create_speed_alert_unit_text_view)
    TextView unitTextView;

    @BindString(R.string.kilometers_per_hour_abbreviation)
    String kilometersPerHourAbbreviation;

    @BindString(R.string.miles_per_hour_abbreviation)
    String milesPerHourAbbreviation;

    @BindArray(R.array.speed_alert_kmph)
    String[] kilometersPerHourStringArray;

    @BindArray(R.array.speed_alert_mph)
    String[] milesPerHourStringArray;

    @State
    String speedText;

    @State
    Boolean isToggleScheduleFirstButtonChecked;

    @State
    String daysSelected;

    @State
    Integer startHours;

    @State
    Integer startMinutes;

    @State
    Integer endHours;

    @State
    Integer endMinutes;

    @Inject
    ColtErrorDialog coltErrorDialog;

    @Inject
    CreateAndEnableSpeedAlertUseCase createAndEnableSpeedAlertUseCase;

    @Nullable
    int speed;

    /**
     * Set by loadSpeedAlert in onCreate. setToggleButton, configureUiFromApiResults and
     * saveSpeedAlert all dereference it, so they rely on onCreate having run.
     */
    private SpeedAlert speedAlert;

    /**
     * Holds the most recent error dialog so onDestroy can dismiss it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateVehicleNameUi();
        updateSpeedUnitUi(settingsManager.getSpeedUnit());
        // Must run before setToggleButton, which reads speedAlert when no toggle state was saved.
        loadSpeedAlert();
        // Precedence for the speed text: the saved speedText first, then the stored speed set by
        // loadSpeedAlert, and the unit's first list entry only when both left the view empty.
        if (!TextUtils.isEmpty(speedText)) {
            speedTextView.setText(speedText);
        } else if (TextUtils.isEmpty(speedTextView.getText())) {
            speedTextView.setText(getMinimumSpeed());
        }
        setToggleButton();
    }

    private void setToggleButton() {
        // A saved toggle state wins; otherwise the stored alert's always flag decides the first
        // button.
        toggleSchedule.setFirstButtonChecked(isToggleScheduleFirstButtonChecked != null ? isToggleScheduleFirstButtonChecked : speedAlert.isAlways());
    }

    private void updateSpeedUnitUi(@NonNull SpeedUnit speedUnit) {
        unitTextView.setText(SpeedUnitExtensions.getAbbreviationStringId(speedUnit));
    }

    /**
     * With no setting for this device, a new one is stored with a default speed alert. A max speed
     * of 0 counts as unset, which leaves the text for onCreate's fallback.
     */
    private void loadSpeedAlert() {
        AlertSetting alertSetting = AlertSettingStore.getOrCreateAlertSettingByDeviceId(deviceId);
        speedAlert = alertSetting.getSpeedAlert();
        if (speedAlert.getMaxSpeed() != 0) {
            Speed speed = getSpeedFromSpeedAlert(speedAlert);
            // Shown in the user's current unit and rounded, so a converted value of 62.6 displays
            // as 63.
            speedTextView.setText(String.valueOf(Math.round(speed.getSpeed(settingsManager.getSpeedUnit()))));
        }
    }

    private Speed getSpeedFromSpeedAlert(SpeedAlert speedAlert) {
        // The stored unit text is mapped to a SpeedUnit so the value can be converted into
        // whatever unit the user now prefers.
        return new Speed(speedAlert.getMaxSpeed(), SpeedUnitExtensions.toSpeedUnit(speedAlert.getUnits()));
    }

    private void updateVehicleNameUi() {
        vehicleNameTextView.setText(vehicle.getName());
    }

    @Override
    protected void fetchScheduleSettings() {
        ProgressDialog loadingDialog = AppUtils.showGenericLoadingDialog(this);
        // The loading dialog is dismissed on unsubscribe, which follows completion, error, or
        // removal of the subscription.
        addSubscription(apiManager.getAlertSchedules(assetId)
                .doOnUnsubscribe(loadingDialog::dismiss)
                .subscribe(new DefaultObservableSubscriber<SearchScheduleResponse>() {
                    @Override
                    public void onNext(SearchScheduleResponse searchScheduleResponse) {
                        super.onNext(searchScheduleResponse);
                        if (searchScheduleResponse.getResults() != null) {
                            // Only schedules whose action is set_speed_alert reach the UI.
                            configureUiFromApiResults(filterSpeedAlerts(searchScheduleResponse.getResults().getSchedules()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Timber.e(e, "Error while fetching alerts for vehicle assetId [%s].", assetId);
                        displayError(e);
                        // The pickers are still set up with defaults after a failed fetch.
                        setupDatePickers();
                    }
                }));
    }

    /**
     * Both overloads keep the dialog in alertDialog so onDestroy can dismiss it.
     */
    private void displayError(Throwable e) {
        alertDialog = coltErrorDialog.create(this, e, vehicle, null);
        alertDialog.show();
    }

    private void displayError(ColtStatus error) {
        alertDialog = coltErrorDialog.create(this, error, vehicle, null);
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Use case subscriptions and any open error dialog are released before the parent's
        // teardown.
        createAndEnableSpeedAlertUseCase.unsubscribe();
        fetchPartialPowerSportStatusUseCase.unsubscribe();
        if (alertDialog != null)
            alertDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Starts from the stored alert's speed, times, days and always flag, and lets each backend
     * schedule override them. If a complete schedule is known, or any picker value was saved, it
     * fills the speed, toggle and pickers. Otherwise it falls back to default pickers. For an
     * empty list, the stored values stand and the toggle state is left untouched.
     */
    private void configureUiFromApiResults(List<SearchScheduleItem> itemList) {
        String speed = String.valueOf(Math.round(getSpeedFromSpeedAlert(speedAlert).getSpeed(settingsManager.getSpeedUnit())));
        LocalTime startTime = speedAlert.getEffectiveTimestamp();
        LocalTime endTime = speedAlert.getInactiveTimestamp();
        String selectedDays = speedAlert.getInterval();
        boolean isAlways = speedAlert.isAlways();
        boolean is24H = false;
        // Example: one start item and one end item add both ids to scheduleIds, clear the toggle,
        // and make isAlways false. is24H ends up true, with start, end, speed and days all coming
        // from the backend.
        for (SearchScheduleItem searchScheduleItem : itemList) {
            scheduleIds.add(searchScheduleItem.getId());
            // Any backend schedule clears the toggle, a restored one included, so setToggleButton
            // leaves the first button unchecked.
            isToggleScheduleFirstButtonChecked = false;
            String actionParam = searchScheduleItem.getActionParam();
            // A schedule carrying the invalid speed marks the end of the alert window
            if (SpeedUnitExtensions.getINVALID().getSpeed(SpeedUnit.MILES_PER_HOUR) == SpeedUnitExtensions.toSpeed(actionParam).getSpeed(SpeedUnit.MILES_PER_HOUR)) {
                endTime = searchScheduleItem.getScheduleTime();
            } else {
                // Any other item is the window's start: its action parameter supplies the speed,
                // and its time and interval supply the start and days.
                speed = String.valueOf(StringUtils.extractFirstInteger(actionParam, 40));
                startTime = searchScheduleItem.getScheduleTime();
                selectedDays = searchScheduleItem.getInterval();
                // Marks that the start came from the backend, which selects convertFromUserZone
                // below instead of convertToZonedDateTime for stored times.
                is24H = true;
            }
            isAlways = false;
        }
        // Saved instance state takes precedence over the values loaded from the backend
        if ((startTime != null && endTime != null && !TextUtils.isEmpty(selectedDays) && !TextUtils.isEmpty(speed)) || startHours != null || startMinutes != null || endHours != null || endMinutes != null || !TextUtils.isEmpty(daysSelected)) {
            speedTextView.setText(speedText != null ? speedText : speed);
            boolean startTwentyFourHrChecked = isToggleScheduleFirstButtonChecked != null ? isToggleScheduleFirstButtonChecked : isAlways;
            setToggleButton();
            // A checked toggle means always on, so the pickers get their defaults and no window is
            // applied.
            if (startTwentyFourHrChecked) {
                setupDatePickers();
            } else {
                ZonedDateTime timeStart;
                ZonedDateTime timeEnd;
                if (is24H) {
                    timeStart = Dates.convertFromUserZone(startTime);
                    timeEnd = Dates.convertFromUserZone(endTime);
                } else {
                    timeStart = Dates.convertToZonedDateTime(startTime);
                    timeEnd = Dates.convertToZonedDateTime(endTime);
                }
                // Each picker value prefers its saved field: a restored startHours of 7 is used
                // even when the loaded start is 09:30.
                String selectedDaysInput = daysSelected != null ? daysSelected : WeekDays.toAbbreviatedList(selectedDays, this);
                int startHourInput = startHours != null ? startHours : timeStart.getHour();
                int startMinutesInput = startMinutes != null ? startMinutes : timeStart.getMinute();
                int endHourInput = endHours != null ? endHours : timeEnd.getHour();
                int endMinutesInput = endMinutes != null ? endMinutes : timeEnd.getMinute();
                setupDatePickers(selectedDaysInput, startHourInput, startMinutesInput, endHourInput, endMinutesInput);
            }
        } else {
            setupDatePickers();
        }
    }

    /**
     * Keeps items in their original order. A null action is skipped because equals is called on
     * the literal, and an empty input gives an empty list.
     */
    private List<SearchScheduleItem> filterSpeedAlerts(List<SearchScheduleItem> searchScheduleItems) {
        List<SearchScheduleItem> schedules = new ArrayList<>();
        for (SearchScheduleItem searchScheduleItem : searchScheduleItems) {
            if ("set_speed_alert".equals(searchScheduleItem.getAction())) {
                schedules.add(searchScheduleItem);
            }
        }
        return schedules;
    }

    /**
     * Reads the displayed speed as an int. Empty or non-digit text gives 0, as in "12a" -> 0.
     * Digit-only text too large for an int throws NumberFormatException, which is logged, and 0 is
     * returned.
     */
    private int getSpeed() {
        if (!TextUtils.isEmpty(speedTextView.getText()) && TextUtils.isDigitsOnly(speedTextView.getText())) {
            try {
                return Integer.valueOf(speedTextView.getText().toString());
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
        }
        return 0;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.create_speed_alert_speed_field)
    public void onSpeedClicked(View view) {
        startActivityForResult(Henson.with(this)
                .gotoSpeedPickerActivity()
                .isPowerSport(vehicle.isPowerSport())
                .speed(getSpeed())
                .build(), RequestCode.SPEED.ordinal());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.create_speed_alert_set_button)
    public void onSetClicked(View view) {
        if (!ConnectivityUtils.isNetworkAvailable(this)) {
            ConnectivityUtils.showNoNetWorkConnectionDialog(this);
        } else {
            boolean startTwentyFourHrChecked = toggleSchedule.isFirstButtonChecked();
            ProgressDialog loadingDialog = AppUtils.showGenericLoadingDialog(this);
            // An always-on alert sends "everyday"; otherwise the abbreviated day text is turned
            // into a numeric list.
            String daysInput = toggleSchedule.isFirstButtonChecked() ? "everyday" : WeekDays.toNumericList(daysSelectedTextView.getText().toString(), this);
            // Times are formatted twice: the Calamp form goes to the backend, and the local phone
            // form is later parsed by saveSpeedAlert.
            String timeStart = Dates.formatHourForCalamp(effectiveHour, effectiveMinute);
            String timeEnd = Dates.formatHourForCalamp(inactiveHour, inactiveMinute);

            String timeStartText = Dates.formatHourForLocalPhone(effectiveHour, effectiveMinute);
            String timeEndText = Dates.formatHourForLocalPhone(inactiveHour, inactiveMinute);

            // The backend parameter is the whole number followed by the unit abbreviation text.
            // The Speed object keeps the same number with its unit for local saving.
            String speedStringParam = Integer.parseInt(speedTextView.getText().toString()) + getString(SpeedUnitExtensions.getAbbreviationStringId(settingsManager.getSpeedUnit()));
            final Speed speed = new Speed(Integer.parseInt(speedTextView.getText().toString()), settingsManager.getSpeedUnit());

            // An always-on alert is prepared with the speed only; a scheduled one also carries the
            // start, end and days.
            if (startTwentyFourHrChecked) {
                createAndEnableSpeedAlertUseCase = createAndEnableSpeedAlertUseCase.prepare(assetId, ScheduledType.SPEED, deviceId, speedStringParam);
            } else {
                createAndEnableSpeedAlertUseCase = createAndEnableSpeedAlertUseCase.prepare(assetId, ScheduledType.SPEED, deviceId, speedStringParam, timeStart, timeEnd, daysInput);
            }

            // For power sport vehicles the wake state is fetched first, and creation only follows
            // if the vehicle is awake.
            if (vehicle.isPowerSport()) {
                addSubscription(fetchPartialPowerSportStatusUseCase.prepare(vehicle)
                        .observable()
                        .flatMap(powerSportStatus -> {
                            Timber.d("PowerSport is [%s].", powerSportStatus.isAsleep() ? "asleep" : "awake");
                            if (powerSportStatus.isAsleep()) {
                                // Throwing inside flatMap ends the stream through onError, so the
                                // subscriber shows the error and no alert is created.
                                throw new PowerSportDeviceIsSleepingException();
                            }
                            return createAndEnableSpeedAlertUseCase.observable();
                        })
                        .doOnUnsubscribe(loadingDialog::dismiss)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SpeedAlertSubscriber(timeStartText, timeEndText, daysInput, speed, startTwentyFourHrChecked)));

            } else {
                addSubscription(createAndEnableSpeedAlertUseCase.observable()
                        .doOnUnsubscribe(loadingDialog::dismiss)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SpeedAlertSubscriber(timeStartText, timeEndText, daysInput, speed, startTwentyFourHrChecked)));
            }

        }
    }


    /**
     * Takes the end time before the start time. Both must be text that LocalTime.parse accepts, or
     * it throws. The speed is stored rounded in the user's current unit, together with that unit's
     * abbreviation text.
     */
    private void saveSpeedAlert(String timeEnd, String timeStart, String days, @NonNull Speed speed, boolean is24h) {
        speedAlert.setMaxSpeed((int) Math.round(speed.getSpeed(settingsManager.getSpeedUnit())));
        speedAlert.setEnabled(true);
        speedAlert.setUnits(getString(SpeedUnitExtensions.getAbbreviationStringId(settingsManager.getSpeedUnit())));
        speedAlert.setInactiveTimestamp(LocalTime.parse(timeEnd));
        speedAlert.setEffectiveTimestamp(LocalTime.parse(timeStart));
        speedAlert.setInterval(days);
        speedAlert.setAlways(is24h);
        speedAlert.save();

        // The device's alert setting is saved too when one exists.
        if (AlertSettingStore.getAlertSettingByDeviceId(deviceId) != null) {
            AlertSettingStore.getAlertSettingByDeviceId(deviceId).save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed picker leaves everything unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RequestCode.SPEED.ordinal()) {
            // Kept in the saved speedText so it survives recreation and overrides both the stored
            // and backend speed. A missing extra gives "0".
            speedText = String.valueOf(intent.getIntExtra("speed", 0));
            speedTextView.setText(speedText);
        }
        if (requestCode == RequestCode.SOUND.ordinal()) {
            // The sound is only displayed and is not kept in saved state here.
            soundTextView.setText(intent.getStringExtra("sound"));
        }

        if (requestCode == RequestCode.DAYS.ordinal()) {
            // Stored in daysSelected so the choice survives recreation and beats the backend's
            // days.
            daysSelected = ((WeekDays) Parcels.unwrap(intent.getParcelableExtra("days"))).getAbbreviatedStringList(this);
            daysSelectedTextView.setText(daysSelected);
        }
    }

    @OnClick(R.id.create_schedule_alert_days_field)
    public void onDaysClicked() {
        // The current day text is parsed back into WeekDays so the picker opens with those days
        // selected.
        final WeekDays weekDays = WeekDays.fromAbbreviatedStringList(daysSelectedTextView.getText().toString(), this);
        startActivityForResult(Henson.with(this)
                .gotoDayPickerActivity()
                .weekDays(weekDays)
                .build(), RequestCode.DAYS.ordinal());
    }

    private String getMinimumSpeed() {
        // Any unit other than km/h uses the mph list; the first entry of that list is returned.
        if (SpeedUnit.KILOMETERS_PER_HOUR.equals(settingsManager.getSpeedUnit())) {
            return kilometersPerHourStringArray[0];
        } else {
            return milesPerHourStringArray[0];
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_create_speed_alert;
    }

    /**
     * Gathers the statuses emitted by the create request and acts once the stream ends. Example:
     * OK, then X, then Y leaves X recorded.
     */
    class SpeedAlertSubscriber extends DefaultObservableSubscriber<ColtStatus> {

        private ColtStatus coltStatus;

        private final String timeEnd;
        private final String timeStart;
        private final String days;
        private final Speed speed;
        private final boolean is24h;

        SpeedAlertSubscriber(String timeStart, String timeEnd,
                             String days, Speed speed, boolean is24h) {
            // Starts as OK so onNext can tell whether an error was already recorded.
            this.coltStatus = ColtStatus.OK;

            this.timeEnd = timeEnd;
            this.timeStart = timeStart;
            this.days = days;
            this.speed = speed;
            this.is24h = is24h;
        }

        @Override
        public void onNext(ColtStatus data) {
            // Keep the first non-OK status reported
            if (coltStatus == ColtStatus.OK && !(data == ColtStatus.OK)) {
                Timber.e("Colt error [%s].", data);
                coltStatus = data;
            }
        }

        @Override
        public void onCompleted() {
            // Only a run with no non-OK status saves locally and closes with RESULT_OK; otherwise
            // the screen stays open showing the error.
            if (coltStatus != ColtStatus.OK) {
                Timber.e("Error while creating and activating speed alert. Colt error [%s].", coltStatus);
                displayError(coltStatus);
                return;
            }

            // Passes the end time before the start time to match saveSpeedAlert's parameter order.
            saveSpeedAlert(timeEnd, timeStart, days, speed, is24h);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(Throwable e) {
            // Covers network failures and the sleeping power sport case; nothing is saved and the
            // screen stays open.
            super.onError(e);
            Timber.e(e, "Error while setting speed alert.");
            displayError(e);
        }
    }
}
