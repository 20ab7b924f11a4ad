package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.ngmm.bus.ScanPeripheralStateMachine;
import co.renrorio.directardware.ngmm.sensor.SensorGetChannelStateMachine;
import co.renrorio.directardware.ngmm.sensor.SensorGetReportModeStateMachine;
import co.renrorio.directardware.ngmm.sensor.SensorGetValueStateMachine;
import co.renrorio.directardware.ngmm.sensor.SensorSetReportModeResponse;
import co.renrorio.directardware.ngmm.sensor.SensorSetReportModeStateMachine;
import co.renrorio.directardware.ngmm.sensor.SensorSetValueStateMachine;
import co.renrorio.directardware.protocol.bus.Peripheral;
import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.SensorReportMode;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Gathers the state machine used to interact with one device sensor (BUS API).
 */
public class SensorOperations extends AbstractNgmmDeviceOperations {

    /**
     * Each getter below gives its state machine a fixed 10 second timeout.
     */
    SensorOperations(final Context context,
                     final RxBleDevice device,
                     final RxBleConnection connection) {
        super(context, device, connection);
    }

    /**
     * Execute the "get channel" state machine and return its Observable.
     */
    public Observable<SensorChannel> getChannel(final Peripheral peripheral, final byte index) {
        // index is passed to the state machine unchanged; no range is checked here.
        return toObservable(new SensorGetChannelStateMachine(peripheral, index, getConnection(), DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS));
    }

    /**
     * Execute the "get report mode" state machine and return its Observable.
     */
    public Observable<SensorReportMode> getReportMode(final Peripheral peripheral, final SensorChannel channel) {
        return toObservable(new SensorGetReportModeStateMachine(peripheral, channel, getConnection(), DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS));
    }

    /**
     * Execute the "get value" state machine and return its Observable.
     */
    public Observable<Byte> getValue(final Peripheral peripheral, final SensorChannel channel) {
        return toObservable(new SensorGetValueStateMachine(peripheral, channel, getConnection(), DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS));
    }

    /**
     * Execute the "set report mode" state machine and return its Observable.
     */
    public Observable<SensorSetReportModeResponse> setReportMode(final Peripheral peripheral, final SensorChannel channel, final SensorReportMode reportMode) {
        return toObservable(new SensorSetReportModeStateMachine(peripheral, channel, reportMode, getConnection(), DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS));
    }

    /**
     * Execute the "set value" state machine and return its Observable.
     */
    public Observable<Byte> setValue(final Peripheral peripheral, final SensorChannel channel, final byte value) {
        return toObservable(new SensorSetValueStateMachine(peripheral, channel, value, getConnection(), DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS));
    }

    /**
     * @return a {@link Peripheral} Observable to allow detection of each {@link co.renrorio.directardware.protocol.bus.Peripheral} hosted by the connected device.
     */
    public Observable<Peripheral> scan() {
        // The scan state machine emits batches of peripherals. concatMap flattens each batch in
        // arrival order, one peripheral at a time.
        return toObservable(new ScanPeripheralStateMachine(getConnection())).concatMap(Observable::from);
    }

    /**
     * @return a Observable to retrieve only {@link Peripheral}s identified as ShockSensor
     */
    public Observable<Peripheral> findShockSensorPeripherals() {
        // Filtering does not stop the scan. Every peripheral is still read, and only matches are
        // passed on.
        return scan().filter(this::isShockSensorPeripheral);
    }

    /**
     * Perform a super simple check of the UUID
     */
    private boolean isShockSensorPeripheral(final Peripheral peripheral) {
        // Case-sensitive substring match anywhere in the UUID string, so any UUID containing
        // "DEI-NGSS" passes.
        return peripheral.getUuidAsString().contains("DEI-NGSS");
    }
}
