package com.melrotro.viper.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;
import standin.legacy.LegacyStandInHost;
import standin.legacy.LegacyStandInModule;

/**
 * Commands over the legacy classic-Bluetooth link: GlobalBluetoothManager binds the app's
 * RemoteBluetoothService and connects it to the vehicle's module; CommandBluetoothManager writes
 * the command and reads the module's answer. Runs in the app (ViperApplication): the link coming up
 * reaches its BluetoothReceiver, which is injected.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyBluetoothCommandsTest {

    private static final String MAC = "00:11:22:33:44:77";

    @Test
    public void theModuleLocksUnlocksAndStartsAndRefusesAStartWhileRunning() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        LegacyStandInModule module = LegacyStandInHost.install(MAC, new LegacyStandInModule("SmartStartBT-0001"));
        Vehicle vehicle = new Vehicle();
        vehicle.setBluetoothName(module.getName());
        vehicle.setBluetoothAddress(MAC);
        vehicle.setBluetoothEnabled(true);

        GlobalBluetoothManager globalBluetoothManager = new GlobalBluetoothManager(application);
        GlobalBluetoothManager.setVehicle(vehicle);
        globalBluetoothManager.saveShouldStartRemoteBluetoothService(true);
        globalBluetoothManager.startBluetoothService();
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while ((GlobalBluetoothManager.getRemoteBluetoothService() == null
                || GlobalBluetoothManager.getRemoteBluetoothService().getState() != 3) && System.currentTimeMillis() < end) {
            idle();
        }

        CommandBluetoothManager commands = new CommandBluetoothManager(globalBluetoothManager);
        assertEquals(BluetoothStatus.OK, send(commands, VehicleCommand.UNLOCK, vehicle));
        assertFalse(module.isLocked());
        assertEquals(BluetoothStatus.OK, send(commands, VehicleCommand.LOCK, vehicle));
        assertTrue(module.isLocked());
        assertEquals(BluetoothStatus.OK, send(commands, VehicleCommand.START, vehicle));
        assertTrue(module.isEngineRunning());
        assertEquals(BluetoothStatus.COMMAND_ERROR, send(commands, VehicleCommand.START, vehicle));
    }

    private static BluetoothStatus send(CommandBluetoothManager commands, VehicleCommand command, Vehicle vehicle) {
        TestSubscriber<BluetoothStatus> subscriber = new TestSubscriber<>();
        commands.sendCommand(RuntimeEnvironment.getApplication(), command, vehicle).subscribe(subscriber);
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (subscriber.getOnCompletedEvents().isEmpty() && System.currentTimeMillis() < end) {
            idle();
        }
        return subscriber.getOnNextEvents().get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
