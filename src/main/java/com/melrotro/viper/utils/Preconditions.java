/*
 * Static guards that throw NullPointerException, IllegalArgumentException or IllegalStateException
 * with the caller's message when their condition fails, and return normally otherwise.
 */
package com.melrotro.viper.utils;

/**
 * Argument and state checks that fail fast with the given message.
 */
public final class Preconditions {

    private Preconditions() {

    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        // Returning the reference lets a caller check and assign in one expression.
        return reference;
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
