/*
 * Holds the scheme prefix used to build telephone URIs.
 */
package com.melrotro.viper.utils;

public class UriUtils {

    public static final String URI_PREFIX_TELEPHONE = "tel:";
}
