/*
 * Shared base for security handshakes on the NGMM security characteristic, with a fixed 15-second
 * operation timeout. Subscribing runs the subclass's start directly. Each read of a characteristic
 * logs the bytes as hex and sends them to processData, while read errors go to onError. When the
 * base class reports a written packet, the bidirectional security characteristic is read again
 * after the configured delay. Subclasses supply start and processData, and they end the handshake
 * on bad packet sizes through the two length-error helpers.
 */
package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.helper.Delay;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.NgmmStateMachine;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public abstract class AbstractSecurityStateMachine<T, S> extends NgmmStateMachine<T, S> {

    /**
     * Default wait in milliseconds between writing a packet and reading the device's reply, for
     * subclasses to pass in.
     */
    protected static final long DEFAULT_READ_DELAY_IN_MILLISECONDS = 250;

    private static final int TIMEOUT_IN_SECONDS = 15;

    private final long mReadDelay;
    private final TimeUnit mReadDelayUnit;

    protected AbstractSecurityStateMachine(RxBleConnection bleConnection,
                                           long readDelay,
                                           TimeUnit unit) {
        // Every security machine gets the same 15-second operation timeout, and only the read
        // delay is configurable.
        super(bleConnection, TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
        mReadDelay = readDelay;
        mReadDelayUnit = unit;
    }

    @Override
    protected void setUp(Subscriber<? super T> subscriber) {
        start();
    }

    protected void readPacket(UUID characteristicUuid) {
        // Passes the Long.MIN_VALUE and Delay.IMMEDIATE_UNIT pair, so this read takes the same
        // path as a delayed one and createPacketReader decides on it through Delay.isImmediate.
        readPacket(characteristicUuid, Long.MIN_VALUE, Delay.IMMEDIATE_UNIT);
    }

    protected void readPacket(UUID characteristicUuid, long readDelay, TimeUnit unit) {
        createPacketReader(characteristicUuid, readDelay, unit)
                .subscribe(this::processData, this::onError);
    }

    private Observable<byte[]> createPacketReader(
            final UUID characteristicUuid, long readDelay, TimeUnit unit) {
        Observable<byte[]> observable = getBleConnection().readCharacteristic(characteristicUuid)
                .doOnNext(bytes -> timber().d(
                        "Read [%s] from characteristic [%s].", Bytes.bytesToHex(bytes), characteristicUuid));

        // With a non-immediate delay, flatMap subscribes to the read only when the one-shot timer
        // emits, so the characteristic is not read before the delay has elapsed.
        if (Delay.isImmediate(readDelay, unit)) {
            return observable;
        }

        return Observable
                .timer(readDelay, unit)
                .flatMap(ignored -> observable);
    }

    @Override
    protected void onPacketWritten() {
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, mReadDelay, mReadDelayUnit);
    }

    /**
     * Locale.US keeps the %d formatting the same whatever the device locale. A call of ("16 or 8",
     * 3) produces "[16 or 8 byte(s)], got [3 byte(s)]".
     */
    protected void finishWithUnexpectedPacketLengthError(String validPacketLengths, int packetLength) {
        finishWithError(String.format(Locale.US, "Expecting security packet to have [%s byte(s)], got [%d byte(s)].",
                validPacketLengths, packetLength));
    }

    protected void finishWithUnhandledPacketLengthError(int packetLength) {
        finishWithError("Length [%d] was not handled, this should never happen.", packetLength);
    }

}
