package com.melrotro.viper.api.json.model;

import com.melrotro.viper.api.json.response.DcsResponse;
import com.squareup.moshi.Json;

/**
 * DCS login answer: the session headers to send with later DCS calls.
 */
public class DcsLoginResponse extends DcsResponse {
    @Json(name = "Session")
    private Session session;

    public Session getSession() {
        return session;
    }

    public boolean isSuccessful() {
        return getStatus() != null && getStatus().getCode() == 0 && session != null;
    }
}
