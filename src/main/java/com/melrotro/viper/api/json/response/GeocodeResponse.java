/*
 * Plain public-field holders for a geocoding reply. The results array holds entries with a
 * formatted address and a geometry whose location carries latitude and longitude as floats.
 */
package com.melrotro.viper.api.json.response;

import com.squareup.moshi.Json;

public class GeocodeResponse {

    @Json(name = "results")
    public GeocodeResult[] results;

    static public class GeocodeResult {
        @Json(name = "formatted_address")
        public String formattedAddress;

        @Json(name = "geometry")
        public Geometry geometry;

    }

    static public class Geometry {
        @Json(name = "location")
        public Location location;

    }

    static public class Location {
        @Json(name = "lat")
        public float latitude;

        @Json(name = "lng")
        public float longitude;

    }

}
