package com.melrotro.viper.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.Day;
import com.melrotro.viper.view.togglebutton.DoubleToggleButtonBackgroundLight;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/**
 * Base of the screens that create an alert which is either always on or on a schedule: the first
 * toggle button means always, the second shows the days and the effective and inactive times. The
 * subclass loads the vehicle's existing schedules in fetchScheduleSettings, keeps their ids in
 * scheduleIds and fills the pickers with one of the setupDatePickers calls.
 */
public abstract class AbstractCreateAlertScheduleActivity extends AbstractSmartstartActivity {

    @Inject
    SettingsManager settingsManager;

    @InjectExtra
    String deviceId;

    String assetId;

    Vehicle vehicle;

    @BindView(R.id.create_schedule_alert_toggle_schedule)
    DoubleToggleButtonBackgroundLight toggleSchedule;

    @BindView(R.id.create_schedule_alert_schedule_container)
    View scheduleContainer;

    @BindView(R.id.days_selected_text_view)
    TextView daysSelectedTextView;

    @BindView(R.id.create_schedule_alert_effective_time_text_view)
    TextView effectiveTimeTextView;

    @BindView(R.id.create_schedule_alert_inactive_time_text_view)
    TextView inactiveTimeTextView;

    @BindView(R.id.create_schedule_alert_sound_text_view)
    TextView soundTextView;

    final List<Long> scheduleIds = new ArrayList<>();

    int effectiveHour;
    int effectiveMinute;
    int inactiveHour;
    int inactiveMinute;

    /**
     * Loads the schedules the backend holds for assetId and ends with a setupDatePickers call.
     */
    protected abstract void fetchScheduleSettings();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicle = VehicleStore.getDeviceById(deviceId);
        assetId = vehicle.getAssetId();
        toggleSchedule.setCallback(new DoubleToggleButtonBackgroundLight.OnCheckedChangeListener() {
            @Override
            public void onFirstChecked() {
                updateScheduleVisibility();
            }

            @Override
            public void onSecondaryChecked() {
                updateScheduleVisibility();
            }
        });
    }

    /**
     * Runs once the subclass's onCreate has finished, so the schedules arrive on a set-up screen.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fetchScheduleSettings();
    }

    /**
     * Defaults: every day, from now until an hour later.
     */
    protected void setupDatePickers() {
        final LocalTime now = LocalTime.now();
        final LocalTime later = now.plusHours(1);
        setupDatePickers(getString(Day.EVERYDAY.getStringId()), now.getHour(), now.getMinute(), later.getHour(), later.getMinute());
    }

    /**
     * @param days the abbreviated day names, as daysSelectedTextView shows them
     */
    protected void setupDatePickers(String days, int startHour, int startMinute, int endHour, int endMinute) {
        daysSelectedTextView.setText(days);
        setEffectiveTime(startHour, startMinute);
        setInactiveTime(endHour, endMinute);
        updateScheduleVisibility();
    }

    private void updateScheduleVisibility() {
        scheduleContainer.setVisibility(toggleSchedule.isFirstButtonChecked() ? View.GONE : View.VISIBLE);
    }

    private void setEffectiveTime(int hour, int minute) {
        effectiveHour = hour;
        effectiveMinute = minute;
        effectiveTimeTextView.setText(formatTime(hour, minute));
    }

    private void setInactiveTime(int hour, int minute) {
        inactiveHour = hour;
        inactiveMinute = minute;
        inactiveTimeTextView.setText(formatTime(hour, minute));
    }

    private static String formatTime(int hour, int minute) {
        return LocalTime.of(hour, minute).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
    }

    @OnClick(R.id.create_schedule_alert_effective_time_text_view)
    void onEffectiveTimeClick() {
        new TimePickerDialog(this, (view, hour, minute) -> setEffectiveTime(hour, minute),
                effectiveHour, effectiveMinute, DateFormat.is24HourFormat(this)).show();
    }

    @OnClick(R.id.create_schedule_alert_inactive_time_text_view)
    void onInactiveTimeClick() {
        new TimePickerDialog(this, (view, hour, minute) -> setInactiveTime(hour, minute),
                inactiveHour, inactiveMinute, DateFormat.is24HourFormat(this)).show();
    }

    /**
     * The subclass takes the picked sound from the "sound" extra of the SOUND result.
     */
    @OnClick(R.id.create_schedule_alert_sound_text_view)
    void onSoundClick() {
        startActivityForResult(Henson.with(this).gotoSoundPickerActivity().build(), RequestCode.SOUND.ordinal());
    }
}
