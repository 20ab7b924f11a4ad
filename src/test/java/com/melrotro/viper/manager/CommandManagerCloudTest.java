package com.melrotro.viper.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.dependencies.module.CloudGraph;
import com.melrotro.viper.manager.command.CommandOrigin;
import com.melrotro.viper.manager.command.CommandResponse;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.stub.CloudServer;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * Job 6 below the screens: the dashboard's commands go through CommandManager to the cloud
 * stand-in, which changes the vehicle's state; a remote start is polled and ends in the run-time
 * countdown; a command the cloud refuses comes back as a failed response with its status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandManagerCloudTest {

    private CloudServer server;
    private CloudGraph app;
    private Vehicle sedan;
    private Vehicle truck;

    @Before
    public void logIn() throws Exception {
        server = CloudServer.start(0, Paths.get("src/test/resources/cloud-seed-dash.json"));
        System.setProperty(CloudServer.URL_PROPERTY, server.baseUrl());
        app = new CloudGraph(RuntimeEnvironment.getApplication(), "dana@example.com", "Viper-2019");
        List<Vehicle> vehicles = app.loadVehicles();
        for (Vehicle vehicle : vehicles) {
            if ("Blue Sedan".equals(vehicle.getName())) sedan = vehicle;
            if ("Work Truck".equals(vehicle.getName())) truck = vehicle;
        }
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(CloudServer.URL_PROPERTY);
    }

    @Test
    public void lockAndUnlockChangeWhatTheCloudReports() {
        CommandResponse unlock = last(app.commandManager.sendVehicleCommand(app.context, VehicleCommand.UNLOCK, sedan));
        assertTrue(unlock.isSuccessful());
        assertEquals(CommandOrigin.CELLULAR, unlock.getOrigin());
        assertFalse(unlock.getVehicleExtendedStatus().isLocked());

        CommandResponse lock = last(app.commandManager.sendVehicleCommand(app.context, VehicleCommand.LOCK, sedan));
        assertTrue(lock.getVehicleExtendedStatus().isLocked());
        assertEquals(VehicleCommand.LOCK, app.lastCommandManager.getLastCommand().getCommand());
        for (VehicleCommand command : new VehicleCommand[]{VehicleCommand.TRUNK, VehicleCommand.PANIC, VehicleCommand.AUX1, VehicleCommand.AUX2}) {
            assertTrue(command.name(), last(app.commandManager.sendVehicleCommand(app.context, command, sedan)).isSuccessful());
        }
    }

    @Test
    public void aRemoteStartIsPolledAndCountsDownTheRunTime() {
        // Observed from before the start, as the dashboard observes it while resumed.
        TestSubscriber<EngineStatus> engine = new TestSubscriber<>();
        app.engineStatusManager.statusChanges().subscribe(engine);

        CommandResponse start = last(app.commandManager.sendVehicleCommand(app.context, VehicleCommand.START, sedan));
        assertTrue(start.isSuccessful());
        assertEquals(EngineStatus.WAITING, lastValue(engine));

        CommandResponse poll = last(app.commandManager.pollVehicleCommand(VehicleCommand.START, sedan, start.getSequenceNumber()));
        assertTrue(poll.getVehicleExtendedStatus().hasEngineStarted());
        for (int i = 0; i < 100 && lastValue(engine) != EngineStatus.RUNTIME_COUNTDOWN; i++) {
            idle();
        }
        assertEquals(EngineStatus.RUNTIME_COUNTDOWN, lastValue(engine));
        long left = app.engineStatusManager.getRuntimeLimitTimestampMs() - System.currentTimeMillis();
        assertTrue(left > TimeUnit.MINUTES.toMillis(14) && left <= TimeUnit.MINUTES.toMillis(15));
        engine.unsubscribe();
    }

    @Test
    public void aCommandTheCloudRefusesFailsWithItsStatus() {
        CommandResponse refused = last(app.commandManager.sendVehicleCommand(app.context, VehicleCommand.LOCK, truck));
        assertFalse(refused.isSuccessful());
        assertEquals(ColtStatus.NO_ACTIONS_ON_DEVICE, refused.getColtStatus());
    }

    private static <T> T lastValue(TestSubscriber<T> subscriber) {
        List<T> values = subscriber.getOnNextEvents();
        return values.get(values.size() - 1);
    }

    private static <T> T last(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        for (int i = 0; i < 200 && subscriber.getOnCompletedEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty(); i++) {
            idle();
        }
        subscriber.assertNoErrors();
        subscriber.assertCompleted();
        List<T> values = subscriber.getOnNextEvents();
        return values.get(values.size() - 1);
    }

    private static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
    }
}
