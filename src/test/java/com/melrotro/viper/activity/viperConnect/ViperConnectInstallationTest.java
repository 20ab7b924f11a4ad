package com.melrotro.viper.activity.viperConnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.VehicleSettingsActivity;
import com.melrotro.viper.activity.vehicle.Cloud;
import com.melrotro.viper.activity.vehicle.NewVehicleConfirmationActivity;
import com.melrotro.viper.activity.vehicle.VehicleSettingsTest;
import com.melrotro.viper.fragment.viperconnect.Ds4PhonePairingFragment;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.stub.CloudServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.ngmm.NgmmStandInDevice;
import standin.ngmm.NgmmStandInHost;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import rx.subscriptions.Subscriptions;

/**
 * A plug-in module is installed from the add-vehicle screen: air id entered, checked on the cloud, the
 * module tested and installed, used on its own (or paired with a new Bluetooth module), named in the vehicle settings; the app then asks once about the
 * vehicle new in the account, and the module's menu tests it again.
 */
@RunWith(RobolectricTestRunner.class)
public class ViperConnectInstallationTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void realTimeAgain() {
        RxJavaHooks.reset();
    }

    @Test
    public void aPlugInModuleIsInstalledTestedAndSetUpOnItsOwn() {
        Activity install = installAndTest("460077701", "356938035649004", "8901260882215989002");
        step(install, R.id.standAloneButton);
        app.click(install.findViewById(R.id.nextButton));
        Activity vehicle = app.awaitNext();
        assertEquals(VehicleSettingsActivity.class, vehicle.getClass());
        TextView name = vehicle.findViewById(R.id.vehicle_settings_activity_name_edit_text);
        app.waitFor(() -> name.length() > 0);
        name.setText("Trail Sled");
        app.click(vehicle.findViewById(R.id.saveButton));
        assertEquals(DashboardActivity.class, app.awaitNext().getClass());
        assertEquals("Trail Sled", Cloud.device("sam@example.com", "Snowmobile-7", "460077701").get("name"));

        // the module is new in the account: the app asks once what it is
        Activity confirmation = app.next();
        assertEquals(NewVehicleConfirmationActivity.class, confirmation.getClass());
        app.click(confirmation.findViewById(R.id.skip));
        app.waitFor(() -> Boolean.FALSE.equals(Cloud.device("sam@example.com", "Snowmobile-7", "460077701").get("newlyAddedToThisAccount")));

        // its settings lead to the plug-in menu, which tests the installed module by its device id
        app.click(app.awaitNext().findViewById(R.id.view_home_drawer_menu_settings));
        Activity settings = app.next();
        app.click(VehicleSettingsTest.find(settings.findViewById(R.id.settings_vehicle_list_view), "Trail Sled"));
        Activity sled = app.next();
        app.waitFor(() -> sled.findViewById(R.id.viper_connect_container).isShown());
        app.click(sled.findViewById(R.id.viper_connect_text_view));
        Activity menu = app.next();
        assertEquals(ViperConnectMenuActivity.class, menu.getClass());
        app.click(menu.findViewById(R.id.testYourDeviceContainer));
        Activity deviceTest = app.next();
        assertEquals(ViperConnectDeviceTestActivity.class, deviceTest.getClass());
        app.waitFor(() -> deviceTest.findViewById(R.id.successLayout).isShown());
    }

    /** In Seattle, far from every place the maps service knows, the module is installed all the same. */
    @Test
    public void aPlugInModuleIsInstalledWhereTheMapsServiceKnowsNoPlace() {
        System.setProperty("viper.location.lat", "47.6062");
        System.setProperty("viper.location.lng", "-122.3321");
        try {
            installAndTest("460077701", "356938035649004", "8901260882215989002");
        } finally {
            System.clearProperty("viper.location.lat");
            System.clearProperty("viper.location.lng");
        }
        assertNotNull(Cloud.device("sam@example.com", "Snowmobile-7", "460077701"));
    }

    /** The plug-in module is paired with a new Bluetooth (NGMM) module found in pairing mode, then the phone with it too. */
    @Test
    public void aPlugInModuleIsPairedWithANewBluetoothModule() {
        NgmmStandInDevice ds4 = NgmmStandInHost.install(new NgmmStandInDevice("00:11:22:33:44:66", 7654321));
        ds4.setPairingAllowed(true);
        Activity install = toTheNewBluetoothModules();
        // the app connects, has the cloud pair the module, waits 35 s to ask it back, then pairs the phone: its clock is moved on
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> guarded(clock));
        app.click(install.findViewById(R.id.nextButton));
        whileTheClockRuns(clock, () -> install.findViewById(R.id.installResultImageView) != null);
        assertEquals(install.getString(R.string.viper_connect_pairing_success_paired_bottom_message),
                ((TextView) install.findViewById(R.id.topMessageTextView)).getText().toString());
        assertEquals("PAIRED", Cloud.device("sam@example.com", "Snowmobile-7", "460077702").get("installType"));
        assertEquals(ds4.getName(), VehicleStore.getDeviceById("300902").getBluetoothName());
        assertEquals(1, Arrays.stream(ds4.getTrustedPhoneNames()).filter(Objects::nonNull).count());
    }

    /** The cloud can't be reached as the module is to pair: the retry pairs the phone with the new module, then the plug-in module, and the phone only once. */
    @Test
    public void aRetryAfterTheModuleCouldNotPairPairsThePhoneOnlyOnce() {
        NgmmStandInHost.install(new NgmmStandInDevice("00:11:22:33:44:66", 7654321)).setPairingAllowed(true);
        Activity install = toTheNewBluetoothModules();
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> guarded(clock));
        CloudServer.forApp().setUnavailable(true);
        app.click(install.findViewById(R.id.nextButton));
        whileTheClockRuns(clock, () -> visible(install, R.id.retryButton));
        CloudServer.forApp().setUnavailable(false);
        try {
            Thread.sleep(30_000); // the user reads the error and the instructions again (a phone starts five scans in 30 s at most)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        step(install, R.id.retryButton);
        throughTheInstructions(install);
        whileTheClockRuns(clock, () -> visible(install, R.id.ds4ListLayout));
        app.click(install.findViewById(R.id.nextButton));
        Set<Fragment> phonePairings = new HashSet<>();
        whileTheClockRuns(clock, () -> {
            Fragment shown = ((FragmentActivity) install).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            if (shown instanceof Ds4PhonePairingFragment) {
                phonePairings.add(shown);
            }
            return install.findViewById(R.id.installResultImageView) != null;
        });
        assertEquals(install.getString(R.string.viper_connect_pairing_success_paired_bottom_message),
                ((TextView) install.findViewById(R.id.topMessageTextView)).getText().toString());
        assertEquals(1, phonePairings.size());
    }

    /** An air id of the wrong form can't be sent; one the cloud doesn't know as a free plug-in module is refused there. */
    @Test
    public void anAirIdTheCodeRefusesGoesNoFurther() {
        Activity install = openInstallation("dana@example.com", "Viper-2019");
        step(install, R.id.enterManuallyButton);
        TextView airId = install.findViewById(R.id.airIdEditText);
        ((TextView) install.findViewById(R.id.imeiEditText)).setText("356938035649004");
        ((TextView) install.findViewById(R.id.iccidEditText)).setText("8901260882215989002");
        airId.setText("4501230001");
        app.waitFor(() -> install.getString(R.string.invalid).contentEquals(((TextView) install.findViewById(R.id.airIdValidationTextView)).getText()));
        assertFalse(install.findViewById(R.id.nextButton).isEnabled());

        airId.setText("999900001");
        app.waitFor(() -> install.findViewById(R.id.nextButton).isEnabled());
        Fragment manual = ((FragmentActivity) install).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        app.click(install.findViewById(R.id.nextButton));
        String refused = install.getString(R.string.error_module_is_not_viper_connect, "9999-00001");
        app.waitFor(() -> refused.equals(dialogMessage()));
        assertSame(manual, ((FragmentActivity) install).getSupportFragmentManager().findFragmentById(R.id.frameLayout));
    }

    private Activity openInstallation(String username, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        app.logIn(username, password);
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_settings));
        Activity settings = app.next();
        app.click(settings.findViewById(R.id.container_settings_footer_textview_add_bluetooth_vehicle));
        Activity select = app.next();
        app.click(select.findViewById(R.id.add_bluetooth_vehicle_select_device_viper_connect_button));
        Activity install = app.next();
        assertEquals(ViperConnectInstallationActivity.class, install.getClass());
        return install;
    }

    /** Enters the module's ids by hand, has it checked, installed and tested; the usage step is then shown. */
    private Activity installAndTest(String airId, String imei, String iccid) {
        Activity install = openInstallation("sam@example.com", "Snowmobile-7");
        step(install, R.id.enterManuallyButton);
        ((TextView) install.findViewById(R.id.airIdEditText)).setText(airId);
        ((TextView) install.findViewById(R.id.imeiEditText)).setText(imei);
        ((TextView) install.findViewById(R.id.iccidEditText)).setText(iccid);
        step(install, R.id.nextButton);
        step(install, R.id.nextButton);
        step(install, R.id.nextButton);
        step(install, R.id.installButton);
        step(install, R.id.continueButton);
        return install;
    }

    /** Has a plug-in module installed and tested, to be paired with a new Bluetooth module: the app lists those in pairing mode. */
    private Activity toTheNewBluetoothModules() {
        Activity install = installAndTest("460077702", "356938035649012", "8901260882215989010");
        step(install, R.id.pairedButton);
        step(install, R.id.pairToNewDeviceButton);
        throughTheInstructions(install);
        app.waitFor(() -> visible(install, R.id.ds4ListLayout));
        return install;
    }

    /** Pages through the pairing instructions to the search for Bluetooth modules in pairing mode. */
    private void throughTheInstructions(Activity install) {
        for (int page = 0; page < 4; page++) {
            app.click(install.findViewById(R.id.nextButton));
        }
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id) != null && activity.findViewById(id).isShown();
    }

    /** Moves the app's clock on until done. */
    private void whileTheClockRuns(TestScheduler clock, BooleanSupplier done) {
        app.waitFor(() -> {
            synchronized (clock) {
                clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            }
            return done.getAsBoolean();
        });
    }

    /** The clock as the app's scheduler: its threads schedule on it while the test moves it on, each under its lock. */
    private static Scheduler guarded(TestScheduler clock) {
        return new Scheduler() {
            @Override
            public long now() {
                synchronized (clock) {
                    return clock.now();
                }
            }

            @Override
            public Worker createWorker() {
                Worker worker = clock.createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        return schedule(action, 0, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        synchronized (clock) {
                            Subscription scheduled = worker.schedule(action, delay, unit);
                            return Subscriptions.create(() -> {
                                synchronized (clock) {
                                    scheduled.unsubscribe();
                                }
                            });
                        }
                    }

                    @Override
                    public void unsubscribe() {
                        worker.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }
        };
    }

    private static String dialogMessage() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message instanceof TextView) {
                return ((TextView) message).getText().toString();
            }
        }
        return null;
    }

    /** Clicks the step's button once it is on and waits for the next step. */
    private void step(Activity activity, int id) {
        Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        app.waitFor(() -> visible(activity, id) && activity.findViewById(id).isEnabled());
        app.click(activity.findViewById(id));
        app.waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frameLayout) != shown);
    }
}
