/*
 * Maps a weather reply that uses lowercase keys. data holds a current_condition list of Condition
 * entries, each with whole-degree Celsius and Fahrenheit temperatures.
 */
package com.melrotro.viper.api.json.response;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class WeatherResponse {

    /**
     * Both data and its list start populated, so getData().getConditions() returns an empty list
     * rather than null when the keys are missing.
     */
    @Json(name = "data")
    private Data data = new Data();

    public Data getData() {
        return data;
    }

    public static class Data {

        @Json(name = "current_condition")
        private List<Condition> conditions = new ArrayList<>();

        public List<Condition> getConditions() {
            return conditions;
        }

        public static class Condition {

            @Json(name = "temp_C")
            private int temperatureCelsius;

            @Json(name = "temp_F")
            private int temperatureFahrenheit;

            public int getTemperatureCelsius() {
                return temperatureCelsius;
            }

            public int getTemperatureFahrenheit() {
                return temperatureFahrenheit;
            }
        }
    }
}
