package co.renrorio.directardware.ngmm;

import android.bluetooth.BluetoothGattCharacteristic;

import co.renrorio.directardware.exception.NgmmDeviceInternalTimeoutException;
import co.renrorio.directardware.exception.NgmmDeviceStateMachineException;
import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.helper.Timeout;
import co.renrorio.directardware.ngmm.connection.NgmmPacketWriter;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

/**
 * Base of every exchange with a connected NGMM device, run by subscribing to
 * {@code Observable.create(machine)}.
 * <p>
 * A run listens to the notifications of {@link NgmmCharacteristics#ACK_FROM},
 * {@link NgmmCharacteristics#CONTROL_FROM} and {@link NgmmCharacteristics#DATA_FROM}, then calls
 * {@link #start()}. Notification chunks are collected until they form a complete
 * {@link XklPacket}, which goes to {@link #processPacket(XklPacketDecoder)}. States only move
 * forward, in the order given to {@link #states(Object[])}; a step back finishes the machine with
 * an error. The machine's own timeout reaches {@link #finishWithError(Throwable)} as a
 * {@link TimeoutException}.
 *
 * @param <T> The type of the result and of the events emitted.
 * @param <S> The type of the states.
 */
public abstract class NgmmStateMachine<T, S> implements Observable.OnSubscribe<T> {

    private final RxBleConnection mBleConnection;
    private final long mTimeout;
    private final TimeUnit mTimeoutUnit;
    private final ByteArrayOutputStream mAccumulatedBuffer = new ByteArrayOutputStream();

    private Subscriber<? super T> mSubscriber;
    private CompositeSubscription mSubscriptions;
    private List<S> mStates;
    private S mCurrentState;
    private boolean mFinished;
    private boolean mTornDown;

    /**
     * A machine without timeout, which runs until it finishes or its subscriber leaves.
     */
    protected NgmmStateMachine(RxBleConnection bleConnection) {
        this(bleConnection, Timeout.INFINITE, Timeout.INFINITE_UNIT);
    }

    protected NgmmStateMachine(RxBleConnection bleConnection, long timeout, TimeUnit timeoutUnit) {
        mBleConnection = bleConnection;
        mTimeout = timeout;
        mTimeoutUnit = timeoutUnit;
    }

    @Override
    public final void call(Subscriber<? super T> subscriber) {
        synchronized (this) {
            mSubscriber = subscriber;
            mSubscriptions = new CompositeSubscription();
            mAccumulatedBuffer.reset();
            mStates = null;
            mCurrentState = null;
            mFinished = false;
            mTornDown = false;
        }
        subscriber.add(Subscriptions.create(this::release));

        if (!Timeout.isInfinite(mTimeout, mTimeoutUnit)) {
            mSubscriptions.add(Observable.timer(mTimeout, mTimeoutUnit).subscribe(ignored -> finishWithError(
                    new TimeoutException(String.format("[%s] did not finish within [%d %s].",
                            getClass().getSimpleName(), mTimeout, mTimeoutUnit)))));
        }

        try {
            setUp(subscriber);
        } catch (Throwable t) {
            finishWithError(t);
        }
    }

    /**
     * Listens to the device notifications, then starts the machine.
     */
    protected void setUp(Subscriber<? super T> subscriber) {
        mSubscriptions.add(Observable
                .zip(mBleConnection.setupNotification(NgmmCharacteristics.ACK_FROM),
                        mBleConnection.setupNotification(NgmmCharacteristics.CONTROL_FROM),
                        mBleConnection.setupNotification(NgmmCharacteristics.DATA_FROM),
                        (ack, control, data) -> Observable.merge(ack, control, data))
                .subscribe(notifications -> {
                    mSubscriptions.add(notifications.subscribe(this::processData, this::onError));
                    start();
                }, this::onError));
    }

    /**
     * Sends the first request. Called once the machine listens to the device.
     */
    protected abstract void start();

    /**
     * Receives each complete packet sent by the device.
     */
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
    }

    /**
     * Receives each notification chunk and passes on the complete packets.
     */
    protected synchronized void processData(byte[] data) {
        if (isFinished()) {
            return;
        }

        mAccumulatedBuffer.write(data, 0, data.length);
        byte[] payload = mAccumulatedBuffer.toByteArray();
        if (!XklPacket.isCompletePacket(payload)) {
            return;
        }
        mAccumulatedBuffer.reset();

        try {
            XklPacketDecoder decoder = XklPacket.decoder(payload);
            if (decoder.peekResponseType() == XklPacketType.NGMM_INTERNAL_TIMEOUT_ERROR) {
                finishWithError(new NgmmDeviceInternalTimeoutException());
                return;
            }
            processPacket(decoder);
        } catch (XklPacketException e) {
            finishWithError(e, "Unable to process packet [%s].", Bytes.bytesToHex(payload));
        }
    }

    /**
     * Called once a packet has been written.
     */
    protected void onPacketWritten() {
    }

    /**
     * Called once when the machine finishes or its subscriber leaves.
     */
    protected void tearDown() {
        mSubscriptions.unsubscribe();
    }

    protected void states(S[] states) {
        mStates = Arrays.asList(states);
        mCurrentState = states[0];
    }

    protected synchronized void transitionTo(S state) {
        if (isFinished()) {
            return;
        }

        if (mStates == null || mStates.indexOf(state) <= mStates.indexOf(mCurrentState)) {
            finishWithError("Invalid transition from state [%s] to state [%s].", mCurrentState, state);
            return;
        }

        timber().v("Transition from state [%s] to state [%s].", mCurrentState, state);
        mCurrentState = state;
    }

    protected S getCurrentState() {
        return mCurrentState;
    }

    protected synchronized boolean isFinished() {
        return mFinished;
    }

    /**
     * Emits an event without finishing the machine.
     */
    protected synchronized void emitEvent(T event) {
        if (!isFinished()) {
            mSubscriber.onNext(event);
        }
    }

    protected void finishWithResult(T result) {
        synchronized (this) {
            if (mFinished) {
                return;
            }
            mFinished = true;
        }
        release();
        mSubscriber.onNext(result);
        mSubscriber.onCompleted();
    }

    protected void finishWithError(Throwable throwable) {
        synchronized (this) {
            if (mFinished) {
                return;
            }
            mFinished = true;
        }
        timber().d(throwable, "Finishing in state [%s] with an error.", mCurrentState);
        release();
        mSubscriber.onError(throwable);
    }

    protected void finishWithError(String message, Object... params) {
        finishWithError(null, message, params);
    }

    protected void finishWithError(Throwable cause, String message, Object... params) {
        finishWithError(new NgmmDeviceStateMachineException(cause, message, params));
    }

    protected void onError(Throwable throwable) {
        finishWithError(throwable);
    }

    /**
     * Writes the packet to {@link NgmmCharacteristics#CONTROL_TO}.
     */
    protected void writePacket(XklPacket packet) {
        timber().d("Writing packet [%s].", packet);
        subscribeToWrite(NgmmPacketWriter.write(mBleConnection, packet.getPayload()));
    }

    protected void writePacket(UUID characteristic, byte[] data) {
        subscribeToWrite(NgmmPacketWriter.write(mBleConnection, characteristic, data));
    }

    protected void writePacket(UUID characteristic, byte[] data, long delay, TimeUnit unit) {
        subscribeToWrite(NgmmPacketWriter.write(mBleConnection, characteristic, data, delay, unit));
    }

    private void subscribeToWrite(Completable write) {
        mSubscriptions.add(write.subscribe(this::onPacketWritten, this::onError));
    }

    protected Observable<BluetoothGattCharacteristic> getWriteCharacteristic() {
        return NgmmPacketWriter.getWriteCharacteristic(mBleConnection);
    }

    protected RxBleConnection getBleConnection() {
        return mBleConnection;
    }

    protected Timber.Tree timber() {
        return Timber.tag(getClass().getSimpleName());
    }

    private void release() {
        synchronized (this) {
            if (mTornDown) {
                return;
            }
            mTornDown = true;
        }
        tearDown();
    }
}
