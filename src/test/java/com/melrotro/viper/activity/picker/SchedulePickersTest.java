/*
 * Builds the day and temperature pickers straight from Henson intents, taps their buttons and
 * reads the Parcels-wrapped result each one hands back, without the screens that normally open
 * them. Clicks go through a helper that idles the main looper after each one, so several taps in
 * one test all register.
 */
package com.melrotro.viper.activity.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melrotro.viper.R;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.TemperatureOperator;
import com.melrotro.viper.utils.TemperatureRange;
import com.melrotro.viper.utils.TemperatureUnit;
import com.melrotro.viper.utils.WeekDays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Rules of the day and temperature pickers that the smart schedule and the alert schedules open (the
 * days picked on the way are in SmartScheduleTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulePickersTest {

    /**
     * ButterKnife lets one click through per main-looper turn.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dayPickerRefusesNoDayAndReturnsEveryDayInTheSchedulesOrder() {
        Application context = RuntimeEnvironment.getApplication();
        Intent intent = Henson.with(context).gotoDayPickerActivity()
                .weekDays(WeekDays.fromAbbreviatedStringList("Mon", context))
                .build();
        DayPickerActivity activity = Robolectric.buildActivity(DayPickerActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // The picker opens with only Monday set, so toggling Monday leaves no day picked; saving
        // is then refused with a toast and the screen stays open.
        click(activity, R.id.monday_toggle_btn);
        click(activity, R.id.dayPickerSetDaysButton);
        assertFalse(activity.isFinishing());
        assertEquals(context.getString(R.string.day_picker_no_day_selected), ShadowToast.getTextOfLatestToast());

        // Every day at once, as the schedules send it.
        click(activity, R.id.everyday_toggle_btn);
        // With every day on, saving finishes with RESULT_OK and a days extra.
        click(activity, R.id.dayPickerSetDaysButton);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        WeekDays days = Parcels.unwrap(shadow.getResultIntent().getParcelableExtra("days"));
        // The days go back through their abbreviations to numbers; the expected list starts at 7
        // and then runs 1 to 6, which is the order the schedules use, not 1 to 7.
        assertEquals("7,1,2,3,4,5,6", WeekDays.toNumericList(days.getAbbreviatedStringList(context), context));
    }

    @Test
    public void temperaturePickerReturnsThePickedRangeInItsUnit() {
        Application context = RuntimeEnvironment.getApplication();
        Intent intent = Henson.with(context).gotoTemperaturePickerActivity()
                .temperatureRange(new TemperatureRange(10, TemperatureOperator.UNDER, TemperatureUnit.CELSIUS))
                .build();
        TemperaturePickerActivity activity = Robolectric.buildActivity(TemperaturePickerActivity.class, intent).setup().get();
        // A range sent as UNDER opens with the over/under toggle unchecked.
        assertFalse(activity.tempOverUnderToggleBtn.isChecked());

        // One flip of the toggle turns the operator to OVER; the save click goes through the
        // helper, so the looper idles before the result is read.
        activity.tempOverUnderToggleBtn.performClick();
        click(activity, R.id.temperature_picker_save_button);

        TemperatureRange range = Parcels.unwrap(shadowOf(activity).getResultIntent().getParcelableExtra("temperature"));
        // Only the operator changes: 10 Celsius under comes back as 10 Celsius over, with
        // magnitude and unit kept.
        assertEquals(10, range.getMagnitude());
        assertEquals(TemperatureOperator.OVER, range.getOperator());
        assertEquals(TemperatureUnit.CELSIUS, range.getUnit());
    }
}
