package com.melrotro.viper.model;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * POJO that represents the first element in the RecyclerView list
 * and contains the timestamp the last DTC was received and the code
 * count total.
 */

public class DiagnosticItemHeader implements DiagnosticsItem {
    private final DtcAlert alert;

    public DiagnosticItemHeader(DtcAlert alert) {
        this.alert = alert;
    }

    /**
     * @return The timestamp the most recent DTC was received
     */
    public String getLastUpdateTime() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // alertTime is in epoch seconds and is scaled to milliseconds, so 1,000 seconds becomes
        // 1,000,000 ms.
        cal.setTimeInMillis(TimeUnit.SECONDS.toMillis(alert.alertTime));
        // Both date and time use the short US style, whatever the device locale.
        DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.US);

        return formatter.format(cal.getTime());
    }

    /**
     * @return The number of codes that exist in the Response data
     */
    public int getNumberOfCodes() {
        return alert.dtcCount;
    }


}
