/*
 * The WeekDays extra is edited in place: each day toggle's listener writes its day into it, and
 * Set returns that same object. The everyday toggle keeps no state of its own in WeekDays. It
 * flips the seven day toggles, whose listeners update WeekDays, and each day change sets everyday
 * from isEverydaySelected. The updating flag stops the two kinds of listener from calling each
 * other in a loop.
 */
package com.melrotro.viper.activity.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.utils.Day;
import com.melrotro.viper.utils.WeekDays;

import java.util.EnumMap;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Lets the user toggle the days of the week, or every day at once. The selection is returned as a
 * Parcels-wrapped WeekDays under DAYS with RESULT_OK; a selection without any day is refused.
 */
public class DayPickerActivity extends AbstractSmartstartActivity {

    public static final String DAYS = "days";

    @InjectExtra
    WeekDays weekDays;

    /**
     * EnumMap iterates in Day's declaration order, so the loop below visits Monday to Sunday.
     */
    private final Map<Day, ToggleButton> dayButtons = new EnumMap<>(Day.class);
    private ToggleButton everydayButton;
    /**
     * Set while one toggle changes the others, so their listeners don't echo back.
     */
    private boolean updating;

    @Override
    protected int getContentView() {
        return R.layout.activity_day_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dayButtons.put(Day.MONDAY, findViewById(R.id.monday_toggle_btn));
        dayButtons.put(Day.TUESDAY, findViewById(R.id.tuesday_toggle_btn));
        dayButtons.put(Day.WEDNESDAY, findViewById(R.id.wednesday_toggle_btn));
        dayButtons.put(Day.THURSDAY, findViewById(R.id.thursday_toggle_btn));
        dayButtons.put(Day.FRIDAY, findViewById(R.id.friday_toggle_btn));
        dayButtons.put(Day.SATURDAY, findViewById(R.id.saturday_toggle_btn));
        dayButtons.put(Day.SUNDAY, findViewById(R.id.sunday_toggle_btn));
        everydayButton = findViewById(R.id.everyday_toggle_btn);

        for (Map.Entry<Day, ToggleButton> entry : dayButtons.entrySet()) {
            final Day day = entry.getKey();
            final ToggleButton button = entry.getValue();
            setLabel(button, day);
            // The checked state is set before the listener is attached, so showing the initial
            // selection writes nothing back.
            button.setChecked(weekDays.isWeekdaySelected(day));
            button.setOnCheckedChangeListener((view, isChecked) -> onDayChecked(day, isChecked));
        }
        setLabel(everydayButton, Day.EVERYDAY);
        everydayButton.setChecked(weekDays.isEverydaySelected());
        everydayButton.setOnCheckedChangeListener(this::onEverydayChecked);
    }

    private void setLabel(ToggleButton button, Day day) {
        final String label = getString(day.getStringId());
        button.setText(label);
        // A ToggleButton shows textOn or textOff once it toggles, so all three hold the day name
        // to keep the label fixed.
        button.setTextOn(label);
        button.setTextOff(label);
    }

    /**
     * Example: with every day on, unchecking Monday clears it in weekDays and unchecks everyday.
     * The everyday listener then sees updating and leaves the other six days checked.
     */
    private void onDayChecked(Day day, boolean isChecked) {
        weekDays.setSelectedDay(day, isChecked);
        if (!updating) {
            updating = true;
            // setChecked only fires the everyday listener when its state actually changes.
            everydayButton.setChecked(weekDays.isEverydaySelected());
            updating = false;
        }
    }

    private void onEverydayChecked(CompoundButton view, boolean isChecked) {
        if (!updating) {
            updating = true;
            // Each setChecked that changes a day runs onDayChecked, which updates weekDays but
            // skips the everyday sync while updating is set.
            for (ToggleButton button : dayButtons.values()) {
                button.setChecked(isChecked);
            }
            updating = false;
        }
    }

    @OnClick(R.id.dayPickerCloseButton)
    public void onCancelClick() {
        // No result is set, so the caller gets RESULT_CANCELED and its WeekDays object is left
        // unchanged.
        finish();
    }

    @OnClick(R.id.dayPickerSetDaysButton)
    public void onSetClick() {
        // An empty numeric string means no day is selected, so nothing is returned and the screen
        // stays open.
        if (TextUtils.isEmpty(weekDays.getNumericString())) {
            Toast.makeText(this, R.string.day_picker_no_day_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        final Intent intent = new Intent();
        intent.putExtra(DAYS, Parcels.wrap(weekDays));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
