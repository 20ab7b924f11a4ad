/*
 * Exposes a device's airtime history as AirtimeResponse records, which sort by activation date.
 * The list has no default and is null when AirtimeHistory is absent.
 */
package com.melrotro.viper.api.json.response;

import com.squareup.moshi.Json;

import java.util.List;

public class GetDeviceAirtimeHistoryResponse extends ApiResponse<GetDeviceAirtimeHistoryResponse.Data> {
    public static class Data {
        @Json(name = "AirtimeHistory")
        private List<AirtimeResponse> airtimeHistory;

        public List<AirtimeResponse> getAirtimeHistory() {
            return this.airtimeHistory;
        }
    }
}
