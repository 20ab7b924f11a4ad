/*
 * Supplies an InputFilter that rejects any inserted text holding a character that is not a letter
 * or digit.
 */
package com.melrotro.viper.utils;

import android.text.InputFilter;

import timber.log.Timber;

public final class TextFilters {

    private TextFilters() {

    }

    public static InputFilter getAlphaNumericFilter() {
        InputFilter filter = (src, start, end, dest, dstart, dend) -> {
            try {
                int i = start;
                while (i < end) {
                    if (!Character.isLetterOrDigit(src.charAt(i))) {
                        // Returning an empty string replaces the whole inserted range with
                        // nothing, so one bad character drops the entire insertion, e.g. a paste
                        // of "ab-1".
                        return "";
                    }
                    i++;
                }
            } catch (Exception e) {
                Timber.e(e, "Exception while we filter the input alphanumeric [%s].", e.getMessage());
            }
            // Null tells the framework to accept the insertion unchanged, which also happens after
            // a logged exception.
            return null;

        };
        return filter;
    }


}
