/*
 * Reads the device's last known RSSI from LastKnownRSSI as a string, with a setter so callers can
 * replace it.
 */
package com.melrotro.viper.api.json.response;

import com.squareup.moshi.Json;

public class ReadDeviceResponse extends ApiResponse<ReadDeviceResponse.Data> {
    public static class Data {
        @Json(name = "LastKnownRSSI")
        String lastRssi;

        public String getLastRssi() {
            return lastRssi;
        }

        public void setLastRssi(final String lastRssi) {
            this.lastRssi = lastRssi;
        }
    }
}
