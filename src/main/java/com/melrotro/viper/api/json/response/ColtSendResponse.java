package com.melrotro.viper.api.json.response;

/**
 * Colt response type returned by send requests; behaves the same as {@link ColtResponse}.
 */
public class ColtSendResponse extends ColtResponse {
    /**
     * Takes ready-made content. The no-argument form leaves content null until it is set.
     */
    public ColtSendResponse(final Content<ColtResponse.Data> content) {
        super(content);
    }

    public ColtSendResponse() {

    }
}
