/*
 * Each test runs NgmmCommandManager against a module that NgmmStandInHost installs at a fixed
 * address, pairing with it first through pair and then sending commands as a Vehicle with that
 * address and the DS4 flag set. setUp builds new managers for every test on a SingleThreadExecutor
 * and a UiThread, so results are delivered through the main looper. run pumps that looper until
 * the Observable completes or fails, or thirty seconds pass. await then takes the first value and
 * fails on any error, while error takes the first error.
 */
package com.melrotro.viper.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melrotro.viper.api.json.response.NgmmCommandStatus;
import com.melrotro.viper.exception.BluetoothConnectionTimeoutException;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.presentation.UiThread;
import com.melrotro.viper.repository.AndroidNgmmSessionKeyRepository;
import com.melrotro.viper.rx.executor.SingleThreadExecutor;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.observers.TestSubscriber;
import standin.ngmm.NgmmStandInDevice;
import standin.ngmm.NgmmStandInHost;

/**
 * The rules NgmmCommandManager holds for the stand-in DS4 module (the job tests drive it from the screens):
 * START toggles the remote starter, LOCATE is no Bluetooth command, a phone the module does not trust is
 * refused and a module out of range times out.
 */
@RunWith(RobolectricTestRunner.class)
public class NgmmCommandManagerTest {

    /**
     * The paired vehicle uses this address; the unreachable vehicle uses one differing only in its
     * last byte, where no module is installed.
     */
    private static final String MAC = "00:11:22:33:44:55";

    private NgmmStandInDevice module;
    private NgmmManager ngmmManager;
    private NgmmCommandManager ngmmCommandManager;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        // The module is installed and allowed to pair before the managers exist, and pairedVehicle
        // asserts that pair returns true.
        module = NgmmStandInHost.install(new NgmmStandInDevice(MAC, 1234567));
        module.setPairingAllowed(true);
        ngmmManager = new NgmmManager(application);
        // Both managers share the one Application; the executor and UiThread decide where work
        // runs and where results land, which is why run must idle the main looper.
        ngmmCommandManager = new NgmmCommandManager(application, ngmmManager,
                new AndroidNgmmSessionKeyRepository(application), new SingleThreadExecutor(), new UiThread());
    }

    @Test
    public void startTogglesTheRemoteStarterAndLocateIsNotABluetoothCommand() {
        Vehicle vehicle = pairedVehicle();

        // START toggles the remote starter, as the cloud's "remote" does
        assertEquals(NgmmCommandStatus.START_OK, await(ngmmCommandManager.executeCommand(vehicle, VehicleCommand.START)));
        // START gives START_OK and leaves the engine running.
        assertTrue(module.isEngineRunning());
        assertEquals(Integer.valueOf(15), await(ngmmCommandManager.getEngineRunTimeMinutes(MAC)).get());
        // The same START command, sent while the engine runs, stops it and answers STOP_OK, so the
        // status depends on the module's engine state.
        assertEquals(NgmmCommandStatus.STOP_OK, await(ngmmCommandManager.executeCommand(vehicle, VehicleCommand.START)));
        assertFalse(module.isEngineRunning());

        // LOCATE comes back as a status value, not an error, so await's assertNoErrors still
        // passes.
        assertEquals(NgmmCommandStatus.BLUETOOTH_COMMAND_NOT_SUPPORTED,
                await(ngmmCommandManager.executeCommand(vehicle, VehicleCommand.LOCATE)));
    }

    @Test
    public void aPhoneTheModuleDoesNotTrustIsRefusedAndAnUnreachableModuleTimesOut() {
        Vehicle vehicle = pairedVehicle();
        // After pairing, clearing the app's "phone" shared preferences makes the next LOCK be
        // refused; the refusal arrives as an error, which fromException maps to NOT_AUTHORIZED.
        RuntimeEnvironment.getApplication().getSharedPreferences("phone", 0).edit().clear().commit();
        assertEquals(NgmmCommandStatus.NOT_AUTHORIZED,
                NgmmCommandStatus.Companion.fromException(error(ngmmCommandManager.executeCommand(vehicle, VehicleCommand.LOCK))));

        // This vehicle has no module at its address and no DS4 flag; the command fails with a
        // connection timeout instead of giving a status.
        Vehicle away = new Vehicle();
        away.setBluetoothAddress("00:11:22:33:44:66");
        assertTrue(error(ngmmCommandManager.executeCommand(away, VehicleCommand.LOCK)) instanceof BluetoothConnectionTimeoutException);
    }

    private Vehicle pairedVehicle() {
        // The vehicle is built only after pair emits true, and it takes both the paired address
        // and the DS4 flag.
        assertTrue(await(ngmmCommandManager.pair(MAC)));
        Vehicle vehicle = new Vehicle();
        vehicle.setBluetoothAddress(MAC);
        vehicle.setDs4Device(true);
        return vehicle;
    }

    /** Results arrive on the main thread, whose looper the test runs. */
    private static <T> T await(Observable<T> observable) {
        // get(0) throws if run returned with no value, for example after its deadline passed.
        TestSubscriber<T> subscriber = run(observable);
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents().get(0);
    }

    private static Throwable error(Observable<?> observable) {
        // This likewise assumes an error arrived; if run timed out without one, get(0) throws.
        return run(observable).getOnErrorEvents().get(0);
    }

    private static <T> TestSubscriber<T> run(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // The deadline is wall-clock time. On reaching it the subscriber is returned as it stands,
        // and the caller's get(0) then fails.
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
        while (subscriber.getOnCompletedEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            // idle runs what has been posted to the main looper so results reach the subscriber,
            // and the 10 ms sleep gives the background thread time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an assertion failure, so the test fails instead of the loop
                // ending silently.
                throw new AssertionError(e);
            }
        }
        return subscriber;
    }
}
