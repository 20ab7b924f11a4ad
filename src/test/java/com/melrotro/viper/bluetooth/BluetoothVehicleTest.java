package com.melrotro.viper.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.JobSchedulerStandIn;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.fragment.PairingSearchFragment;
import com.melrotro.viper.screen.advertisement.AdvertisementActivity;
import com.melrotro.viper.service.UpdateDCSServer;
import com.melrotro.viper.stub.CloudServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import standin.ngmm.NgmmStandInDevice;
import standin.ngmm.NgmmStandInHost;

/**
 * Jobs 7 and 26 from the app's start: the user adds the vehicle's DS4 module from the settings (the phone pairs
 * with the stand-in module), the app registers it with the cloud in the background, and the dashboard's buttons
 * reach the module over Bluetooth LE.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothVehicleTest {

    private static final String MAC = "00:11:22:33:44:55";

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theDashboardUnlocksTheModuleOverBluetooth() {
        NgmmStandInDevice module = NgmmStandInHost.install(new NgmmStandInDevice(MAC, 1234567));
        module.setPairingAllowed(true);
        app.logIn();
        addModule(app.launch(), "Garage Coupe");
        assertFalse(module.isPairingAllowed());

        Activity dashboard = app.launch();
        assertEquals(DashboardActivity.class, dashboard.getClass());
        assertTrue(AppTestSupport.texts(dashboard).contains("Garage Coupe"));
        View unlock = dashboard.findViewById(R.id.fragment_dashboard_unlock);
        app.waitFor(() -> {
            app.click(unlock);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !module.isLocked();
        });
    }

    @Test
    public void anAddedModuleIsRegisteredWithTheCloud() throws Exception {
        JobSchedulerStandIn.install(UpdateDCSServer.class);
        NgmmStandInHost.install(new NgmmStandInDevice(MAC, 7654321)).setPairingAllowed(true);
        app.logIn();
        addModule(app.launch(), "Garage Coupe");

        CloudServer cloud = CloudServer.forApp();
        app.waitFor(() -> cloud.ds4Devices(AppTestSupport.USERNAME).contains("DEI-7654321"));
    }

    /** Settings → add a Bluetooth vehicle → DS4 → pairing instructions → search → pair → name → save. */
    private void addModule(Activity dashboard, String name) {
        ShadowApplication application = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        while (application.getNextStartedActivity() != null) {
            // the screens opened before this dashboard (first-login onboarding) are left behind
        }
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_settings));
        Activity settings = next();
        ListView vehicles = settings.findViewById(R.id.settings_vehicle_list_view);
        View footer = vehicles.getAdapter().getView(vehicles.getAdapter().getCount() - 1, null, vehicles);
        app.click(footer.findViewById(R.id.container_settings_footer_textview_add_bluetooth_vehicle));

        FragmentActivity selectDevice = (FragmentActivity) next();
        app.click(selectDevice.findViewById(R.id.add_bluetooth_vehicle_select_device_ngmm_button));
        for (int step = 0; step < 4; step++) {
            app.click(selectDevice.findViewById(R.id.nextButton));
        }
        Fragment search = selectDevice.getSupportFragmentManager().getFragments().get(0);
        assertEquals(PairingSearchFragment.class, search.getClass());
        RecyclerView devices = search.getView().findViewById(R.id.devicesListRecyclerView);
        app.waitFor(() -> devices.getAdapter().getItemCount() > 0);
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        app.click(devices.getChildAt(0));
        app.click(search.getView().findViewById(R.id.nextButton));

        Activity add = next();
        ((TextView) add.findViewById(R.id.add_bluetooth_vehicle_vehicle_name_edit_text)).setText(name);
        app.click(add.findViewById(R.id.add_bluetooth_vehicle_save_button));
        app.waitFor(add::isFinishing);
    }

    /** The next screen the app opens, past the advertisement a dashboard may open first. */
    private Activity next() {
        ShadowApplication application = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        app.waitFor(() -> {
            while (application.peekNextStartedActivity() != null && AdvertisementActivity.class.getName()
                    .equals(application.peekNextStartedActivity().getComponent().getClassName())) {
                application.getNextStartedActivity();
            }
            return application.peekNextStartedActivity() != null;
        });
        return app.next();
    }
}
