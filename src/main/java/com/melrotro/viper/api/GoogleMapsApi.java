/*
 * Holds a maps URL template whose two %s slots String.format fills in order.
 */
package com.melrotro.viper.api;

public class GoogleMapsApi {
  public static final String GOOGLE_MAPS_URL_FORMAT = "http://maps.google.com/maps?saddr=%s&daddr=%s";
}
