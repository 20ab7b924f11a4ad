/*
 * Holds one diagnostic trouble code that Moshi fills from a JSON object with "code", "uri" and
 * "receive_time" keys.
 */
package com.melrotro.viper.model;

import com.squareup.moshi.Json;

/**
 * Basic POJO to encapsulate the Diagnostic Trouble Code
 */

public class DtcCode {
    @Json(name = "code")
    private String code;
    @Json(name = "uri")
    private String uri;
    @Json(name = "receive_time")
    private long receiveTime;

    /**
     * These accessors are package-private, so only classes in this package, such as the adapter
     * row wrapper, read or set the values.
     */
    String getCode() {
        return code;
    }

    void setCode(String code) {
        this.code = code;
    }

    String getUri() {
        return uri;
    }

    void setUri(String uri) {
        this.uri = uri;
    }

    long getReceiveTime() {
        return receiveTime;
    }

    void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    @Override
    public String toString() {
        return "{ code: " + code + ", uri: " + uri + ", received time: " + receiveTime + " }";
    }
}
