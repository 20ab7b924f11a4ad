package co.renrorio.directardware.ngmm.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directardware.ngmm.broadcast.BroadcastEvent;
import co.renrorio.directardware.ngmm.broadcast.BroadcastEvents;
import co.renrorio.directardware.ngmm.flashing.FirmwareBlob;
import co.renrorio.directardware.ngmm.flashing.FlashFirmwareProgressEvent;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsTrustStateMachine;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directardware.ngmm.security.PhoneId;
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;
import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directardware.protocol.bus.Peripheral;
import co.renrorio.directardware.protocol.d2d.D2DControlMessageType;
import co.renrorio.directardware.protocol.d2d.D2DMessage;
import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.SensorReportMode;
import co.renrorio.directardware.status.ExtendedStatus;
import co.renrorio.directardware.status.InputStatus;

import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.Subscription;
import rx.observers.TestSubscriber;
import rx.subjects.ReplaySubject;
import standin.ngmm.NgmmStandInDevice;
import standin.ngmm.NgmmStandInHost;

/**
 * The device library against the stand-in NGMM module, through the real RxAndroidBle on
 * Robolectric's Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NgmmDeviceConnectionTest {

    /**
     * One fixed phone id, so a later connection can authorize the same phone that an earlier one
     * paired.
     */
    private static final PhoneId PHONE = PhoneId.from("0A0B0C0D0E0F");

    private NgmmStandInDevice device;
    private RxBleClient client;
    /**
     * Holds the subscription that keeps the BLE connection open; each connect() overwrites it.
     */
    private Subscription link;

    @Before
    public void setUp() {
        device = NgmmStandInHost.install(new NgmmStandInDevice("00:11:22:33:44:55", 1234567));
        device.setPairingAllowed(true);
        client = RxBleClient.create(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Every test calls connect() at least once, so link is set; only the latest link is ended
        // here.
        link.unsubscribe();
    }

    @Test
    public void pairingGrantsThePhoneAndAWrongKeyIsRefused() {
        // Pairing returns a 16-byte key and closes pairing on the device; the new phone's trusted
        // name in slot 1 starts empty.
        byte[] key = await(connect().security().pair(PHONE));
        assertEquals(16, key.length);
        assertFalse(device.isPairingAllowed());
        assertEquals("", device.getTrustedPhoneNames()[1]);

        // The old link is dropped before each reconnect, since connect() replaces link and
        // tearDown ends only the last one.
        link.unsubscribe();
        NgmmDeviceConnection again = connect();
        // A key other than the one pairing returned is refused.
        assertFalse(await(again.security().authorize(PHONE, () -> new byte[16])));
        link.unsubscribe();
        assertTrue(await(connect().security().authorize(PHONE, () -> key.clone())));
    }

    @Test
    public void whitelistListsRenamesMakesPrimaryAndDeletes() {
        NgmmDeviceConnection connection = pairedConnection();
        WhiteListOperations whiteList = connection.whiteList();
        assertEquals(PHONE, whiteList.pairedPhones().toBlocking().value().getPrimary().get().getPhoneId());

        whiteList.namePhone(1, "Alice's phone").await();
        // The 13-character name comes back as its first 12 characters, so the device keeps at most
        // 12.
        assertEquals("Alice's phon", await(whiteList.pairedPhone(1)).getName());

        // The same call with the same argument, run twice: after the first no phone is primary,
        // after the second the paired phone is primary again, as the assertions expect.
        whiteList.makePhonePrimary(2).await();
        assertFalse(whiteList.pairedPhones().toBlocking().value().hasPrimaryDevice());
        whiteList.makePhonePrimary(2).await();
        TrustedDevices phones = whiteList.pairedPhones().toBlocking().value();
        assertEquals("Alice's phon", phones.getPrimary().get().getName());

        // Deleting the only paired phone leaves the list empty.
        whiteList.deletePhone(1).await();
        assertTrue(whiteList.pairedPhones().toBlocking().value().isEmpty());
    }

    @Test
    public void d2dCommandsChangeTheVehicleAndStatusReadsThemBack() {
        D2dOperations d2d = pairedConnection().d2d();
        assertTrue(await(d2d.sendControlMessage(D2DControlMessageType.FN_UNLOCK_ALL_REM1_ON)));
        assertTrue(await(d2d.sendControlMessage(D2DControlMessageType.FN_START_REM)));
        assertFalse(device.isLocked());
        assertTrue(device.isEngineRunning());

        ExtendedStatus status = await(d2d.requestExtendedStatus()).get();
        assertFalse(status.isLocked());
        assertTrue(status.isRemoteStarterRunning());
        assertTrue(status.hasEngineStateChanged());
        // After a remote start the run time reads 15 minutes; after FN_STOP_REM it reads 0 and the
        // starter no longer runs.
        assertEquals(Integer.valueOf(15), await(d2d.requestEngineRunTimeInMinutes()).get());

        await(d2d.sendControlMessage(D2DControlMessageType.FN_STOP_REM));
        assertEquals(Integer.valueOf(0), await(d2d.requestEngineRunTimeInMinutes()).get());
        assertFalse(await(d2d.requestExtendedStatus()).get().isRemoteStarterRunning());
    }

    @Test
    public void broadcastEventsAreStreamedAndReadBack() {
        NgmmDeviceConnection connection = pairedConnection();
        TestSubscriber<D2DMessage<?>> live = new TestSubscriber<>();
        // Subscribed before the lock command so that the status broadcast it causes is caught
        // live.
        connection.broadcast().d2dMessages().subscribe(live);
        await(connection.d2d().sendControlMessage(D2DControlMessageType.FN_LOCK_REM1_ON));
        live.awaitValueCount(1, 5, TimeUnit.SECONDS);
        assertTrue(((ExtendedStatus) live.getOnNextEvents().get(0).getPayload()).isLocked());
        live.unsubscribe();

        // readEvents takes a starting sequence number: from 0 it returns the one event with next
        // number 1, and from 1 nothing.
        BroadcastEvents events = await(connection.broadcast().readEvents(0));
        assertEquals(1, events.size());
        assertEquals(1, events.getNextSequenceNumber());
        BroadcastEvent event = events.iterator().next();
        assertEquals(Protocol.D2D, event.getProtocol());
        assertTrue(((ExtendedStatus) await(connection.broadcast().readD2DEvents(0)).getPayload()).isLocked());
        assertTrue(await(connection.broadcast().readEvents(1)).isEmpty());
    }

    @Test
    public void anInputStatusEventIsReadBackAsTheZonesItReports() {
        NgmmDeviceConnection connection = pairedConnection();
        // SET_STATUS: trunk and hood supported, trunk open
        device.broadcast(Protocol.D2D.getId(), new byte[]{(byte) 0xFE, 0x0C, 0x04});
        InputStatus status = (InputStatus) await(connection.broadcast().readD2DEvents(0)).getPayload();
        assertTrue(status.isTrunkSupported());
        assertTrue(status.isTrunkOpen());
        assertFalse(status.isHoodOpen());
    }

    @Test
    public void firmwareIsFlashedLineByLine() {
        List<String> lines = Arrays.asList(":020000040000FA", ":10000000000102030405060708090A0B0C0D0E0F78", ":00000001FF");
        // The three hex-file lines are sent joined by CRLF; toList collects every progress event
        // until the flash completes.
        List<FlashFirmwareProgressEvent> events = connect().firmware()
                .flash(new FirmwareBlob(String.join("\r\n", lines)), 30, TimeUnit.SECONDS)
                .timeout(30, TimeUnit.SECONDS).toList().toBlocking().single();
        assertNull(events.get(events.size() - 1));
        assertEquals(3, events.get(0).getCurrentChunk());
        assertEquals(lines, device.getFirmwareLines());
    }

    @Test
    public void nvfsReadsWritesDeletesAndDumps() {
        NvfsOperations nvfs = connect().nvfs();
        byte[] features = new byte[45];
        Arrays.fill(features, (byte) 0xAA);
        // A 45-byte value is written and read back unchanged.
        await(nvfs.write(NvfsVariable.ANALOG_FEATURES, features));
        assertArrayEquals(features, await(nvfs.read(NvfsVariable.ANALOG_FEATURES)));
        assertArrayEquals("HW1234567".getBytes(), await(nvfs.read(NvfsVariable.HARDWARE_ID)));

        // The hardware id is read-only: writing it must fail, and reading a deleted variable fails
        // too.
        expectError(nvfs.write(NvfsVariable.HARDWARE_ID, (byte) 1));
        await(nvfs.delete(NvfsVariable.ANALOG_FEATURES.getInternalName()));
        expectError(nvfs.read(NvfsVariable.ANALOG_FEATURES));

        // The dump reflects the deletion above and carries the firmware name.
        NvfsDumpResult dump = await(nvfs.dump());
        assertEquals("HW1234567", dump.getVariableAsString(NvfsVariable.HARDWARE_ID));
        assertFalse(dump.hasVariable(NvfsVariable.ANALOG_FEATURES));
        assertEquals("NGMM", dump.getFirmwareName());
    }

    @Test
    public void aValueEndingInTheEscapeByteIsWrittenAndReadBack() {
        NvfsOperations nvfs = connect().nvfs();
        // The last byte equals the framing's escape byte, and the value must still round-trip
        // unchanged.
        byte[] features = {0x01, (byte) 0xCC};
        await(nvfs.write(NvfsVariable.ANALOG_FEATURES, features));
        assertArrayEquals(features, await(nvfs.read(NvfsVariable.ANALOG_FEATURES)));
    }

    @Test
    public void busScanFindsSensorsWhoseChannelsAreReadAndSet() {
        // The peripheral at address 0x21 offers two channels, SHOCK and TILT; channel index 1
        // below is TILT, the second.
        device.addPeripheral((byte) 0x21, "DEI-NGSS-0000001", "SHOCK", "TILT");
        SensorOperations sensors = connect().sensors();
        Peripheral shockSensor = await(sensors.findShockSensorPeripherals());
        assertEquals(0x21, shockSensor.getAddressId().getValue());

        SensorChannel tilt = await(sensors.getChannel(shockSensor, (byte) 1));
        assertEquals("TILT", tilt.getName());
        // setValue returns the value the device now holds, which a later getValue reads back; the
        // report mode round-trips the same way.
        assertEquals(Byte.valueOf((byte) 7), await(sensors.setValue(shockSensor, tilt, (byte) 7)));
        assertEquals(Byte.valueOf((byte) 7), await(sensors.getValue(shockSensor, tilt)));
        SensorReportMode mode = SensorReportMode.from((byte) 0x05);
        assertEquals(mode, await(sensors.setReportMode(shockSensor, tilt, mode)).getReportMode());
        assertEquals(mode, await(sensors.getReportMode(shockSensor, tilt)));
    }

    @Test
    public void utilitiesPingReadTheKitIdAndHardReset() {
        UtilityOperations utilities = connect().utilities();
        assertTrue(await(utilities.ping()));
        assertArrayEquals(new byte[]{0x00, 0x12, (byte) 0xD6, (byte) 0x87}, await(utilities.xpressKitId()).get());
        assertTrue(await(utilities.hardReset()));
        assertEquals(1, device.getHardResetCount());
    }

    @Test
    public void aMachineTheDeviceNeverAnswersEndsWithTimeoutException() {
        TestSubscriber<byte[]> subscriber = new TestSubscriber<>();
        // The state machine runs directly on the raw RxBleConnection with a 300 ms timeout; the
        // subscriber waits up to 5 s for it to end in a TimeoutException.
        Observable.create(new NvfsTrustStateMachine(connect().getRxBleConnection(), 300, TimeUnit.MILLISECONDS))
                .subscribe(subscriber);
        subscriber.awaitTerminalEvent(5, TimeUnit.SECONDS);
        subscriber.assertError(TimeoutException.class);
    }

    /**
     * Pairs PHONE on a fresh connection and returns that connection for the test's further
     * operations.
     */
    private NgmmDeviceConnection pairedConnection() {
        NgmmDeviceConnection connection = connect();
        await(connection.security().pair(PHONE));
        return connection;
    }

    private NgmmDeviceConnection connect() {
        // distinctMacAddress is passed to the scan; the first result found is used.
        NgmmDeviceScanner.Result found = await(new NgmmDeviceScanner(client).scan(NgmmDeviceScanner::distinctMacAddress));
        assertEquals(device.isPairingAllowed(), found.isPairingAllowed());
        RxBleDevice bleDevice = found.getBleDevice();
        // The ReplaySubject keeps the emitted connection, so await() gets it even though it
        // subscribes after establishConnection has started.
        ReplaySubject<RxBleConnection> connection = ReplaySubject.create();
        link = bleDevice.establishConnection(false).subscribe(connection::onNext, connection::onError);
        return new NgmmDeviceConnection(RuntimeEnvironment.getApplication(), bleDevice, await(connection));
    }

    private static <T> T await(Observable<T> observable) {
        // Blocks for the first item; an error is rethrown, an empty completion throws, and nothing
        // within 20 s throws a timeout.
        return observable.timeout(20, TimeUnit.SECONDS).toBlocking().first();
    }

    /**
     * Fails when the observable completes, with or without items; fail() throws an AssertionError,
     * which the catch below, for RuntimeException only, does not swallow.
     */
    private static void expectError(Observable<?> observable) {
        try {
            observable.timeout(20, TimeUnit.SECONDS).toBlocking().lastOrDefault(null);
            fail("the device accepted it");
        } catch (RuntimeException expected) {
            // refused by the device
        }
    }
}
