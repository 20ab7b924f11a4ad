package com.melrotro.viper.api.json.response;

/**
 * Colt response type returned by poll requests; behaves the same as {@link ColtResponse}.
 */
public class ColtPollResponse extends ColtResponse {

}
