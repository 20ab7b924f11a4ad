/*
 * Walks the app's screens through AppTestSupport and reads the outcome back from VehicleStore,
 * among the vehicles stored under 5001, after each step. addLegacyVehicle logs in and runs the
 * whole add flow, and it ends on the settings screen that the test then uses to open the cellular
 * vehicle Blue Sedan. The Bluetooth name given to the LegacyStandInModule at install is checked on
 * the new vehicle, on the linked sedan and on the vehicle split off again, so that one value ties
 * the three steps together.
 */
package com.melrotro.viper.activity.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.LinkVehicleActivity;
import com.melrotro.viper.bluetooth.AddBluetoothVehicleActivity;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.screen.settings.vehicle.BluetoothVehicleSettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.legacy.LegacyStandInHost;
import standin.legacy.LegacyStandInModule;

/**
 * A vehicle with a legacy Bluetooth module is added from the settings, then linked with a cellular
 * vehicle from that vehicle's settings; the link is undone from its Bluetooth settings. (A Bluetooth LE
 * module is added through the pairing search in BluetoothVehicleTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class AddVehicleTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void aBluetoothVehicleIsAddedAndLinkedWithACellularOne() throws Exception {
        // The module is installed at this address before the add flow runs, and the saved vehicle
        // is expected to carry its name SmartStartBT-0042.
        LegacyStandInHost.install("00:11:22:33:44:55", new LegacyStandInModule("SmartStartBT-0042"));
        addLegacyVehicle(app, "Boat");
        Vehicle boat = null;
        // The last vehicle named Boat wins; if none matches, boat stays null and the next line
        // fails with a NullPointerException.
        for (Vehicle vehicle : VehicleStore.getDevicesAll("5001")) {
            if ("Boat".equals(vehicle.getName())) {
                boat = vehicle;
            }
        }
        assertTrue(boat.isBluetoothVehicleOnly());
        assertEquals("SmartStartBT-0042", boat.getBluetoothName());

        // addLegacyVehicle returns once the add screen is finishing, so the next activity is the
        // settings list shown again.
        Activity settingsAgain = app.next();
        app.click(VehicleSettingsTest.find(settingsAgain.findViewById(R.id.settings_vehicle_list_view), "Blue Sedan"));
        Activity vehicleSettings = app.next();
        // A non-empty name field shows that the sedan's settings have loaded, so the link tap
        // waits until then.
        app.waitFor(() -> ((TextView) vehicleSettings.findViewById(R.id.vehicle_settings_activity_name_edit_text)).length() > 0);
        app.click(vehicleSettings.findViewById(R.id.vehicle_settings_link_text_view));
        Activity link = app.next();
        assertEquals(LinkVehicleActivity.class, link.getClass());
        RecyclerView list = link.findViewById(R.id.list);
        // Rows appear only after the list loads its candidates; the first row is the one that gets
        // linked.
        app.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        app.click(list.getChildAt(0));
        app.click(link.findViewById(R.id.linkVehicle));
        // The first wait sees the request start (button disabled) or finish at once (dialog up).
        // The second waits for the button to come back, so the dialog read next is the result and
        // not an earlier one.
        app.waitFor(() -> !link.findViewById(R.id.linkVehicle).isEnabled() || ShadowDialog.getLatestDialog() != null);
        app.waitFor(() -> link.findViewById(R.id.linkVehicle).isEnabled());
        assertEquals(link.getString(R.string.cellular_and_bluetooth_vehicles_linked),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Read again from the store, the sedan under id 300101 now carries the module's Bluetooth
        // name and the linked flag.
        Vehicle sedan = VehicleStore.getDeviceById("300101");
        assertEquals("SmartStartBT-0042", sedan.getBluetoothName());
        assertTrue(sedan.isBluetoothVehicleLinked());

        // the link is undone from the vehicle's Bluetooth settings: the module becomes a Bluetooth vehicle again
        app.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        Activity bluetooth = VehicleSettingsTest.openBluetoothSettings(app, "Blue Sedan");
        assertEquals(BluetoothVehicleSettingsActivity.class, bluetooth.getClass());
        app.click(bluetooth.findViewById(R.id.bluetooth_vehicle_settings_unlink_device_text_view));
        // The confirmation is kept so the wait below can tell it apart from the dialog that
        // follows.
        android.app.Dialog confirmation = ShadowDialog.getLatestDialog();
        app.click(confirmation.findViewById(android.R.id.button1));
        app.waitFor(() -> ShadowDialog.getLatestDialog() != confirmation);
        // the module isn't connected just now: the app offers to undo the link on this phone only
        app.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        // The Bluetooth settings screen finishing marks the unlink as done before the store is
        // read.
        app.waitFor(bluetooth::isFinishing);
        Vehicle unlinked = null;
        // The module comes back under the name Blue Sedan BT and keeps its Bluetooth name, while
        // the sedan loses its linked flag.
        for (Vehicle vehicle : VehicleStore.getDevicesAll("5001")) {
            if ("Blue Sedan BT".equals(vehicle.getName())) {
                unlinked = vehicle;
            }
        }
        assertEquals("SmartStartBT-0042", unlinked.getBluetoothName());
        assertFalse(VehicleStore.getDeviceById("300101").isBluetoothVehicleLinked());
    }

    /** Logs in, then dashboard → settings → add a Bluetooth vehicle → legacy module → instructions → name → save. */
    public static void addLegacyVehicle(AppTestSupport app, String name) {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_settings));
        Activity settings = app.next();
        app.click(settings.findViewById(R.id.container_settings_footer_textview_add_bluetooth_vehicle));
        Activity select = app.next();
        app.click(select.findViewById(R.id.add_bluetooth_vehicle_select_device_legacy_bluetooth_button));
        Activity instructions = app.next();
        app.click(instructions.findViewById(R.id.activity_add_legacy_bluetooth_module_instructions_assign_vehicle_button));
        Activity add = app.next();
        assertEquals(AddBluetoothVehicleActivity.class, add.getClass());
        ((TextView) add.findViewById(R.id.add_bluetooth_vehicle_vehicle_name_edit_text)).setText(name);
        app.click(add.findViewById(R.id.add_bluetooth_vehicle_save_button));
        // Waiting for the add screen to finish leaves the settings screen as the caller's next
        // activity.
        app.waitFor(add::isFinishing);
    }
}
