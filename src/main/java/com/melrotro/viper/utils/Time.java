/*
 * Converts a duration between TimeUnit scales, passing the unit through Preconditions.checkNotNull
 * with a message before converting.
 */
package com.melrotro.viper.utils;

import java.util.concurrent.TimeUnit;

public final class Time {

    private Time() {

    }

    public static long toMinutes(long time, TimeUnit timeUnit) {
        // TimeUnit conversion truncates toward zero, so 90 seconds gives 1 minute, and it
        // saturates at Long.MAX_VALUE or Long.MIN_VALUE on overflow.
        return Preconditions.checkNotNull(timeUnit, "Unit must be set.").toMinutes(time);
    }

    public static long toSeconds(long time, TimeUnit timeUnit) {
        return Preconditions.checkNotNull(timeUnit, "Unit must be set.").toSeconds(time);
    }

    public static long toMilliseconds(long time, TimeUnit timeUnit) {
        return Preconditions.checkNotNull(timeUnit, "Unit must be set.").toMillis(time);
    }
}
