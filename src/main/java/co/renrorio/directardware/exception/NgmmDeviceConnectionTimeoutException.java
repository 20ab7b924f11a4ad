/*
 * Thrown when a connection to the device cannot be made within a time limit; it keeps the timeout
 * and unit so callers can read them without parsing the message.
 */
package co.renrorio.directardware.exception;

import java.util.concurrent.TimeUnit;

public class NgmmDeviceConnectionTimeoutException extends NgmmDeviceException {

    private long mTimeout;

    private TimeUnit mTimeUnit;

    public NgmmDeviceConnectionTimeoutException(long pTimeout, TimeUnit pTimeUnit) {
        // For example 30 and SECONDS produce the message "Could not establish connection to device
        // within [30 SECONDS]".
        super(DirectedErrorCodes.NGMM_DEVICE_CONNECTION_TIMEOUT,
                "Could not establish connection to device within [%d %s]",
                pTimeout, pTimeUnit);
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
