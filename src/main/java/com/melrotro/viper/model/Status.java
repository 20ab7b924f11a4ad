package com.melrotro.viper.model;

import com.squareup.moshi.Json;

/**
 * Status block of a DCS response. Code 0 is success; the others are DcsStatus ids.
 */
public class Status {
    @Json(name = "Code")
    private int code;
    @Json(name = "Description")
    private String description;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return code + " " + description;
    }
}
