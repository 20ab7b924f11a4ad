/*
 * Thrown when the state machine gets no reply from the device within a time limit, keeping the
 * timeout and unit for callers.
 */
package co.renrorio.directardware.exception;

import java.util.concurrent.TimeUnit;

public class NgmmStateMachineTimeoutException extends NgmmDeviceStateMachineException {

    private long mTimeout;

    private TimeUnit mTimeUnit;

    public NgmmStateMachineTimeoutException(long pTimeout, TimeUnit pTimeUnit) {
        // Passing name() gives, for 5 and SECONDS, the message "The device did not respond within
        // [5][SECONDS]".
        super(DirectedErrorCodes.NGMM_STATE_MACHINE_TIMEOUT,
                "The device did not respond within [%d][%s]", pTimeout, pTimeUnit.name());
        mTimeout = pTimeout;
        mTimeUnit = pTimeUnit;
    }

    public long getTimeout() {
        return mTimeout;
    }

    public TimeUnit getTimeUnit() {
        return mTimeUnit;
    }
}
