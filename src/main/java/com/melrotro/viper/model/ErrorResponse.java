/*
 * Holds an error reply: raw body, parsed JSON root, description and numeric code, all filled in by
 * callers.
 */
package com.melrotro.viper.model;

import org.json.JSONObject;

public class ErrorResponse {
    public String body;
    public JSONObject root;
    public String description;
    public int code;

    public ErrorResponse() {

    }

    public ErrorResponse(int code){
        this.code = code;
    }


}
