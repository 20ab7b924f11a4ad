package com.melrotro.viper.utils;

import android.os.Looper;

/**
 * Guards for code that must run on, or off, the main thread.
 */
public final class LooperUtils {

    private LooperUtils() {

    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void checkMainThread() {
        Preconditions.checkState(isMainThread(), "Must be called on the main thread.");
    }

    public static void checkNotMainThread() {
        Preconditions.checkState(!isMainThread(), "Must not be called on the main thread.");
    }
}
