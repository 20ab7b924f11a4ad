/*
 * Saves a smart schedule for Monday and Wednesday at 6:45 AM through the schedule screens, then
 * reopens the list from the dashboard to check that its first row shows both. The file also holds
 * returnResult, which SettingsTest reuses to hand a finished screen's result back to the screen
 * that opened it, because here that result is not delivered by itself.
 */
package com.melrotro.viper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A smart schedule saved on the cloud and read back. */
@RunWith(RobolectricTestRunner.class)
public class SmartScheduleTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** A screen's result, handed back to the screen that opened it. */
    static void returnResult(Activity caller, Activity opened) {
        // The opened screen's own intent serves as the request, paired with the result code and
        // data that screen set before finishing.
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    private Activity openSchedules(Activity dashboard) {
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_smartschedule));
        Activity schedules = app.next();
        // The list counts as loaded once the first row's subtitle has any text; callers read that
        // subtitle only after this wait.
        app.waitFor(() -> firstRowSubtitle(schedules).length() > 0);
        return schedules;
    }

    private static TextView firstRowSubtitle(Activity activity) {
        return activity.findViewById(R.id.activity_smartschedule_row_1).findViewById(R.id.alert_subtitle_text_view);
    }

    @Test
    public void aSmartScheduleIsSavedAndReadBack() {
        // The schedule goes out with the phone's position: location is on and allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location is switched on in the LocationManager as well as allowed, so the set screen can
        // get a position.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        app.logIn();
        Activity dashboard = app.launch();

        Activity schedules = openSchedules(dashboard);
        // Before anything is saved, the first row still shows the start-vehicle description.
        assertEquals(schedules.getString(R.string.start_vehicle_description), firstRowSubtitle(schedules).getText().toString());
        app.click(schedules.findViewById(R.id.activity_smartschedule_row_1));
        SetSmartScheduleActivity set = (SetSmartScheduleActivity) app.next();

        // A new schedule starts on every day; the day picker sets Monday and Wednesday.
        assertEquals(set.getString(R.string.everyday_title), set.daysSelectedTextView.getText().toString());
        app.click(set.daysSelectedTextView);
        Activity days = app.next();
        // Every day is switched off before Monday and Wednesday are picked, so the picker returns
        // just those two days, shown as "Mon, Wed".
        app.click(days.findViewById(R.id.everyday_toggle_btn));
        app.click(days.findViewById(R.id.monday_toggle_btn));
        app.click(days.findViewById(R.id.wednesday_toggle_btn));
        app.click(days.findViewById(R.id.dayPickerSetDaysButton));
        // Without handing back the day picker's result, the set screen's days text would not
        // change.
        returnResult(set, days);
        assertEquals("Mon, Wed", set.daysSelectedTextView.getText().toString());
        set.startTimeEdit.setText("6:45 AM");

        // The phone's position arrives after the screen opens.
        app.waitFor(() -> {
            // The click is repeated inside the wait: until the position arrives, a click does not
            // finish the screen, so each retry clicks again until it does.
            app.click(set.findViewById(R.id.set_reminder_btn));
            return set.isFinishing();
        });
        // The set screen must finish with RESULT_OK, the result the schedule list receives.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        // The list is opened again from the dashboard; the subtitle serves as the assertion's
        // message, so a failure shows what the row held.
        String subtitle = firstRowSubtitle(openSchedules(dashboard)).getText().toString();
        assertTrue(subtitle, subtitle.contains("Mon, Wed") && subtitle.contains("6:45 AM"));
    }
}
