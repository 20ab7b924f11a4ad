package com.melrotro.viper.api.json.response;

import com.melrotro.viper.api.json.model.DeviceJson;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Json for a device list response.
 */
public class GetDevicesResponse extends ApiResponse<GetDevicesResponse.Data> {
    /**
     * Holds the Devices Json from a device list response.
     */
    public static class Data {
        /**
         * Starts empty, so a missing Devices key reads as no devices. A JSON null still overrides
         * it.
         */
        @Json(name = "Devices")
        private List<DeviceJson> devices = new ArrayList<>();

        public List<DeviceJson> getDevices() {
            return devices;
        }
    }
}
