package com.melrotro.viper.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.vehicle.AddVehicleTest;
import com.melrotro.viper.activity.vehicle.VehicleSettingsTest;
import com.melrotro.viper.view.AlertRowView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.legacy.LegacyStandInHost;
import standin.legacy.LegacyStandInModule;

/**
 * The vehicle commands over the legacy classic-Bluetooth link, from the app's start: the user adds the "SmartStartBT" module as
 * a vehicle; the app's RemoteBluetoothService connects to it, and the dashboard's buttons lock, unlock and start
 * the module itself (the cloud knows nothing of this vehicle); the vehicle's Bluetooth settings set up its smart key.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyBluetoothCommandsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theDashboardLocksUnlocksAndStartsTheModuleOverBluetooth() throws Exception {
        LegacyStandInModule module = LegacyStandInHost.install("00:11:22:33:44:55", new LegacyStandInModule("SmartStartBT-0042"));
        AddVehicleTest.addLegacyVehicle(app, "Boat");

        Activity home = app.launch();
        assertEquals(DashboardActivity.class, home.getClass());
        assertTrue(AppTestSupport.texts(home).contains("Boat"));
        TextView status = home.findViewById(R.id.dashboard_command_status_text_view);
        app.click(home.findViewById(R.id.fragment_dashboard_unlock));
        app.waitFor(() -> status.getText().length() > 0);
        assertEquals("Unlocked", status.getText().toString());
        assertFalse(module.isLocked());

        app.userWaits(Duration.ofSeconds(5));
        app.click(home.findViewById(R.id.fragment_dashboard_lock));
        assertEquals("Locked", nextStatus(status, "Unlocked"));
        assertTrue(module.isLocked());

        app.userWaits(Duration.ofSeconds(5));
        app.click(home.findViewById(R.id.fragment_dashboard_smartstart));
        assertEquals("Remote start sent", nextStatus(status, "Locked"));
        assertTrue(module.isEngineRunning());
    }

    /**
     * The smart key on the same module: Vehicle settings → Bluetooth → Smart lock on, then straight away
     * Smart key → Unlock sets it up on the module, the screen says so, the module's smart lock is on too, and the
     * vehicle's Bluetooth settings show the smart key on once the screen closes.
     */
    @Test
    public void theSmartKeySetUpTurnsTheModulesSmartKeyOn() throws Exception {
        LegacyStandInModule module = LegacyStandInHost.install("00:11:22:33:44:55", new LegacyStandInModule("SmartStartBT-0042"));
        AddVehicleTest.addLegacyVehicle(app, "Jet Ski");
        Activity bluetooth = VehicleSettingsTest.openBluetoothSettings(app, "Jet Ski");
        AlertRowView smartKey = bluetooth.findViewById(R.id.bluetooth_vehicle_settings_smart_key_alert_row_view);
        assertFalse(smartKey.getProgressToggleButton().isChecked());

        app.click(bluetooth.<AlertRowView>findViewById(R.id.bluetooth_vehicle_settings_smart_lock_alert_row_view).getProgressToggleButton());
        app.click(smartKey);
        app.controller(bluetooth).pause().stop();
        Activity setUp = app.next();
        View done = setUp.findViewById(R.id.smart_key_success_message_text_view);
        String error = setUp.getString(R.string.alert_error_message_bluetooth_smart_key_unknown_error);
        app.click(setUp.findViewById(R.id.smart_key_unlock_button));
        app.waitFor(() -> done.isShown() || ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && dialog.findViewById(android.R.id.message) != null
                && error.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString())));
        assertTrue(AppTestSupport.texts(setUp), done.isShown() && setUp.findViewById(R.id.smart_key_reset_text_view).isShown());
        assertTrue(module.isSmartKeyEnabled());
        assertTrue(module.isSmartLockEnabled());

        setUp.onBackPressed();
        app.controller(bluetooth).restart().resume();
        assertTrue(smartKey.getProgressToggleButton().isChecked());
    }

    /** The status text that replaces the one shown. */
    private String nextStatus(TextView status, String shown) {
        app.waitFor(() -> status.getText().length() > 0 && !status.getText().toString().equals(shown));
        return status.getText().toString();
    }
}
