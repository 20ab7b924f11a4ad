/*
 * Walks from the dashboard's settings into the alert management screen. A device alert is switched
 * on and checked again after reopening. A speed alert and a smart fence are each filled in through
 * picker screens, saved on a schedule, checked in the list's subtitles, and switched off, which
 * leaves no schedules. Picker results are passed to their callers through
 * SmartScheduleTest.returnResult, and the create screens' fields are read directly. The settings
 * field must be set before openManageAlerts is used.
 */
package com.melrotro.viper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.adapter.RecyclerViewAdapter;
import com.melrotro.viper.view.AlertRowView;
import com.melrotro.viper.view.ProgressToggleButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A device alert switched on; a speed alert (its speed from the picker) and a smart fence (its place and radius picked), each on a schedule, created on the cloud, listed from it and
 * switched off there (which deletes their schedules).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageAlertsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Set by the test once settings opens, and read by openManageAlerts.
     */
    private Activity settings;

    /**
     * Each call opens a new manage screen, so state is read afresh after every change rather than
     * from an old screen.
     */
    private Activity openManageAlerts() {
        app.click(settings.findViewById(R.id.alerts_section));
        return app.next();
    }

    /** The alert screen reads the vehicle's schedules from the cloud when it opens. */
    private <T extends AbstractCreateAlertScheduleActivity> T opened(Activity activity) {
        // The cast is unchecked, so a wrong screen type only fails where the result is assigned.
        // The filled effective-time text signals that the schedules have been read.
        @SuppressWarnings("unchecked") T screen = (T) activity;
        app.waitFor(() -> screen.effectiveTimeTextView.getText().length() > 0);
        return screen;
    }

    private void setOnSchedule(AbstractCreateAlertScheduleActivity activity) {
        // Unchecking the first button selects the scheduled mode, which the reopened speed screen
        // reports as isFirstButtonChecked false.
        activity.toggleSchedule.setFirstButtonChecked(false);
        app.click(activity.findViewById(R.id.create_btn));
        app.waitFor(activity::isFinishing);
        // RESULT_OK confirms the save succeeded, not just that the screen closed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * row is a row's view id, not a list position.
     */
    private String subtitle(Activity manage, int row) {
        return ((TextView) manage.findViewById(row).findViewById(R.id.alert_subtitle_text_view)).getText().toString();
    }

    private void switchOff(Activity manage, int row) {
        ProgressToggleButton toggle = ((AlertRowView) manage.findViewById(row)).getProgressToggleButton();
        assertTrue(toggle.isChecked());
        app.click(toggle);
        // Waits for the unchecked state and for the toggle's animation to end, so nothing starts
        // while the request is still running.
        app.waitFor(() -> !toggle.isChecked() && toggle.getAnimation() == null);
    }

    /** Taps a picker's row. */
    private void pick(Activity picker, int listId, int position) {
        RecyclerView list = picker.findViewById(listId);
        // Laid out by hand so view holders exist; findViewHolderForAdapterPosition gives null for
        // rows not laid out, so position must fall on the 1920-pixel page.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Both pickers' rows carry their toggle under the speed picker's id.
        app.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_dialog_speed_mph_toggle_button));
    }

    @Test
    public void aSpeedAlertAndASmartFenceAreCreatedListedAndSwitchedOff() {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_settings));
        settings = app.next();

        // A device alert: the low-battery alert is switched on through the cloud, and stays on.
        Activity manage = openManageAlerts();
        ProgressToggleButton battery = ((AlertRowView) manage.findViewById(R.id.manage_alerts_battery_alert_row)).getProgressToggleButton();
        // The battery alert starts off for this account; the wait also covers the animation that
        // runs while the request is out.
        assertFalse(battery.isChecked());
        app.click(battery);
        app.waitFor(() -> battery.isChecked() && battery.getAnimation() == null);
        manage = openManageAlerts();
        assertTrue(((AlertRowView) manage.findViewById(R.id.manage_alerts_battery_alert_row)).getProgressToggleButton().isChecked());

        app.click(manage.findViewById(R.id.manage_alerts_speed_alert_row));
        CreateSpeedAlertActivity speed = opened(app.next());
        app.click(speed.speedTextView);
        Activity speeds = app.next();
        // Row 9 of the speed list is picked; the check below shows it stands for 70.
        pick(speeds, R.id.speed_picker_recycler_view, 9);
        app.click(speeds.findViewById(R.id.speed_picker_save_button));
        // The picker's result is handed to the speed screen before its text is checked.
        SmartScheduleTest.returnResult(speed, speeds);
        assertEquals("70", speed.speedTextView.getText().toString());
        setOnSchedule(speed);

        manage = openManageAlerts();
        assertEquals("70 mph", subtitle(manage, R.id.manage_alerts_speed_alert_row));
        app.click(manage.findViewById(R.id.manage_alerts_speed_alert_row));
        CreateSpeedAlertActivity reopened = opened(app.next());
        // The saved alert comes back with two schedule ids and still in scheduled mode.
        assertEquals(2, reopened.scheduleIds.size());
        assertFalse(reopened.toggleSchedule.isFirstButtonChecked());
        // Switched off from the earlier manage screen; reopened afterwards, the alert has no
        // schedules.
        switchOff(manage, R.id.manage_alerts_speed_alert_row);
        app.click(manage.findViewById(R.id.manage_alerts_speed_alert_row));
        assertEquals(0, this.<CreateSpeedAlertActivity>opened(app.next()).scheduleIds.size());

        // A fence not set up yet opens its screen from its row; its place is picked on the map screen.
        app.click(manage.findViewById(R.id.manage_alerts_smartfence_alert1_row));
        CreateSmartFenceAlertActivity fence = opened(app.next());
        app.click(fence.findViewById(R.id.map_container));
        SmartFenceEditLocationActivity location = (SmartFenceEditLocationActivity) app.next();
        // Emptied first, so done meets an empty address.
        location.addressTextView.setText("");
        app.click(location.findViewById(R.id.done));
        // An empty address is refused.
        assertEquals(View.VISIBLE, location.errorMessageLayout.getVisibility());
        assertFalse(location.isFinishing());
        // Address search: the cloud's place suggestions for what is typed; the one tapped is geocoded.
        location.addressTextView.requestFocus();
        location.addressTextView.setText("600 W Broad");
        app.waitFor(() -> location.addressTextView.isPopupShowing());
        // Selecting row 0 and performing completion takes the first suggestion as a tap would; the
        // map then moves to its geocoded point.
        location.addressTextView.setListSelection(0);
        location.addressTextView.performCompletion();
        GoogleMap map = MapsTest.map(app, location.getSupportFragmentManager().findFragmentById(R.id.fragment_viper_map));
        // The camera target is compared within 1e-4 degrees, about 11 m of latitude.
        app.waitFor(() -> Math.abs(map.getCameraPosition().target.latitude - 32.7157) < 1e-4);
        assertEquals(-117.1611, map.getCameraPosition().target.longitude, 1e-4);
        assertEquals("600 W Broadway, San Diego, CA 92101", location.addressTextView.getText().toString());
        app.click(location.findViewById(R.id.done));
        app.waitFor(location::isFinishing);
        SmartScheduleTest.returnResult(fence, location);
        assertEquals("600 W Broadway, San Diego, CA 92101", fence.locationTextView.getText().toString());
        app.click(fence.radiusTextView);
        Activity radii = app.next();
        // Row 2 of the radius list gives 2.0, as the check below shows.
        pick(radii, R.id.radius_picker_recycler_view, 2);
        app.click(radii.findViewById(R.id.power_sport_icon_picker_set_icon_button));
        SmartScheduleTest.returnResult(fence, radii);
        assertEquals("2.0", fence.radiusTextView.getText().toString());
        // The picker opens again with the fence's radius, handed on through its intent builder, as the selected row.
        app.click(fence.radiusTextView);
        radii = app.next();
        RecyclerView radiusList = radii.findViewById(R.id.radius_picker_recycler_view);
        // The reopened picker marks the fence's current radius as its selected item.
        assertEquals("2.0", ((RecyclerViewAdapter) radiusList.getAdapter()).getSelectedItem());
        // Closed without saving, so the radius stays 2.0.
        app.click(radii.findViewById(R.id.radius_picker_close_button));
        setOnSchedule(fence);

        manage = openManageAlerts();
        assertTrue(subtitle(manage, R.id.manage_alerts_smartfence_alert1_row).contains("600 W Broadway"));
        switchOff(manage, R.id.manage_alerts_smartfence_alert1_row);
        app.click(manage.findViewById(R.id.manage_alerts_smartfence_alert1_row));
        CreateSmartFenceAlertActivity off = opened(app.next());
        // Switching off removed the schedules only.
        assertEquals(0, off.scheduleIds.size());
        // The fence itself stays, as the cloud keeps it.
        assertEquals("2.0", off.radiusTextView.getText().toString());
        assertEquals("600 W Broadway, San Diego, CA 92101", off.locationTextView.getText().toString());
    }
}
