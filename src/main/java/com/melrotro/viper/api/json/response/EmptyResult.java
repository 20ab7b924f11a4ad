package com.melrotro.viper.api.json.response;

/**
 * API response whose results hold no data.
 */
public class EmptyResult extends ApiResponse<EmptyResult.Data> {
    /**
     * Declares no fields, so any Results content is dropped while parsing.
     */
    static class Data {

    }
}
