package com.melrotro.viper.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.JobSchedulerStandIn;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.vehicle.VehicleSettingsTest;
import com.melrotro.viper.fragment.PairingSearchFragment;
import com.melrotro.viper.model.object.AddDs4DeviceRequestModel;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.service.QueuedDcsRequestService;
import com.melrotro.viper.service.UpdateDCSServer;
import com.melrotro.viper.stub.CloudServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.ngmm.NgmmStandInDevice;
import standin.ngmm.NgmmStandInHost;

/**
 * From the app's start: the user adds the vehicle's DS4 module from the settings (the phone
 * pairs with the stand-in module), the app registers it with the cloud in the background (again on the next start
 * when the cloud missed it), the dashboard's buttons reach the module over Bluetooth LE (through the cloud when a
 * linked vehicle's module is out of range), and the vehicle's Bluetooth settings manage the phones the module trusts.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothVehicleTest {

    private static final String MAC = "00:11:22:33:44:55";

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theDashboardUnlocksLocksAndStartsTheModuleOverBluetooth() {
        // The number given here is the module's serial; the cloud lists it as DEI- followed by
        // that number.
        NgmmStandInDevice module = NgmmStandInHost.install(new NgmmStandInDevice(MAC, 1234567));
        module.setPairingAllowed(true);
        app.logIn();
        addModule(app.launch(), "Garage Coupe", null);
        // Finishing the pairing has turned the module's pairing mode off.
        assertFalse(module.isPairingAllowed());

        Activity dashboard = app.launch();
        assertEquals(DashboardActivity.class, dashboard.getClass());
        // The dashboard shows the vehicle under the name it was given when it was added.
        assertTrue(AppTestSupport.texts(dashboard).contains("Garage Coupe"));
        TextView status = dashboard.findViewById(R.id.dashboard_command_status_text_view);
        View unlock = dashboard.findViewById(R.id.fragment_dashboard_unlock);
        // Retries the tap every 500 ms of user time until the module reports unlocked, since early
        // taps may come before the session is set up.
        app.waitFor(() -> {
            app.click(unlock); // the first taps may come before the app has the module's session
            app.userWaits(Duration.ofMillis(500));
            return !module.isLocked();
        });
        // The module unlocks before the status text changes, so the text is awaited separately.
        app.waitFor(() -> "Unlocked".equals(status.getText().toString()));

        app.userWaits(Duration.ofSeconds(5));
        app.click(dashboard.findViewById(R.id.fragment_dashboard_lock));
        app.waitFor(() -> module.isLocked() && "Locked".equals(status.getText().toString()));

        app.userWaits(Duration.ofSeconds(5));
        app.click(dashboard.findViewById(R.id.fragment_dashboard_smartstart));
        TextView countdown = dashboard.findViewById(R.id.dashboard_runtime_countdown);
        // Moves time along in 500 ms steps until the countdown is shown, because the run-time
        // query goes out a second after the start.
        app.waitFor(() -> {
            app.userWaits(Duration.ofMillis(500)); // the app asks the module for its run time a second after the start
            return countdown.isShown();
        });
        assertTrue(module.isEngineRunning());
        assertEquals("Engine started", status.getText().toString());
        // Matches 14:40 to 14:59, so a countdown has begun just below fifteen minutes.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("14:[45]\\d"));
    }

    @Test
    public void aLinkedVehicleWhoseModuleIsOutOfRangeIsUnlockedThroughTheCloud() {
        NgmmStandInDevice module = NgmmStandInHost.install(new NgmmStandInDevice(MAC, 1234567));
        module.setPairingAllowed(true);
        app.logIn();
        // Passing a cellular vehicle's name links the module to that vehicle instead of naming a
        // new one.
        addModule(app.launch(), null, "Blue Sedan");
        assertTrue(module.isLocked());

        // With the module out of range, only the cloud can carry the command.
        NgmmStandInHost.outOfRange(module);
        Activity dashboard = app.launch();
        assertTrue(AppTestSupport.texts(dashboard).contains("Blue Sedan"));
        TextView status = dashboard.findViewById(R.id.dashboard_command_status_text_view);
        app.click(dashboard.findViewById(R.id.fragment_dashboard_unlock));
        // Waits for any status text, so a failure text fails the assertion below instead of timing
        // out.
        app.waitFor(() -> status.getText().length() > 0);
        assertEquals("Unlocked", status.getText().toString());
        // The module itself stays locked, which shows the unlock went through the cloud and not
        // Bluetooth.
        assertTrue(module.isLocked());
    }

    @Test
    public void decliningToReplaceTheModuleOfALinkedVehicleLeavesTheScreenUsable() {
        NgmmStandInHost.install(new NgmmStandInDevice(MAC, 1234567)).setPairingAllowed(true);
        app.logIn();
        addModule(app.launch(), null, "Blue Sedan");

        // another module for the same vehicle; asked whether it replaces the first, the user says no
        NgmmStandInHost.install(new NgmmStandInDevice("00:11:22:33:44:66", 7654321)).setPairingAllowed(true);
        // A second module with a different address and serial, linked to the same vehicle as the
        // first.
        Activity add = pairModule(app.launch());
        linkTo(add, "Blue Sedan");
        app.click(add.findViewById(R.id.add_bluetooth_vehicle_save_button));
        String question = add.getString(R.string.replace_bluetooth_link_question, "Blue Sedan");
        // The question names the vehicle, formatted the way the app formats it.
        app.waitForDialog(question);
        app.click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(add.isFinishing());
        // After the user declines, no progress dialog may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
    }

    @Test
    public void anAddedModuleIsRegisteredWithTheCloud() throws Exception {
        // Lets the registration job the app schedules actually run.
        JobSchedulerStandIn.install(UpdateDCSServer.class);
        NgmmStandInHost.install(new NgmmStandInDevice(MAC, 7654321)).setPairingAllowed(true);
        app.logIn();
        addModule(app.launch(), "Garage Coupe", null);

        CloudServer cloud = CloudServer.forApp();
        // The cloud stores the module under the account's username as DEI- followed by its serial.
        app.waitFor(() -> cloud.ds4Devices(AppTestSupport.USERNAME).contains("DEI-7654321"));
    }

    @Test
    public void aRegistrationTheCloudMissedIsSentOnTheAppsNextStart() {
        JobSchedulerStandIn.install(UpdateDCSServer.class);
        JobSchedulerStandIn.install(QueuedDcsRequestService.class);
        NgmmStandInHost.install(new NgmmStandInDevice(MAC, 7654321)).setPairingAllowed(true);
        app.logIn();
        Activity dashboard = app.launch();
        CloudServer cloud = CloudServer.forApp();
        // With the cloud down, the registration is kept as a queued request in the database.
        cloud.setUnavailable(true);
        addModule(dashboard, "Garage Coupe", null);
        // The queued request must be saved before the cloud comes back, or the next start would
        // have nothing to resend.
        app.waitFor(() -> new Select().from(AddDs4DeviceRequestModel.class).exists());

        // A new launch is what sends the queued request again.
        cloud.setUnavailable(false);
        app.launch();
        // Passes only when the cloud lists the module and the queued row has been removed.
        app.waitFor(() -> cloud.ds4Devices(AppTestSupport.USERNAME).contains("DEI-7654321")
                && !new Select().from(AddDs4DeviceRequestModel.class).exists());
    }

    @Test
    public void trustedPhonesAreListedRenamedMadePrimaryAndDeletedOnTheModule() {
        NgmmStandInDevice module = NgmmStandInHost.install(new NgmmStandInDevice(MAC, 1234567));
        module.setPairingAllowed(true);
        app.logIn();
        addModule(app.launch(), "Garage Coupe", null);
        // The phone name pairModule typed in, which is this phone's entry in the module's list.
        String self = "Dana's phone"; // as named when the module was added

        // Settings → the vehicle → its Bluetooth settings
        Activity settings = openSettings(app.launch());
        app.click(VehicleSettingsTest.find(settings.findViewById(R.id.settings_vehicle_list_view), "Garage Coupe"));
        app.click(app.awaitNext().findViewById(R.id.vehicle_settings_activity_bluetooth_text_view));
        Activity bluetoothSettings = app.awaitNext();

        // another phone pairs while this one has the module allow it
        app.click(bluetoothSettings.findViewById(R.id.bluetooth_vehicle_settings_pair_new_phone_alert_row_view));
        Activity pairNewPhone = app.awaitNext();
        app.click(pairNewPhone.findViewById(R.id.activity_pair_new_phone_start_pairing_button));
        app.waitFor(module::isPairingAllowed);
        // Waits one second of real time after pairing mode turns on, so the app's scan has seen
        // the module in that mode.
        long seen = System.currentTimeMillis() + 1000;
        app.waitFor(() -> System.currentTimeMillis() > seen); // the app's scan sees the module in pairing mode
        // Pairing succeeds only while the module allows it, which is why the earlier wait is
        // needed.
        assertTrue(module.pairAnotherPhone("Phone B"));
        app.click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(pairNewPhone.isFinishing());

        app.click(bluetoothSettings.findViewById(R.id.bluetooth_vehicle_settings_authorize_phones_alert_row_view));
        FragmentActivity whiteList = (FragmentActivity) app.awaitNext();
        RecyclerView phones = whiteList.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerView);
        // Four rows: two section headers and two phones.
        app.waitFor(() -> phones.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Primary phone", self, "Secondary: Devices", "Phone B"), rows(phones));

        choose(phones, "Phone B", R.id.authorized_device_overflow_edit);
        AlertDialog rename = dialog();
        ((TextView) rename.findViewById(R.id.dialog_rename_device_name)).setText("Bob");
        app.click(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        app.waitFor(() -> rows(phones).contains("Bob"));
        // The module has five slots. The renamed phone is in slot 2, this phone in slot 1, and the
        // rest are empty.
        assertEquals(Arrays.asList(null, self, "Bob", null, null), Arrays.asList(module.getTrustedPhoneNames()));

        choose(phones, "Bob", R.id.authorized_device_overflow_make_primary);
        app.waitFor(() -> rows(phones).indexOf("Bob") == 1);
        // Making it primary swaps it with this phone: it moves to slot 1 and this phone moves to
        // slot 2.
        assertEquals(Arrays.asList(null, "Bob", self, null, null), Arrays.asList(module.getTrustedPhoneNames()));

        choose(phones, "Bob", R.id.authorized_device_overflow_delete);
        app.click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        app.waitFor(() -> !rows(phones).contains("Bob"));
        // Deleting it empties slot 1 and leaves this phone where it was.
        assertEquals(Arrays.asList(null, null, self, null, null), Arrays.asList(module.getTrustedPhoneNames()));
    }

    /** The dialog the app shows. */
    private AlertDialog dialog() {
        // Waits until the latest dialog is an AppCompat AlertDialog that is showing.
        app.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The texts of the trusted-phone list: section headers and phone names, as shown. */
    private static List<String> rows(RecyclerView phones) {
        // Measuring and laying out makes the list create child views. Only rows that fit in
        // 1000x2000 px become children.
        phones.measure(0, 0);
        phones.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        for (int index = 0; index < phones.getChildCount(); index++) {
            View row = phones.getChildAt(index);
            // Headers are TextViews themselves; phone rows hold the name in nameTextView.
            texts.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.nameTextView))).getText().toString());
        }
        return texts;
    }

    /** Opens the phone's overflow menu on its row and picks the item. */
    private void choose(RecyclerView phones, String phone, int item) {
        // A row's index in rows() is its child index, because rows() reads the children in order.
        app.click(phones.getChildAt(rows(phones).indexOf(phone)).findViewById(R.id.actionImageView));
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Goes down the popup's first children until it reaches its ListView.
        while (!(content instanceof ListView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        ListView menu = (ListView) content;
        int position = 0;
        // Finds the menu position of the wanted item id by scanning the adapter in order.
        while (((MenuItem) menu.getAdapter().getItem(position)).getItemId() != item) {
            position++;
        }
        // Clicks by position with no row view, passing the item id.
        menu.performItemClick(null, position, item);
        // Runs the work the menu click posted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dashboard's drawer → settings. */
    private Activity openSettings(Activity dashboard) {
        // the screens opened before this dashboard (first-login onboarding) are left behind
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The dashboard's drawer entry opens the settings screen.
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_settings));
        return app.awaitNext();
    }

    /**
     * Settings → add a Bluetooth vehicle → DS4 → pairing instructions → search → pair → name the vehicle and this
     * phone → save; or, given a cellular vehicle, link the module to it instead of naming a vehicle.
     */
    private void addModule(Activity dashboard, String name, String cellularVehicle) {
        // Both ways of adding end with the save button.
        Activity add = pairModule(dashboard);
        if (cellularVehicle == null) {
            ((TextView) add.findViewById(R.id.add_bluetooth_vehicle_vehicle_name_edit_text)).setText(name);
        } else {
            linkTo(add, cellularVehicle);
        }
        app.click(add.findViewById(R.id.add_bluetooth_vehicle_save_button));
        // The add screen finishes once saving succeeds.
        app.waitFor(add::isFinishing);
    }

    /** Settings → add a Bluetooth vehicle → DS4 → pairing instructions → search → pair; the screen that names it. */
    private Activity pairModule(Activity dashboard) {
        app.click(openSettings(dashboard).findViewById(R.id.container_settings_footer_textview_add_bluetooth_vehicle));

        FragmentActivity selectDevice = (FragmentActivity) app.awaitNext();
        app.click(selectDevice.findViewById(R.id.add_bluetooth_vehicle_select_device_ngmm_button));
        // Four next taps take the wizard from the device choice to the search step.
        for (int step = 0; step < 4; step++) {
            app.click(selectDevice.findViewById(R.id.nextButton));
        }
        // After those steps, the search fragment is the only one in the manager.
        Fragment search = selectDevice.getSupportFragmentManager().getFragments().get(0);
        assertEquals(PairingSearchFragment.class, search.getClass());
        RecyclerView devices = search.getView().findViewById(R.id.devicesListRecyclerView);
        // Waits until the scan lists a device, then lays out the list so that its first row exists
        // to be clicked.
        app.waitFor(() -> devices.getAdapter().getItemCount() > 0);
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        app.click(devices.getChildAt(0));
        app.click(search.getView().findViewById(R.id.nextButton));

        Activity add = app.awaitNext();
        ((TextView) add.findViewById(R.id.add_bluetooth_vehicle_telephone_name_edit_text)).setText("Dana's phone");
        return add;
    }

    /** Chooses to link the module to the account's cellular vehicle of that name. */
    private void linkTo(Activity add, String cellularVehicle) {
        // Switches the screen from naming a vehicle to choosing one of the account's cellular
        // vehicles.
        app.click(add.findViewById(R.id.add_bluetooth_vehicle_link_to_existing_vehicle_toggle_button));
        ListView linkable = add.findViewById(R.id.add_bluetooth_vehicle_list_view);
        int row = 0;
        // Scans the list for the vehicle by name. The name must be present, or the scan runs past
        // the end.
        while (!cellularVehicle.equals(((Vehicle) linkable.getAdapter().getItem(row)).getName())) {
            row++;
        }
        linkable.setItemChecked(row, true);
    }
}
