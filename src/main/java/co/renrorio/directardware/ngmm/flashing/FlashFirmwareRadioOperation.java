/*
 * Uploads firmware lines over BLE as a custom radio operation and emits a progress event after
 * each line. Lines starting with ':' are written one at a time, in order. Each is turned into a
 * FlashWriteChunkRequest payload and split into batches no larger than the connection's maximum
 * batch size. A batch is written without response, and the next one starts only after the GATT
 * write callback for this characteristic arrives. Each wait times out after five seconds. The work
 * runs either on the main thread or on a dedicated single thread; the dedicated executor is shut
 * down when the subscriber unsubscribes.
 */
package co.renrorio.directardware.ngmm.flashing;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;
import android.support.annotation.NonNull;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.polidea.rxandroidble.RxBleRadioOperationCustom;
import com.polidea.rxandroidble.exceptions.BleGattCallbackTimeoutException;
import com.polidea.rxandroidble.exceptions.BleGattCannotStartException;
import com.polidea.rxandroidble.exceptions.BleGattOperationType;
import com.polidea.rxandroidble.internal.connection.RxBleGattCallback;
import com.polidea.rxandroidble.internal.util.ByteAssociation;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Emitter;
import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FlashFirmwareRadioOperation implements RxBleRadioOperationCustom<FlashFirmwareProgressEvent> {

    private static final int SINGLE_BATCH_TIMEOUT_IN_SECONDS = 5;
    private static final String COLON = ":";

    private final BluetoothGattCharacteristic mCharacteristic;
    private final FirmwareBlob mFirmwareBlob;

    public FlashFirmwareRadioOperation(BluetoothGattCharacteristic characteristic, FirmwareBlob firmwareBlob) {
        mCharacteristic = characteristic;
        mFirmwareBlob = firmwareBlob;
    }

    @NonNull
    @Override
    public Observable<FlashFirmwareProgressEvent> asObservable(BluetoothGatt bluetoothGatt,
                                                               RxBleGattCallback rxBleGattCallback,
                                                               Scheduler scheduler) throws Throwable {
        // A new Worker, with its own progress counter and batch buffer, is created every time the
        // operation is run.
        return new Worker(bluetoothGatt, rxBleGattCallback, NgmmDeviceConnection.MAX_BATCH_SIZE_IN_BYTES).asObservable();
    }

    private static boolean mustUseMainThreadScheduler() {
        // This is true only on Samsung devices running API level 18 (JELLY_BEAN_MR2).
        return isSamsungPhone() && isPhoneOsVersionJellyBeanMr2();
    }

    private static boolean isPhoneOsVersionJellyBeanMr2() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    private static boolean isSamsungPhone() {
        // The comparison ignores case and surrounding whitespace in the manufacturer string.
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER.trim());
    }

    /**
     * Holds the state for a single run: the GATT handles, the reusable full-size batch array, the
     * progress counter and the executor, if one was created.
     */
    private final class Worker {

        private final BluetoothGatt mBluetoothGatt;
        private final RxBleGattCallback mGattCallback;
        private final int mBatchSize;
        /**
         * This array is reused for every full-size batch. Only the final, shorter batch of a line
         * gets a fresh array.
         */
        private final byte[] mFullBatchBuffer;
        /**
         * This observable is switched to when a batch's write callback does not arrive in time,
         * turning the timeout into a BleGattCallbackTimeoutException.
         */
        private final Observable<ByteAssociation<UUID>> mTimeoutObservable;

        private FlashFirmwareProgressEvent mProgressEvent;
        private ExecutorService mExecutor;

        private Worker(BluetoothGatt bluetoothGatt, RxBleGattCallback gattCallback, int batchSize) {
            mBluetoothGatt = bluetoothGatt;
            mGattCallback = gattCallback;
            mBatchSize = batchSize;
            mFullBatchBuffer = new byte[mBatchSize];
            mTimeoutObservable = Observable
                    .error(new BleGattCallbackTimeoutException(bluetoothGatt, BleGattOperationType.CHARACTERISTIC_WRITE));
            // The total is the blob's non-empty line count.
            mProgressEvent = new FlashFirmwareProgressEvent(0, mFirmwareBlob.getLineCount());
        }

        public Observable<FlashFirmwareProgressEvent> asObservable() {
            // concatMap subscribes to the next line's write only after the previous line
            // completes, which keeps the lines strictly ordered and non-overlapping. The progress
            // event is incremented and emitted only after a line's write completes.
            return Observable
                    .from(mFirmwareBlob.getLines())
                    .filter(this::isValidLine)
                    .concatMap(line -> writeLine(line)
                            .andThen(Observable.fromCallable(() -> {
                                mProgressEvent.incrementCurrentChunk();
                                Timber.v("Wrote one firmware line, notifying firmware flashing progress [%s].", mProgressEvent);
                                return mProgressEvent;
                            })))
                    .subscribeOn(getOperationScheduler())
                    .doOnUnsubscribe(() -> {
                        if (mExecutor != null) {
                            mExecutor.shutdown();
                        }
                    });
        }

        private Scheduler getOperationScheduler() {
            if (mustUseMainThreadScheduler()) {
                Timber.i("The flash firmware operation will run on main thread.");
                return AndroidSchedulers.mainThread();
            }

            // The thread is named "flash-firmware" and runs at maximum priority.
            ThreadFactory threadFactory = new ThreadFactoryBuilder()
                    .setNameFormat("flash-firmware")
                    .setPriority(Thread.MAX_PRIORITY)
                    .build();

            Timber.i("The flash firmware operation will run on a dedicated thread.");

            // The executor is stored so that unsubscribing can shut it down.
            mExecutor = Executors.newSingleThreadExecutor(threadFactory);
            return Schedulers.from(mExecutor);
        }

        private boolean isValidLine(String line) {
            // Only lines starting with ':' are written. Everything else is skipped without being
            // counted as progress.
            return line.startsWith(COLON);
        }

        private Completable writeLine(String line) {
            // The whole line is encoded up front. The buffer's position then tracks how much of it
            // has been sent across the repeated batch writes.
            ByteBuffer byteBuffer = ByteBuffer.wrap(new FlashWriteChunkRequest(line).getPacket().getPayload());

            // Each subscription writes the next batch and completes on the first matching write
            // callback. repeatWhen then resubscribes while bytes remain. For example, with a batch
            // size of 20, a 45-byte payload goes out as 20, 20 and 5 bytes, with three waits for a
            // callback.
            return writeBatchAndObserve(byteBuffer)
                    .takeFirst(this::matchingCharacteristicWriteResponse)
                    .timeout(SINGLE_BATCH_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, mTimeoutObservable)
                    .repeatWhen(bufferIsNotEmptyAndOperationHasBeenAcknowledged(byteBuffer))
                    .toCompletable();
        }

        @NonNull
        private Observable<ByteAssociation<UUID>> writeBatchAndObserve(ByteBuffer byteBuffer) {
            return Observable.create(emitter -> {
                        // Listening for write callbacks starts before the write is issued, so a
                        // fast callback is not missed. Cancelling the emitter ends that listening.
                        emitter.setCancellation(mGattCallback.getOnCharacteristicWrite().subscribe(emitter)::unsubscribe);

                        try {
                            writeData(getNextBatch(byteBuffer));
                        } catch (Throwable t) {
                            emitter.onError(t);
                        }
                    },
                    Emitter.BackpressureMode.BUFFER);
        }

        private byte[] getNextBatch(ByteBuffer byteBuffer) {
            // The batch is the smaller of the remaining bytes and the batch size. ByteBuffer.get
            // fills the whole array and advances the position by its length.
            byte[] batch = pickBatchHolderArray(Math.min(byteBuffer.remaining(), mBatchSize));
            byteBuffer.get(batch);
            return batch;
        }

        private byte[] pickBatchHolderArray(int batchSize) {
            // The array's length must equal the number of bytes to read, because get(byte[]) reads
            // exactly that many. So a final partial batch needs its own array.
            if (batchSize == mBatchSize) {
                return mFullBatchBuffer;
            } else {
                return new byte[batchSize];
            }
        }

        private void writeData(byte[] data) {
            mCharacteristic.setValue(data);
            // The write type is set on every write, right before the write call.
            mCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            // A false return means the write could not be started. The exception is caught in
            // writeBatchAndObserve and sent as an error.
            if (!mBluetoothGatt.writeCharacteristic(mCharacteristic)) {
                throw new BleGattCannotStartException(mBluetoothGatt, BleGattOperationType.CHARACTERISTIC_WRITE);
            }
        }

        private boolean matchingCharacteristicWriteResponse(ByteAssociation<UUID> uuidByteAssociation) {
            // Only callbacks for this characteristic's UUID count as the acknowledgement of a
            // batch.
            return uuidByteAssociation.first.equals(mCharacteristic.getUuid());
        }

        private Func1<Observable<? extends Void>, Observable<?>> bufferIsNotEmptyAndOperationHasBeenAcknowledged(ByteBuffer byteBuffer) {
            // Each completed batch is mapped to whether bytes remain. takeWhile ends the
            // notification stream once the buffer is empty, which lets the repeated observable and
            // the line's Completable complete.
            return observable -> observable
                    .map(bufferIsNotEmpty(byteBuffer))
                    .takeWhile(bufferIsNotEmpty(byteBuffer));
        }

        @NonNull
        private Func1<Object, Boolean> bufferIsNotEmpty(ByteBuffer byteBuffer) {
            // The argument is ignored, and the result depends only on the buffer's state.
            return b -> byteBuffer.hasRemaining();
        }
    }
}
