/*
 * Opens the vehicle status screen from the toolbar's vehicle name and checks the texts it fills
 * after a status request, for three cases: the default account's first vehicle after an unlock,
 * its second vehicle reached through the page strip, and a power-sport account. The first test
 * then opens the diagnostics history and checks how its trouble codes are grouped. vehicleStatus
 * skips any screens started ahead of the status screen, and getStatus presses get status and waits
 * for the answer.
 */
package com.melrotro.viper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.diagnostics.DiagnosticsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The vehicle status screen (opened from the dashboard's vehicle name) reads the vehicle's state from
 * the cloud stand-in, and the diagnostics history lists the trouble codes it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleStatusTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theStatusShowsWhatTheLastCommandDidAndTheHistoryListsTheTroubleCodes() {
        app.logIn();
        Activity home = app.launch();
        TextView commandStatus = home.findViewById(R.id.dashboard_command_status_text_view);
        // The unlock is sent first so that the status read later reports the doors as unlocked;
        // the wait ends once the command status shows any text.
        app.click(home.findViewById(R.id.fragment_dashboard_unlock));
        app.waitFor(() -> commandStatus.getText().length() > 0);

        Activity status = vehicleStatus(home);
        getStatus(status);
        assertEquals(status.getString(R.string.status_doors_unlocked), text(status, R.id.doors_text));
        assertEquals(status.getString(R.string.status_remote_starter_inactive), text(status, R.id.remote_starter_text));
        assertEquals(status.getString(R.string.status_security_disarmed), text(status, R.id.security_system_text));

        app.click(status.findViewById(R.id.get_diagnostics_history_tv));
        Activity diagnostics = app.next();
        assertEquals(DiagnosticsActivity.class, diagnostics.getClass());
        app.waitFor(() -> AppTestSupport.texts(diagnostics).contains("Code P0128"));
        String texts = AppTestSupport.texts(diagnostics);
        // (?s) lets . cross line breaks, so the pattern fixes the order across the whole screen: a
        // group of 2 codes, P0301 then P0420, before a group of 1 code, P0128.
        assertTrue(texts, texts.matches("(?s).*2 trouble codes\\s+Code P0301\\s+Code P0420\\s+.*1 trouble code\\s+Code P0128.*"));
    }

    @Test
    public void anEsp2VehicleShowsItsActiveAndCurrentStatus() {
        app.logIn();
        Activity status = vehicleStatus(app.launch());
        ViewGroup pages = status.findViewById(R.id.horizontal_linear_layout_view);
        // The second child of the page strip selects the account's second vehicle, whose name the
        // toolbar must then show.
        app.click(pages.getChildAt(1));
        assertEquals("Work Truck", text(status, R.id.toolbar_vehicle_name));
        getStatus(status);
        assertEquals(status.getString(R.string.status_security_disarmed), text(status, R.id.security_system_text));
        assertEquals(status.getString(R.string.status_doors_closed), text(status, R.id.doors_text));
        assertEquals(status.getString(R.string.status_valet_off), text(status, R.id.valet_text));
    }

    @Test
    public void aPowerSportVehicleShowsItsStarterAndPowerSave() {
        // A different account is used because its vehicle is a power-sport one, whose screen fills
        // its own starter and power-save fields.
        app.logIn("sam@example.com", "Snowmobile-7");
        Activity status = vehicleStatus(app.launch());
        app.click(status.findViewById(R.id.get_status_btn));
        // The wait is on the power-sport starter field instead of the fields that getStatus
        // watches.
        app.waitFor(() -> text(status, R.id.power_sport_status_starter_text).length() > 0);
        assertEquals(status.getString(R.string.status_starter_enabled), text(status, R.id.power_sport_status_starter_text));
        assertEquals(status.getString(R.string.status_power_save_active), text(status, R.id.power_sport_status_power_save_text));
    }

    private Activity vehicleStatus(Activity home) {
        app.click(home.findViewById(R.id.toolbar_vehicle_name));
        Activity next;
        // Screens started before the status screen are taken and skipped until a
        // VehicleStatusActivity comes up.
        do {
            next = app.next();
        } while (!(next instanceof VehicleStatusActivity));
        return next;
    }

    private void getStatus(Activity status) {
        app.click(status.findViewById(R.id.get_status_btn));
        // Both conditions must hold, the last-status time shown and the remote-starter field moved
        // off the loading text, so the assertions read answered values.
        app.waitFor(() -> text(status, R.id.last_get_status_timestamp_text_view).length() > 0
                && !text(status, R.id.remote_starter_text).equals(status.getString(R.string.status_loading)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
