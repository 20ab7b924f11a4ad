/*
 * Parses text to a Double, logging the given message and returning null when the text is not a
 * number.
 */
package com.melrotro.viper.utils;

import timber.log.Timber;

public final class Parsers {
    public static Double parseDouble(String target, String message) {
        try {
            return Double.parseDouble(target);
        } catch (NumberFormatException e) {
            Timber.e(e, message);
            return null;
        }
    }

    private Parsers() {

    }
}
