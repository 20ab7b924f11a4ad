package co.renrorio.directardware.helper;

import java.util.concurrent.TimeUnit;

/**
 * Utils for defining timeout or delay period
 *
 */
public final class Timeout {

    /**
     * "Infinite" means Long.MAX_VALUE together with a null unit. MAX_VALUE paired with any real
     * unit is not infinite.
     */
    public static final long INFINITE = Long.MAX_VALUE;
    public static final TimeUnit INFINITE_UNIT = null;

    /**
     * Check if the specified time out represent a never ending time out
     * @param timeout The time out
     * @return Whether this time out is infinite or not
     */
    public static boolean isInfinite(final long timeout) {
        // Always compares against the null unit, so this is true only for INFINITE itself.
        return isInfinite(timeout, INFINITE_UNIT);
    }

    /**
     * Check if the specified time out represent a never ending time out
     * @param timeout The time out duration
     * @param unit The time out time unit
     * @return Whether this time out is infinite or not
     */
    public static boolean isInfinite(final long timeout, final TimeUnit unit) {
        return timeout == INFINITE && unit == INFINITE_UNIT;
    }

    private Timeout() {
    }
}
