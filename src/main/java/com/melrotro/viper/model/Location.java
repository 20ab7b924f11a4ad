/*
 * Package-private holder for a position's longitude, latitude and timezone, all kept as strings.
 */
package com.melrotro.viper.model;

class Location {
    public String longitude;

    public String latitude;

    public String timezone;
}
