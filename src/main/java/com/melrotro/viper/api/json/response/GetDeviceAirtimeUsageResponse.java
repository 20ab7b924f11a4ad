/*
 * Reads a device's current airtime entry: its id, the TerminationDate value exposed as the
 * expiration date, and the plan name.
 */
package com.melrotro.viper.api.json.response;

import com.squareup.moshi.Json;

public class GetDeviceAirtimeUsageResponse extends ApiResponse<GetDeviceAirtimeUsageResponse.Data> {
    public static class Data {
        @Json(name = "DeviceAirtimeId")
        private String deviceAirtimeId;

        @Json(name = "TerminationDate")
        private String expirationDate;

        /**
         * A reply without PlanName keeps the default text No Service Plan.
         */
        @Json(name = "PlanName")
        private String plan = "No Service Plan";

        public String getPlan() {
            return this.plan;
        }

        public String getExpirationDate() {
            return this.expirationDate;
        }

        public String getDeviceAirtimeId() {
            return this.deviceAirtimeId;
        }
    }
}
