package com.melrotro.viper.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * One diagnostics report of a vehicle, as the DTC history sends it.
 */
public class DtcAlert {
    /**
     * Seconds since the epoch.
     */
    @Json(name = "alert_time")
    long alertTime;
    @Json(name = "dtc_count")
    int dtcCount;
    @Json(name = "DtcCodes")
    private List<DtcCode> dtcCodes;

    public List<DtcCode> getDtcCodes() {
        return dtcCodes;
    }
}
