/*
 * Formats dates with two shared patterns built once when the class loads, using the default locale
 * at that moment: 12-hour time with an AM/PM marker, and month/day/four-digit year.
 */
package com.melrotro.viper.application.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    private static final SimpleDateFormat mFormatHour;
    private static final SimpleDateFormat mFormatDate;

    static {
        mFormatHour = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        mFormatDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
    }

    public static String formatDate(final Date date) {
        return mFormatDate.format(date);
    }

    public static String formatHour(final Date date) {
        return mFormatHour.format(date);
    }
}
