package com.melrotro.viper.api.json.response;

import com.squareup.moshi.Json;

/**
 * The "ResponseSummary" of an API response. The code is -1 until one is read or set; 0 is success.
 */
public class Response {
    @Json(name = "StatusCode")
    private int statusCode = -1;
    @Json(name = "ErrorMessage")
    private String errorMessage;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccessful() {
        return statusCode == ColtStatus.OK.getId();
    }
}
