package com.melrotro.viper.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.vehicle.AddVehicleTest;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.legacy.LegacyStandInHost;
import standin.legacy.LegacyStandInModule;

/**
 * Job 7 over the legacy classic-Bluetooth link, from the app's start: the user adds the "SmartStartBT" module as
 * a vehicle; the app's RemoteBluetoothService connects to it, and the dashboard's buttons lock, unlock and start
 * the module itself (the cloud knows nothing of this vehicle).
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

    /** The status text that replaces the one shown. */
    private String nextStatus(TextView status, String shown) {
        app.waitFor(() -> status.getText().length() > 0 && !status.getText().toString().equals(shown));
        return status.getText().toString();
    }
}
