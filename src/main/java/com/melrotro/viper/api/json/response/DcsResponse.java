package com.melrotro.viper.api.json.response;

import com.melrotro.viper.model.Status;
import com.squareup.moshi.Json;

/**
 * Body of a DCS server response: {"Status":{"Code":int,"Description":text},...}.
 */
public class DcsResponse {
    @Json(name = "Status")
    private Status status;

    public Status getStatus() {
        return status;
    }
}
