package com.melrotro.viper.utils;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Null-safe calls on values that may not be set yet.
 */
public final class Functions2 {

    private Functions2() {

    }

    /**
     * Runs the action only when the value is set.
     */
    public static <T> void doWhenSet(T value, Action1<T> action) {
        if (value != null) {
            action.call(value);
        }
    }

    /**
     * Maps the value when it is set, else returns the default.
     */
    public static <T, R> R returnWhenSet(T value, Func1<T, R> function, R defaultValue) {
        return value != null ? function.call(value) : defaultValue;
    }
}
