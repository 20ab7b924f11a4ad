/*
 * Drives the settings screens end to end through the shared test rule. Each screen is opened by
 * clicking a view and then taking the activity that app.next() reports as started, so every open
 * depends on that click starting the screen the test expects next. The first test changes the
 * units, a notification contact with a carrier picked from a list, and the dashboard style, then
 * reopens each screen to check that the saved values come back. The second test makes the cloud
 * unavailable and checks that a failed save leaves no dialog showing. Both tests assign settings
 * before openNotifications reads it.
 */
package com.melrotro.viper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.fragment.dashboard.map.DashboardGpsMapFragment;
import com.melrotro.viper.stub.CloudServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Units, dashboard style and notification contacts are saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * The settings screen that openNotifications starts from; each test assigns it first, and it
     * is null until then.
     */
    private Activity settings;

    /**
     * Clicks the view with this id on the given screen and returns the next started activity, so
     * the click must start a screen.
     */
    private Activity open(Activity from, int id) {
        app.click(from.findViewById(id));
        return app.next();
    }

    /**
     * Reads only the secondary half of a double toggle; true means the second of its two options
     * is selected.
     */
    private static boolean secondChecked(Activity activity, int toggle) {
        return ((ToggleButton) activity.findViewById(toggle).findViewById(R.id.double_toggle_button_secondary)).isChecked();
    }

    private Activity openNotifications() {
        ListView vehicles = settings.findViewById(R.id.settings_vehicle_list_view);
        // The vehicle list is measured and laid out at 1080x1920 so that it has child rows;
        // getChildAt(0) is then the first vehicle's row.
        vehicles.measure(0, 0);
        vehicles.layout(0, 0, 1080, 1920);
        app.click(vehicles.getChildAt(0));
        Activity notifications = open(app.next(), R.id.vehicle_settings_activity_notifications_text_view);
        // Waits for the most recent dialog to close, so callers act only after it is gone; this
        // assumes the screen showed one, because getLatestDialog() returns null when none was
        // shown.
        app.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return notifications;
    }

    @Test
    public void unitsDashboardStyleAndNotificationContactsAreSavedAndShownAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        app.logIn();
        Activity classic = app.launch();
        // The first dashboard is kept in classic because the dashboard style change at the end
        // must finish it.
        settings = open(classic, R.id.view_home_drawer_menu_settings);

        // Units: Celsius and kilometres, saved when leaving the screen.
        Activity appSettings = open(settings, R.id.app_settings_section);
        Activity units = open(appSettings, R.id.activity_app_settings_set_units);
        assertFalse(secondChecked(units, R.id.activity_units_settings_toggle_button_temperature));
        app.click(units.findViewById(R.id.activity_units_settings_toggle_button_temperature).findViewById(R.id.double_toggle_button_secondary));
        app.click(units.findViewById(R.id.activity_units_settings_toggle_button_measurement_system).findViewById(R.id.double_toggle_button_secondary));
        // Leaving with back saves the choice; reopening a fresh Units screen from appSettings
        // proves it was stored and not just left in the old views.
        units.onBackPressed();
        units = open(appSettings, R.id.activity_app_settings_set_units);
        assertTrue(secondChecked(units, R.id.activity_units_settings_toggle_button_temperature));
        assertTrue(secondChecked(units, R.id.activity_units_settings_toggle_button_measurement_system));
        // The acknowledgements screen loads its page as data, so the last loaded data is searched
        // for the phrase.
        WebView acknowledgments = open(appSettings, R.id.activity_app_settings_view_acknowledgements).findViewById(R.id.acknowledgmentsWebView);
        assertTrue(shadowOf(acknowledgments).getLastLoadData().data.contains("open-source software"));

        // Notification contacts: an SMS number with its carrier from the picker (the cloud's list).
        Activity notifications = openNotifications();
        // Text notifications are turned on and a number entered but no carrier, so the first save
        // must be refused with the carrier-required message in an AlertDialog.
        app.click(notifications.findViewById(R.id.text_notifications_toggle_btn));
        ((TextView) notifications.findViewById(R.id.sms_number_edit_text)).setText("(760) 555-0142");
        app.click(notifications.findViewById(R.id.notification_settings_toolbar_save_link));
        assertEquals(notifications.getString(R.string.notification_update_settings_carrier_required), shownMessage());
        Activity carriers = open(notifications, R.id.carrier_edit_text);
        RecyclerView list = carriers.findViewById(R.id.carrierPickerRecyclerView);
        // Laying out the RecyclerView makes it bind its rows; findViewHolderForAdapterPosition(4)
        // returns null for a row that is not bound. Position 4 is the fifth carrier in the list
        // the cloud returns, which the reopened screen must show by name.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The row's toggle, whose id is item_dialog_speed_mph_toggle_button, selects that carrier
        // before the picker's save button is pressed.
        app.click(list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_dialog_speed_mph_toggle_button));
        app.click(carriers.findViewById(R.id.carrierPickerSaveButton));
        // Hands the picker's result back to the notifications screen so its carrier field is
        // filled before the second save.
        SmartScheduleTest.returnResult(notifications, carriers);
        app.click(notifications.findViewById(R.id.notification_settings_toolbar_save_link));
        String saved = notifications.getString(R.string.notification_settings_create_or_update_success);
        // The save reply comes back later, so the test waits until the showing dialog holds the
        // success text.
        app.waitFor(() -> saved.equals(shownMessage()));

        Activity reopened = openNotifications();
        // Only the digits are compared, so the field may show the number formatted; "(760)
        // 555-0142" reduces to 7605550142.
        assertEquals("7605550142", ((TextView) reopened.findViewById(R.id.sms_number_edit_text)).getText().toString().replaceAll("\\D", ""));
        assertEquals("Verizon", ((TextView) reopened.findViewById(R.id.carrier_edit_text)).getText().toString());

        // Dashboard style: the map; the dashboard comes back in it, with the vehicle on the map.
        Activity select = open(settings, R.id.dashboard_settings_section);
        ((ViewPager) select.findViewById(R.id.select_dashboard_view_pager)).setCurrentItem(2);
        app.click(select.findViewById(R.id.selectDashboardContinueButton));
        assertTrue(select.isFinishing());
        // Pausing and resuming the classic dashboard makes it finish and start the
        // DashboardActivity that the test takes next.
        app.controller(classic).pause().resume();
        assertTrue(classic.isFinishing());
        DashboardActivity dashboard = (DashboardActivity) app.next();
        DashboardGpsMapFragment map = (DashboardGpsMapFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_map_container);
        GoogleMap googleMap = MapsTest.map(app, map, R.id.fragment_viper_map);
        // A marker appears only once the vehicle's position has loaded, so the wait comes before
        // reading the first marker's exact LatLng.
        app.waitFor(() -> !googleMap.getMarkers().isEmpty());
        assertEquals(new LatLng(33.1581, -117.3506), googleMap.getMarkers().get(0).getPosition());
    }

    @Test
    public void notificationContactsTheCloudCannotSaveLeaveTheScreenUsable() {
        app.logIn();
        settings = open(app.launch(), R.id.view_home_drawer_menu_settings);
        Activity notifications = openNotifications();
        // The cloud is made unavailable only after the notifications screen has loaded, so only
        // the save fails.
        CloudServer.forApp().setUnavailable(true);
        app.click(notifications.findViewById(R.id.notification_settings_toolbar_save_link));
        String failed = notifications.getString(R.string.alert_error_message_app_cannot_communicate_with_server);
        app.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, the last dialog must be closed, so the screen is not left
        // behind a dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns null unless the latest dialog is a support AlertDialog that is showing. Inside a
     * waitFor, the null just keeps the wait going, and equals on a non-null expected string is
     * false for it.
     */
    private static String shownMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof android.support.v7.app.AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
