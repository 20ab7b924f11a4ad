/*
 * Logs in, picks one of the dashboard styles on the selection screen, and taps command buttons.
 * Each test checks the status text the cloud's answer produces, the header's weather, alert badge
 * and place name, or the dialog shown for a refused command. Commands are spaced with userWaits,
 * and because one status view is reused, later checks wait for text that differs from the previous
 * answer. Other accounts supply a sleeping power-sport vehicle and an expired plan. One test moves
 * the phone's position through system properties and clears them in a finally block.
 */
package com.melrotro.viper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.onboarding.SelectDashboardActivity;
import com.melrotro.viper.constants.Dashboard;
import com.melrotro.viper.stub.CloudServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dashboard sends the vehicle commands through the cloud and shows what the cloud stand-in
 * answered, in each dashboard style the user can choose.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardCommandsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theClassicDashboardShowsTheCloudsAnswersAndCountsDownARemoteStart() {
        // Coarse location is granted first, because the header's weather and place are checked and
        // both follow the phone's position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        app.logIn();
        Activity home = dashboard(Dashboard.CLASSIC);
        TextView weather = home.findViewById(R.id.container_dashboard_header_weather);
        TextView badge = home.findViewById(R.id.dashboard_alerts_badge_counter);
        // Polls until both header items are filled; the badge's 4 matches the four alerts the
        // history lists for this account.
        app.waitFor(() -> weather.getText().toString().equals("50˚") && badge.isShown());
        assertEquals("4", badge.getText().toString());

        TextView status = home.findViewById(R.id.dashboard_command_status_text_view);
        app.click(home.findViewById(R.id.fragment_dashboard_unlock));
        app.waitFor(() -> status.getText().length() > 0);
        assertEquals("Unlocked", status.getText().toString());

        // The pause lets the unlock settle before the start is tapped.
        app.userWaits(Duration.ofSeconds(5));
        app.click(home.findViewById(R.id.fragment_dashboard_smartstart));
        TextView countdown = home.findViewById(R.id.dashboard_runtime_countdown);
        app.waitFor(countdown::isShown);
        assertEquals("Engine started", status.getText().toString());
        // The countdown text doubles as the failure message. It must read 14 minutes and 40 to 59
        // seconds, e.g. 14:52, which allows up to about 20 seconds to pass between the start and
        // the check.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("14:[45]\\d"));

        // The same button stops the engine (the remote starter toggles).
        app.userWaits(Duration.ofSeconds(5));
        app.click(home.findViewById(R.id.fragment_dashboard_smartstart));
        TextView polling = home.findViewById(R.id.dashboard_polling_status_text_view);
        // All three conditions are awaited together, so the check sees the stop's final state
        // rather than a polling message in between.
        app.waitFor(() -> !countdown.isShown() && status.getText().length() > 0 && polling.getText().length() == 0);
        assertEquals("Engine stopped", status.getText().toString());
    }

    @Test
    public void theHeaderNamesThePlaceThePhoneIsInAndNoPlaceFarFromEveryPlaceTheMapsServiceKnows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        app.logIn();
        Activity home = dashboard(Dashboard.MODERN);
        TextView location = home.findViewById(R.id.container_dashboard_header_location);
        app.waitFor(() -> !location.getText().toString().equals(home.getString(R.string.location_empty)));
        assertEquals("San Marcos, CA", location.getText().toString());

        // In Seattle, far from every address the cloud holds, the next dashboard finds no place name.
        System.setProperty("viper.location.lat", "47.6062");
        System.setProperty("viper.location.lng", "-122.3321");
        try {
            // Leaving the current screens makes the next launch build a new dashboard that reads
            // the changed properties; a weather of 39˚ marks that the new position was used.
            app.leave();
            Activity far = app.launch();
            TextView weather = far.findViewById(R.id.container_dashboard_header_weather);
            app.waitFor(() -> weather.getText().toString().equals("39˚"));
            assertEquals(home.getString(R.string.location_empty),
                    ((TextView) far.findViewById(R.id.container_dashboard_header_location)).getText().toString());
        } finally {
            // Cleared in finally so a failed assertion cannot leave the far position set for later
            // tests in the same JVM.
            System.clearProperty("viper.location.lat");
            System.clearProperty("viper.location.lng");
        }
    }

    @Test
    public void theModernDashboardLocksAndSoundsThePanic() {
        app.logIn();
        Activity home = dashboard(Dashboard.MODERN);
        TextView status = home.findViewById(R.id.dashboard_command_status_text_view);
        app.click(home.findViewById(R.id.fragment_dashboard_lock));
        app.waitFor(() -> status.getText().length() > 0);
        assertEquals("Locked", status.getText().toString());

        app.userWaits(Duration.ofSeconds(5));
        app.click(home.findViewById(R.id.view_dashboard_bottom_panel_panic));
        // nextStatus waits past the earlier "Locked", as the panic answer lands in the same view.
        assertEquals("Panic command received", nextStatus(status, "Locked"));
    }

    @Test
    public void theMapDashboardOpensTheTrunkAndRunsTheAuxOutputsTheUserTurnedOn() {
        app.logIn();
        Activity home = dashboard(Dashboard.MAP);
        TextView status = home.findViewById(R.id.dashboard_command_status_text_view);
        app.click(home.findViewById(R.id.fragment_dashboard_trunk));
        // The trunk asks for confirmation first; button1 is the dialog's positive button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        app.click(confirm.findViewById(android.R.id.button1));
        app.waitFor(() -> status.getText().length() > 0);
        assertEquals("Trunk opened", status.getText().toString());

        // The user turns both aux outputs on in the vehicle's settings and names the first.
        app.click(home.findViewById(R.id.toolbar_vehicle_name));
        Activity vehicle;
        // Screens are taken in turn until the vehicle status screen appears, skipping any others
        // started on the way.
        do {
            vehicle = app.next();
        } while (!(vehicle instanceof VehicleStatusActivity));
        app.click(vehicle.findViewById(R.id.horizontal_scroll_view_activity_sticky_button));
        Activity settings = app.next();
        app.click(settings.findViewById(R.id.vehicle_settings_activity_aux_buttons_text_view));
        Activity aux = app.next();
        app.click(aux.findViewById(R.id.aux1Toggle));
        ((TextView) aux.findViewById(R.id.aux1_name_edit_text)).setText("Fog lights");
        app.click(aux.findViewById(R.id.aux2Toggle));
        // Backing out of all three screens returns to the dashboard; pausing and resuming it then
        // brings up a restarted dashboard that shows both aux buttons.
        aux.onBackPressed();
        settings.onBackPressed();
        vehicle.onBackPressed();
        app.controller(home).pause().resume();
        Activity restarted = app.next();
        TextView newStatus = restarted.findViewById(R.id.dashboard_command_status_text_view);
        View aux1 = restarted.findViewById(R.id.fragment_dashboard_aux1);
        View aux2 = restarted.findViewById(R.id.fragment_dashboard_aux2);
        assertTrue(aux1.isShown() && aux2.isShown());
        app.click(aux1);
        // The first output's answer carries the name typed for it; the second keeps its default
        // label.
        assertEquals("Fog lights command received", nextStatus(newStatus, "Trunk opened"));
        app.userWaits(Duration.ofSeconds(5));
        app.click(aux2);
        assertEquals("AUX 2 command received", nextStatus(newStatus, "Fog lights command received"));
    }

    @Test
    public void aStartAnsweredAfterTheUserLookedAwayFromTheDashboardShowsTheAnswer() {
        app.logIn("sam@example.com", "Snowmobile-7");
        Activity home = app.launch();
        // On a phone an exception that reaches the main thread's handler ends the app.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // The replacement handler only records, so an exception reaching the main thread while the
        // dashboard is paused fails the final assertion instead of ending the run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The cloud answers only once the dashboard was paused (the user looked away a moment) and resumed.
            synchronized (CloudServer.forApp()) {
                app.click(home.findViewById(R.id.fragment_dashboard_smartstart));
                app.controller(home).pause();
            }
            app.controller(home).resume();
            app.waitForDialog(home.getString(R.string.all_power_sport_is_asleep_error));
        } finally {
            // The previous handler is put back even when the wait fails, since later tests run on
            // the same thread.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void aCommandTheCloudRefusesShowsWhy() {
        app.logIn("lee@example.com", "Coupe-1999");
        Activity home = dashboard(Dashboard.CLASSIC);
        app.click(home.findViewById(R.id.fragment_dashboard_lock));
        // This account's plan has expired, so the lock is refused and the dialog shows that
        // string's text.
        app.waitForDialog(home.getString(R.string.alert_error_message_service_plan_expired));
    }

    @Test
    public void aSleepingPowerSportVehicleAsksForTheStarterInsteadOfStarting() {
        app.logIn("sam@example.com", "Snowmobile-7");
        Activity home = app.launch();
        app.click(home.findViewById(R.id.fragment_dashboard_smartstart));
        // Unlike the look-away test, the answer here arrives while the dashboard stays in front.
        app.waitForDialog(home.getString(R.string.all_power_sport_is_asleep_error));
    }

    /** Opens the app on the dashboard style the user picks on the selection screen it shows after the first login. */
    private Activity dashboard(Dashboard style) {
        Activity home = app.launch();
        // The selection screen is awaited by type, skipping any other screen started on the way.
        Activity select = app.next(SelectDashboardActivity.class);
        ((ViewPager) select.findViewById(R.id.select_dashboard_view_pager)).setCurrentItem(style.getId());
        app.click(select.findViewById(R.id.selectDashboardContinueButton));
        assertTrue(select.isFinishing());
        // The launched activity is paused and resumed to apply the choice; the activity that then
        // starts must be the dashboard, and it is the one returned.
        app.controller(home).pause().resume();
        Activity restarted = app.next();
        assertEquals(DashboardActivity.class, restarted.getClass());
        return restarted;
    }

    /** The status text that replaces the one shown. */
    private String nextStatus(TextView status, String shown) {
        // Needs a non-empty text that differs from shown, so a blank while the status clears is
        // not taken as the answer.
        app.waitFor(() -> status.getText().length() > 0 && !status.getText().toString().equals(shown));
        return status.getText().toString();
    }
}
