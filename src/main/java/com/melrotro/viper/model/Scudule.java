/*
 * Public-field holder for one schedule entry; location starts non-null so callers can fill its
 * fields directly.
 */
package com.melrotro.viper.model;

public class Scudule
{
    public String schedule_nbr;
    public String asset_id;
    public String days;
    public String time;
    public String schedule_status;
    public String temperature;
    public String temperature_operator;
    public String temperature_unit;
    public Location location=new Location();
}
