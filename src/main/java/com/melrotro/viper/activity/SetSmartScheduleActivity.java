/*
 * Edits one smart start schedule, picked by its 1-based smartScheduleId from a list passed in, for
 * the vehicle identified by deviceId. On create it copies the schedule's time, days and
 * temperature into the views. The day and temperature pickers run as separate activities whose
 * results come back through onActivityResult. Saving checks location services, network and a
 * cached phone location, then writes the view values and location into the schedule and sends the
 * whole list through SmartScheduleManager. On success the list goes back to the caller with
 * RESULT_OK; otherwise a toast is shown and the screen stays open.
 */
package com.melrotro.viper.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.api.json.response.DcsResponse;
import com.melrotro.viper.manager.MapManager;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.SmartScheduleManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.realm.SmartSchedule;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.LocalizedStringBinder;
import com.melrotro.viper.utils.TemperatureExtensionKt;
import com.melrotro.viper.utils.TemperatureOperator;
import com.melrotro.viper.utils.TemperatureRange;
import com.melrotro.viper.utils.TemperatureUnitExtensionKt;
import com.melrotro.viper.utils.WeekDays;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.parceler.Parcels;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Subscriber;

import timber.log.Timber;

public class SetSmartScheduleActivity extends AbstractSmartstartActivity
        implements InjectableActivity {

    /**
     * Magnitude shown when the stored schedule has its temperature condition turned off.
     */
    private static final int INITIAL_TEMPERATURE_WHEN_NO_PREVIOUS = 0;

    /**
     * Key under which the edited list is returned to the caller.
     */
    public static final String SMARTSCHEDULES = "smartschedules";
    @BindView(R.id.activity_set_start_vehicle_reminder_textview_sound)
    TextView soundTextView;

    @BindView(R.id.activity_set_start_vehicle_reminder_textview_temperature)
    TextView temperatureTextView;

    @BindView(R.id.days_selected_text_view)
    TextView daysSelectedTextView;

    @BindView(R.id.days_title_text_view)
    TextView daysTitle;

    @BindView(R.id.start_time_edit)
    TextView startTimeEdit;

    @BindView(R.id.temp_toggle_btn)
    ToggleButton tempToggleButton;

    @BindView(com.norlera.android.viper.R.id.toolbar_default_viper)
    Toolbar toolbar;

    @BindView(com.norlera.android.viper.R.id.toolbar_title)
    TextView toolbarTitle;


    @Inject
    SmartScheduleManager smartScheduleManager;

    @Inject
    MapManager mapManager;

    @Inject
    SettingsManager settingsManager;

    @Inject
    ReactiveLocationProvider reactiveLocationProvider;

    /**
     * Set by SetSmartScheduleActivity$$ExtraInjector along with deviceId and smartScheduleId; all
     * three must be in place before onCreate calls initSmartSchedules.
     */
    ArrayList<SmartSchedule> smartSchedules = new ArrayList<>();

    String deviceId;

    Integer smartScheduleId;

    private AlertDialog alertDialog;
    /**
     * The list element being edited. It is the same object as that entry, so changes made here are
     * part of the list sent in callSetSchedules.
     */
    private SmartSchedule smartSchedule;

    /**
     * Null until the last-known-location request delivers a fix; saving is refused while it is
     * null.
     */
    private Location lastPhoneLocation;
    /**
     * Replaced as a whole when the temperature picker returns.
     */
    private TemperatureRange temperatureRange = new TemperatureRange();
    private ProgressDialog progressDialog;

    @OnClick(R.id.activity_set_start_vehicle_reminder_textview_temperature)
    public void onClickTemperature() {
        // Passes the current range so the picker starts from it; onActivityResult matches the
        // result by the TEMPERATURE ordinal.
        startActivityForResult(Henson.with(this)
                .gotoTemperaturePickerActivity()
                .temperatureRange(temperatureRange)
                .build(), RequestCode.TEMPERATURE.ordinal());
    }

    @OnClick(R.id.activity_set_start_vehicle_reminder_textview_sound)
    public void onClickSpeedSound() {
    }

    @OnCheckedChanged(R.id.temp_toggle_btn)
    void onTempToggleButtonCheckChanged(boolean enabled) {
        temperatureTextView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.select_days_button)
    public void onSelectDaysClick(View view) {
        // The days are rebuilt from the displayed abbreviations, so the text view is the only
        // record of the chosen days until saving.
        startActivityForResult(Henson.with(this)
                .gotoDayPickerActivity()
                .weekDays(WeekDays.fromAbbreviatedStringList(daysSelectedTextView.getText().toString(), this))
                .build(), RequestCode.DAYS.ordinal());
    }

    @OnClick(R.id.start_time_edit)
    void onStartTimeEditClicked() {
        // Whatever the clock style, the time is stored as 12-hour US text; for example, hour 14
        // and minute 5 become "2:05 PM".
        TimePickerDialog.OnTimeSetListener mTimeSetListener = (view, hourOfDay, minuteOfDay) -> {
            LocalTime localTime = LocalTime.of(hourOfDay, minuteOfDay);
            final String formattedTime = localTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US));
            startTimeEdit.setText(formattedTime);
        };
        final boolean is24HourView = DateFormat.is24HourFormat(this);
        // The picker always opens at hour 0, minute 0, not at the time currently shown.
        final TimePickerDialog dialog = new TimePickerDialog(this, mTimeSetListener, 0, 0, is24HourView);
        dialog.show();
    }

    @OnClick(R.id.set_smartschedule_button)
    public void onSetSmartScheduleClick() {

        // The checks run in this order, and each failure returns before anything is changed:
        // location services, then network, then a cached location.
        if (!AppUtils.isLocationEnabled(this)) {
            alertDialog = new AlertDialog.Builder(this).setTitle(R.string.alert_title)
                    .setMessage(R.string.alert_location_must_be_enabled)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        // Yes opens the system location settings; onResume fetches a location
                        // again when the user comes back.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        dialog.dismiss();
                    })
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        dialog.dismiss();
                        // No closes the screen without saving.
                        finish();
                    }).setIcon(android.R.drawable.ic_dialog_alert).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            return;
        }

        if (!ConnectivityUtils.isNetworkAvailable(this)) {
            ConnectivityUtils.showNoNetWorkConnectionDialog(this);
            return;
        }

        // The fetch is asynchronous, so this tap only starts it, and the user must tap again once
        // a location has arrived.
        if (lastPhoneLocation == null) {
            Toast.makeText(this, getString(R.string.toast_waiting_location_refresh), Toast.LENGTH_SHORT).show();
            checkLastPhoneLocation();
            return;
        }

        // Stores the default zone's ID and its short standard-time name in US English with the
        // phone's coordinates.
        TimeZone tz = TimeZone.getDefault();
        smartSchedule.getLocation().setLatitude(lastPhoneLocation.getLatitude());
        smartSchedule.getLocation().setLongitude(lastPhoneLocation.getLongitude());
        smartSchedule.getLocation().setTimezone(tz.getID());
        smartSchedule.getLocation().setShortTimezone(tz.getDisplayName(false, TimeZone.SHORT, Locale.US));

        // Time and days are read from the displayed text, so what the views show is what is saved.
        smartSchedule.setTime(startTimeEdit.getText().toString());
        // The unit written is the one from settings, which is also the unit updateView gave
        // temperatureRange.
        smartSchedule.setTemperatureUnit(settingsManager.getTemperatureUnit().getAbbreviation());
        smartSchedule.setDays(WeekDays.toNumericList(daysSelectedTextView.getText().toString(), this));

        // With the toggle off, the temperature is set to TEMPERATURE_DISABLED with the OVER
        // operator. With it on, the picked magnitude and operator are used, overwriting what
        // onActivityResult wrote.
        if (!tempToggleButton.isChecked()) {
            smartSchedule.setTemperature(TemperatureRange.TEMPERATURE_DISABLED);
            smartSchedule.setTemperatureOperator(TemperatureOperator.OVER.getValue());
        } else {
            smartSchedule.setTemperature(temperatureRange.getMagnitude());
            smartSchedule.setTemperatureOperator(temperatureRange.getOperator().getValue());
        }
        // The dialog stays up until callSetSchedules reports success or handleSetScheduleError
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.setting_schedule));
        progressDialog.show();

        callSetSchedules(smartSchedules);
    }

    /**
     * Relies on progressDialog having been created by onSetSmartScheduleClick.
     */
    private void handleSetScheduleError() {
        Toast.makeText(this, getString(R.string.toast_error_on_set_smart_schedule), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }


    @Override
    public int getContentView() {
        return R.layout.activity_set_smartschedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before updateView, which reads smartSchedule.
        initSmartSchedules();
        toolbarTitle.setText(getResources().getString(R.string.start_vehicle_reminder));
        toolbar.setNavigationIcon(R.drawable.ic_action_back_branded);
        // The back arrow reports RESULT_CANCELED, so the caller gets no list and nothing is sent.
        toolbar.setNavigationOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            // Also finishes any activity this one started with the SET_SCHEDULE request code, then
            // finishes itself.
            finishActivity(RequestCode.SET_SCHEDULE.ordinal());
            finish();
        });

        updateView();
    }

    private void initSmartSchedules() {

        // smartScheduleId counts from 1, so id 1 selects index 0. An id of 0 or above the list
        // size throws IndexOutOfBoundsException, and a null id throws on unboxing.
        smartSchedule = smartSchedules.get(smartScheduleId - 1);
    }


    /**
     * Copies the schedule into the views and into temperatureRange. The vehicle is looked up by
     * deviceId, and its asset id string must parse as a long. The schedule also gets its own
     * number and status 1 before any saving.
     */
    private void updateView() {

        final Vehicle device = VehicleStore.getDeviceById(deviceId);
        smartSchedule.setAssetId(Long.parseLong(device.getAssetId()));
        smartSchedule.setScheduleNumber(smartScheduleId);
        smartSchedule.setScheduleStatus(1);
        temperatureRange.setOperator(TemperatureOperator.fromInt(smartSchedule.getTemperatureOperator()));
        temperatureRange.setUnit(settingsManager.getTemperatureUnit());
        // An enabled temperature is converted from the unit it was stored in to the unit now set,
        // so it appears in the user's unit; a disabled one starts at 0.
        temperatureRange.setMagnitude(smartSchedule.isTemperatureEnabled() ? getConvertedTemperature(): INITIAL_TEMPERATURE_WHEN_NO_PREVIOUS);

        showTemperature(temperatureRange);

        daysSelectedTextView.setText(WeekDays.toAbbreviatedList(smartSchedule.getDays(), this));

        // A schedule with no time gets the current time, so the field is never blank.
        if (TextUtils.isEmpty(smartSchedule.getTime()))
            smartSchedule.setTime(LocalTime.now().format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)));
        startTimeEdit.setText(smartSchedule.getTime());

        // onResume also refreshes the temperature text's visibility from this toggle.
        tempToggleButton.setChecked(smartSchedule.isTemperatureEnabled());
    }

    /**
     * Converts the stored magnitude from the schedule's saved unit abbreviation into the unit
     * currently chosen in settings.
     */
    private int getConvertedTemperature() {
        return TemperatureExtensionKt.convertTemperature(smartSchedule.getTemperature(),
                        TemperatureUnitExtensionKt.toTemperatureUnit(smartSchedule.getTemperatureUnit()),
                        settingsManager.getTemperatureUnit());
    }

    private void showTemperature(TemperatureRange temperatureRange) {
        final LocalizedStringBinder binder = new LocalizedStringBinder(this);
        temperatureTextView.setText(binder.getLocalizedStringForTemperatureRange(temperatureRange));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing when the activity is destroyed are dismissed so their windows are
        // not leaked.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * Called from onResume and from a save attempt that has no location. When a runtime permission
     * is still needed, it is requested first, and the location read starts once the request emits;
     * a failed request is only logged.
     */
    private void checkLastPhoneLocation() {
        if (mapManager.needsLocationPermission(this)) {
            addSubscription(mapManager.requestLocationPermission(this)
                    .subscribe(permissionGranted -> {
                                updateLastPhoneLocation();
                            },
                            throwable -> {
                                Timber.e(throwable, "Error while requesting location permission.");
                            }));
        } else {
            updateLastPhoneLocation();
        }
    }

    /**
     * Each call adds a new subscription. A fix replaces lastPhoneLocation, and an error clears it,
     * so a failed read blocks saving until a later read succeeds.
     */
    private void updateLastPhoneLocation() {
        addSubscription(reactiveLocationProvider.getLastKnownLocation()
                .subscribe(location -> {
                            lastPhoneLocation = location;
                        },
                        throwable -> {
                            Timber.e(throwable, "Error updating last phone location.");
                            lastPhoneLocation = null;
                        }));
    }

    /**
     * Sends the complete list, not just the edited entry. Success needs a completion with no
     * failing response. onNext marks any non-zero status code as failed and reports it, and
     * onCompleted then skips the result; an error event only reports.
     */
    private void callSetSchedules(List<SmartSchedule> smartSchedules) {

        Timber.d("SetSmartSchedules");
        // The list holds at least the edited entry, so index 0 exists.
        Timber.d(smartSchedules.get(0).toString());
        addSubscription(smartScheduleManager.setSchedules(smartSchedules)
                .subscribe(new Subscriber<DcsResponse>() {
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        Timber.d("SetSchedules completed event.");
                        if (failed) {
                            return;
                        }

                        progressDialog.dismiss();

                        final Intent intent = new Intent();
                        // The returned list includes the edited schedule, so the caller can
                        // refresh its copy.
                        intent.putExtra(SMARTSCHEDULES, Parcels.wrap(smartSchedules));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "SetSchedules error event.");
                        handleSetScheduleError();
                    }

                    @Override
                    public void onNext(DcsResponse response) {
                        Timber.d("SetSchedules onNext item [%s].", response);
                        if (response.getStatus().getCode() != 0) {
                            failed = true;
                            handleSetScheduleError();
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.DAYS.ordinal()) {
                // The days are only displayed here; they reach the schedule when saving reads the
                // text.
                final WeekDays weekDays = Parcels.unwrap(data.getParcelableExtra("days"));
                daysSelectedTextView.setText(weekDays.getAbbreviatedStringList(this));
            }
            if (requestCode == RequestCode.TEMPERATURE.ordinal()) {
                // The picked range also goes straight into the schedule. A later save rewrites
                // these fields from the toggle and the range, and takes the unit from settings.
                temperatureRange = Parcels.unwrap(data.getParcelableExtra("temperature"));
                showTemperature(temperatureRange);
                smartSchedule.setTemperature(temperatureRange.getMagnitude());
                smartSchedule.setTemperatureOperator(temperatureRange.getOperator().getValue());
                smartSchedule.setTemperatureUnit(temperatureRange.getUnit().getAbbreviation());
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the location settings screen, so a
        // location is fetched again then.
        super.onResume();
        updateTemperatureTextVisibility();
        checkLastPhoneLocation();
    }

    private void updateTemperatureTextVisibility() {
        temperatureTextView.setVisibility(tempToggleButton.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
