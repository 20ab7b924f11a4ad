package com.melrotro.viper.utils;

import android.support.annotation.Nullable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and hours as the backend and the screens use them. The backend keeps schedule hours
 * ("HH:mm:ss") and dates ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") in UTC, the user's zone on the server
 * side; the phone shows them in its own zone. Zones are fixed offsets taken from the phone's
 * current offset, so no time-zone database is needed.
 */
public final class Dates {

    private static final String CALAMP_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final DateTimeFormatter CALAMP_HOUR_FORMATTER = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final ZoneOffset USER_ZONE = ZoneOffset.UTC;

    private Dates() {

    }

    public static Date getCurrentDateUtc() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime();
    }

    public static String getCurrentTimestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * Now moved by the given number of months (negative for the past), in milliseconds.
     */
    public static long getMonthsFromNowTimestamp(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    public static Date getMonthsAgoFromNowDate(int months) {
        return new Date(getMonthsFromNowTimestamp(-months));
    }

    public static Date addOneSecondToDate(Date date) {
        return new Date(date.getTime() + 1000L);
    }

    /**
     * True when the date lies before the moment that many months ago.
     */
    public static boolean isDateOlderThanANumberOfMonths(int months, Date date) {
        return date.before(getMonthsAgoFromNowDate(months));
    }

    public static boolean isDateOlderThanAYear(Date date) {
        return isDateOlderThanANumberOfMonths(12, date);
    }

    /**
     * Null when either date is missing, else the sign of first compared with second.
     */
    @Nullable
    public static Integer compareDates(@Nullable Date first, @Nullable Date second) {
        if (first == null || second == null) {
            return null;
        }
        return first.compareTo(second);
    }

    /**
     * Compares two UTC date texts in the given pattern. Null when either is missing or unreadable.
     */
    @Nullable
    public static Integer compareStringDates(@Nullable String first, @Nullable String second, String pattern) {
        if (first == null || second == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return compareDates(format.parse(first), format.parse(second));
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getFormattedZonedNow() {
        return formatCalampDate(Calendar.getInstance());
    }

    public static String getZonedOneYearInTheFuture() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        return formatCalampDate(calendar);
    }

    private static String formatCalampDate(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(CALAMP_DATE_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(calendar.getTime());
    }

    /**
     * The current hour in the user's zone, as the backend takes it.
     */
    public static String getCurrentTimeForCalamp() {
        return ZonedDateTime.now(USER_ZONE).format(CALAMP_HOUR_FORMATTER);
    }

    /**
     * A phone-local hour, as picked, in the user's zone: e.g. 08:30 on a phone at UTC-7 gives
     * "15:30:00".
     */
    public static String formatHourForCalamp(int hour, int minute) {
        return convertLocalHourToUserZoned(LocalTime.of(hour, minute));
    }

    /**
     * A phone-local hour kept as it is, "HH:mm", readable by LocalTime.parse.
     */
    public static String formatHourForLocalPhone(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    public static String convertLocalHourToUserZoned(LocalTime localTime) {
        return convertToZonedDateTime(localTime).withZoneSameInstant(USER_ZONE).format(CALAMP_HOUR_FORMATTER);
    }

    /**
     * An hour from the backend, in the user's zone, moved to the phone's zone (today's date).
     */
    public static ZonedDateTime convertFromUserZone(LocalTime userZonedTime) {
        return ZonedDateTime.of(LocalDate.now(USER_ZONE), userZonedTime, USER_ZONE)
                .withZoneSameInstant(phoneZone());
    }

    /**
     * A phone-local hour placed on today's date in the phone's zone.
     */
    public static ZonedDateTime convertToZonedDateTime(LocalTime localTime) {
        ZoneOffset phoneZone = phoneZone();
        return ZonedDateTime.of(LocalDate.now(phoneZone), localTime, phoneZone);
    }

    private static ZoneOffset phoneZone() {
        return ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);
    }

    /**
     * A date and time as the user reads it, in the phone's zone and locale.
     */
    public static String getLocalDateForUser(Date date) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    public static String getFixTime(Date date) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date);
    }

    /**
     * A coordinate with six decimals and a dot whatever the locale, e.g. "33.1554429" gives
     * "33.155443". Text that is not a number is returned as it is, null as "".
     */
    public static String formatCoordinate(@Nullable String coordinate) {
        if (coordinate == null) {
            return "";
        }
        try {
            return String.format(Locale.US, "%.6f", Double.parseDouble(coordinate.trim()));
        } catch (NumberFormatException e) {
            return coordinate;
        }
    }
}
