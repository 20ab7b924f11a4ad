package com.melrotro.viper.utils.error;

import android.support.annotation.NonNull;

import timber.log.Timber;

/**
 * Logs errors through Timber, tagged with the caller's simple name. Exceptions are built only to
 * be logged; none are thrown from here.
 */
@SuppressWarnings("unused")
public final class ErrorReporter {

    /**
     * Reports a {@link IllegalArgumentException exception} and logs it with {@link Timber#e(Throwable, String, Object...)}.
     *
     * @param caller class that is reporting the exception.
     * @param message message describing the exception.
     * @param args any vararg arguments to for the message.
     */
    public static void illegalArgument(@NonNull Class<?> caller, @NonNull String message, Object... args) {

        reportError(IllegalArgumentException::new, caller, message, args);
    }

    /**
     * Reports a {@link IllegalStateException exception} and logs it with {@link Timber#e(Throwable, String, Object...)}.
     *
     * @param caller class that is reporting the exception.
     * @param message message describing the exception.
     * @param args any vararg arguments to for the message.
     */
    public static void illegalState(@NonNull Class<?> caller, @NonNull String message, Object... args) {

        reportError(IllegalStateException::new, caller, message, args);
    }

    /**
     * Generic exception reporter to use when an exception is caught and so useful
     * information is available from it.
     *
     * @param caller class that is reporting the exception.
     * @param exception the exception
     * @param message message describing the exception.
     * @param args any vararg arguments to for the message.
     */
    public static void reportError(@NonNull Class<?> caller, @NonNull Throwable exception, @NonNull String message, Object... args) {

        // The message is a String.format pattern, so a literal percent sign must be written as %%.
        String formattedMessage = String.format(message, args);

        Timber.tag(caller.getSimpleName()).e(exception, formattedMessage);
    }

    private interface ThrowableFactory {

        Throwable create(String message);
    }

    /**
     * The exception is created only so the log entry carries a stack trace; it is never thrown.
     */
    private static void reportError(@NonNull ThrowableFactory exceptionFactory, @NonNull Class<?> caller, @NonNull String message, Object... args) {

        String formattedMessage = String.format(message, args);

        Throwable e = exceptionFactory.create(formattedMessage);

        Timber.tag(caller.getSimpleName()).e(e, formattedMessage);
    }

    private ErrorReporter() {}
}
