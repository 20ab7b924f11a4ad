/*
 * Static helpers that write a byte array to a GATT characteristic over an RxBleConnection and
 * return a Completable. Every write overload ends in the five-argument form. That form resolves
 * the characteristic, chooses a plain write or a batched long write by payload length, and
 * optionally waits on a timer first. Overloads without a delay pass Long.MIN_VALUE and
 * IMMEDIATE_UNIT, which maybeDelay hands to isImmediate to decide whether the timer is skipped.
 * Only the UUID-free overloads target CONTROL_TO with its write type switched to no-response.
 */
package co.renrorio.directardware.ngmm.connection;

import android.bluetooth.BluetoothGattCharacteristic;
import android.support.annotation.NonNull;

import co.renrorio.directardware.ngmm.NgmmCharacteristics;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;

import static android.bluetooth.BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
import static co.renrorio.directardware.helper.Delay.IMMEDIATE_UNIT;
import static co.renrorio.directardware.helper.Delay.isImmediate;
import static co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection.MAX_BATCH_SIZE_IN_BYTES;

public final class NgmmPacketWriter {

    private NgmmPacketWriter() {

    }

    private static Observable<BluetoothGattCharacteristic> getCharacteristic(
            final RxBleConnection connection,
            final UUID characteristic) {
        return connection.getCharacteristic(characteristic);
    }

    /**
     * Switches the emitted CONTROL_TO characteristic object to WRITE_TYPE_NO_RESPONSE as a side
     * effect before it is used for writing.
     */
    public static Observable<BluetoothGattCharacteristic> getWriteCharacteristic(
            final RxBleConnection connection) {
        return getCharacteristic(connection, NgmmCharacteristics.CONTROL_TO)
                .doOnNext(c -> c.setWriteType(WRITE_TYPE_NO_RESPONSE));
    }

    /**
     * Goes through getWriteCharacteristic, so writes without a UUID use the no-response
     * CONTROL_TO. The UUID overloads leave the characteristic's write type as it is.
     */
    public static Completable write(
            final RxBleConnection connection,
            @NonNull final byte[] value) {
        return write(connection, getWriteCharacteristic(connection), value, Long.MIN_VALUE, IMMEDIATE_UNIT);
    }

    public static Completable write(
            final RxBleConnection connection,
            final UUID characteristic,
            @NonNull final byte[] value) {
        return write(connection, getCharacteristic(connection, characteristic), value, Long.MIN_VALUE, IMMEDIATE_UNIT);
    }

    public static Completable write(
            final RxBleConnection connection,
            final UUID characteristic,
            @NonNull final byte[] value,
            long delay,
            final TimeUnit timeUnit) {
        return write(connection, getCharacteristic(connection, characteristic), value, delay, timeUnit);
    }

    public static Completable write(
            final RxBleConnection connection,
            final Observable<BluetoothGattCharacteristic> characteristics,
            @NonNull final byte[] value) {
        return write(connection, characteristics, value, Long.MIN_VALUE, IMMEDIATE_UNIT);
    }

    public static Completable write(
            final RxBleConnection connection,
            final Observable<BluetoothGattCharacteristic> characteristics,
            @NonNull final byte[] value,
            long delay,
            final TimeUnit timeUnit) {
        return maybeDelay(
                delay,
                timeUnit,
                characteristics.flatMap(
                        c -> {
                            // Payloads above 20 bytes go through the long write builder in batches
                            // of at most 20. For example, 45 bytes are sent as 20, 20 and 5.
                            if (value.length > MAX_BATCH_SIZE_IN_BYTES) {
                                return connection.createNewLongWriteBuilder()
                                        .setCharacteristic(c)
                                        .setMaxBatchSize(MAX_BATCH_SIZE_IN_BYTES)
                                        .setBytes(value)
                                        .build();
                            } else {
                                c.setValue(value);
                                return connection.writeCharacteristic(c, value);
                            }
                        }
                )
        ).toCompletable();
    }

    /**
     * When a delay applies, the timer fires once and flatMap only then subscribes to the given
     * observable. This means the characteristic lookup and the write both start after the delay,
     * not before it.
     */
    private static <T> Observable<T> maybeDelay(
            final long delay, final TimeUnit timeUnit, final Observable<T> observable) {
        if (isImmediate(delay, timeUnit)) {
            return observable;
        } else {
            return Observable.timer(delay, timeUnit).flatMap(t -> observable);
        }
    }

}
