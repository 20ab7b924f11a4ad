/*
 * Mutable holder for parsed reply parts; statusCode stays -1 until a caller sets it.
 */
package com.melrotro.viper.model;

import org.json.JSONObject;

public class ResponseSummary {
    public JSONObject root;
    public JSONObject results;
    public String commandSequenceNumber;
    public String errorMessage;
    public int statusCode = -1;
    public String appMessage;
    public String errorResponse = null;



}
