/*
 * Carries two lists of carrier names from the Results payload, one under Carriers and one under
 * InternationalCarriers. Both start empty, so a missing key yields an empty list rather than null.
 */
package com.melrotro.viper.api.json.response;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class GetCarriersResponse extends ApiResponse<GetCarriersResponse.Data> {
    public static class Data {
        @Json(name = "Carriers")
        private List<String> carriers = new ArrayList<>();

        @Json(name = "InternationalCarriers")
        private List<String> internationalCarriers = new ArrayList<>();

        public List<String> getCarriers() {
            return this.carriers;
        }

        public List<String> getInternationalCarriers() {
            return this.internationalCarriers;
        }
    }
}
