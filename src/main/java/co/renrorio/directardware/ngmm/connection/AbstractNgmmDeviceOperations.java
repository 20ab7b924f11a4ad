package co.renrorio.directardware.ngmm.connection;

import android.content.Context;
import android.support.annotation.Nullable;

import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Base class to provide protected utilities to connected NGMM devices operations.
 *
 */
public abstract class AbstractNgmmDeviceOperations {
    protected static final long DEFAULT_TIMEOUT_IN_SECONDS = 10;
    private final RxBleDevice mDevice;
    private final RxBleConnection mConnection;
    private final Context mContext;
    private final Scheduler mTimeoutScheduler;

    protected AbstractNgmmDeviceOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        this(context, device, connection, null);
    }

    protected AbstractNgmmDeviceOperations(Context context, RxBleDevice device, RxBleConnection connection, @Nullable Scheduler scheduler) {
        mContext = context;
        mDevice = device;
        mConnection = connection;
        // A null scheduler falls back to the computation scheduler.
        mTimeoutScheduler = scheduler == null ? Schedulers.computation() : scheduler;
    }

    /**
     * Returns true only when every value equals unsupportedValue. An empty array gives true.
     */
    protected boolean isUnsupported(byte[] values, byte unsupportedValue) {
        for (byte value : values) {
            if (!isUnsupported(value, unsupportedValue)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Works the same way for lists. A null element throws NullPointerException when it is unboxed
     * to byte.
     */
    protected boolean isUnsupported(List<Byte> values, byte unsupportedValue) {
        for (byte value : values) {
            if (!isUnsupported(value, unsupportedValue)) {
                return false;
            }
        }

        return true;
    }

    protected Context getContext() {
        return mContext;
    }

    protected RxBleDevice getDevice() {
        return mDevice;
    }

    protected RxBleConnection getConnection() {
        return mConnection;
    }

    protected Scheduler getTimeoutScheduler() {
        return mTimeoutScheduler;
    }

    /**
     * Wraps the state machine into an {@link Observable}.
     *
     * @param machine The machine to convert to an observable.
     * @return The observable running the state machine when subscribed.
     */
    protected <T> Observable<T> toObservable(final NgmmStateMachine<T, ?> machine) {
        // Nothing runs until subscription, and only the machine's own timeout applies.
        return Observable.create(machine);
    }

    /**
     * Wraps the state machine into an {@link Observable} with a timeout. A timeout is
     * reported as a {@link NgmmStateMachineTimeoutException}.
     *
     * @param machine The machine to convert to an observable.
     * @param timeout The timeout.
     * @param unit The time unit.
     * @return The observable running the state machine when subscribed.
     */
    protected <T> Observable<T> toObservable(final NgmmStateMachine<T, ?> machine, long timeout, TimeUnit unit) {
        // This timeout runs in addition to the machine's own timeout. Only a TimeoutException is
        // converted into NgmmStateMachineTimeoutException; every other error is passed on as it
        // is.
        return Observable
            .create(machine)
            .timeout(timeout,
                     unit,
                     mTimeoutScheduler)
            .onErrorResumeNext(throwable -> {
                if (throwable instanceof TimeoutException) {
                    return Observable.error(new NgmmStateMachineTimeoutException(
                        timeout,
                        unit));
                }

                return Observable.error(throwable);
            });
    }

    /**
     * Check if the current value from the packet is unsupported, comparing both values
     * as unsigned bytes.
     *
     * @param value The value to check if supported or not.
     * @param unsupportedValue The value meaning unsupported.
     * @return True if unsupported, false otherwise.
     */
    protected boolean isUnsupported(final byte value, final byte unsupportedValue) {
        // Both values are compared as 0 to 255. For example, (byte) 0xFF compares as 255 on both
        // sides.
        return (value & 0xff) == (unsupportedValue & 0xff);
    }
}
