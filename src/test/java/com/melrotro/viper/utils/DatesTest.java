/*
 * Checks the date helpers with the phone clock moved to a fixed-offset zone. It restores the
 * default zone and locale after each test, since both are JVM-wide. It covers schedule hours
 * converted to and from the backend zone, comparison with unparsable and null input, ageing by
 * months, and coordinate formatting under a comma locale.
 */
package com.melrotro.viper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatesTest {

    private TimeZone zone;
    private Locale locale;

    @Before
    public void setUp() {
        // Saved before any change so tearDown can restore them; only the coordinate test changes
        // the locale.
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        // A phone at UTC+05:30, a zone without daylight saving.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void scheduleHoursGoToTheBackendInItsZoneAndComeBackAsPicked() {
        String sent = Dates.formatHourForCalamp(8, 30);
        // 8:30 at UTC+05:30 becomes 03:00 once the 5 h 30 min offset is taken off.
        assertEquals("03:00:00", sent);
        // Formatting for the phone and converting back through the user zone must give the same
        // string as sending directly.
        assertEquals(sent, Dates.convertLocalHourToUserZoned(LocalTime.parse(Dates.formatHourForLocalPhone(8, 30))));

        ZonedDateTime shown = Dates.convertFromUserZone(LocalTime.parse(sent));
        assertEquals(8, shown.getHour());
        assertEquals(30, shown.getMinute());
        assertEquals(8, Dates.convertToZonedDateTime(LocalTime.of(8, 30)).getHour());
    }

    @Test
    public void datesCompareAndAgeByMonths() {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        assertTrue(Dates.compareStringDates("2018-01-02T00:00:00.000Z", "2018-03-01T00:00:00.000Z", pattern) < 0);
        // An unparsable string gives null rather than an exception, as does a null date below.
        assertNull(Dates.compareStringDates("yesterday", "2018-03-01T00:00:00.000Z", pattern));
        assertNull(Dates.compareDates(null, new Date()));

        Date tenDaysAgo = new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10));
        // Ten days is under one month, so it is not older; two months ago is.
        assertFalse(Dates.isDateOlderThanANumberOfMonths(1, tenDaysAgo));
        assertTrue(Dates.isDateOlderThanANumberOfMonths(1, Dates.getMonthsAgoFromNowDate(2)));
        assertTrue(Dates.isDateOlderThanAYear(Dates.getMonthsAgoFromNowDate(13)));
    }

    @Test
    public void coordinatesKeepADotWhateverTheLocale() {
        // German formatting would write a comma as the decimal separator.
        Locale.setDefault(Locale.GERMANY);
        // Six decimals, rounded: 33.1554429 becomes 33.155443 and -117.2212486 becomes
        // -117.221249.
        assertEquals("33.155443", Dates.formatCoordinate("33.1554429"));
        assertEquals("-117.221249", Dates.formatCoordinate("-117.2212486"));
    }
}
