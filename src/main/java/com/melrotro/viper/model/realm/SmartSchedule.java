/*
 * Describes one smart schedule for an asset, with Moshi field names for its JSON form and Parceler
 * marking so the SmartSchedule and Location wrappers can move it through a Parcel. Defaults mark
 * unset values: an empty time, every day in days, schedule number -1, temperature disabled, and a
 * location whose latitude and longitude are Double.MAX_VALUE. toString renders the object as
 * indented JSON through JsonLogger.
 */
package com.melrotro.viper.model.realm;

import com.melrotro.viper.utils.TemperatureOperator;
import com.melrotro.viper.utils.TemperatureRange;
import com.squareup.moshi.Json;

import org.parceler.Parcel;

@Parcel
public class SmartSchedule {
  @Parcel
  public static class Location {
    @Json(name = "latitude")
    double latitude = Double.MAX_VALUE;

    @Json(name = "longitude")
    double longitude = Double.MAX_VALUE;

    @Json(name = "timezone")
    String timezone = "America/Los_Angeles";

    @Json(name = "short_timezone")
    String shortTimezone = "GMT+8";


    public double getLatitude() {
      return latitude;
    }

    public void setLatitude(double latitude) {
      this.latitude = latitude;
    }

    public double getLongitude() {
      return longitude;
    }

    public void setLongitude(double longitude) {
      this.longitude = longitude;
    }

    public String getTimezone() {
      return timezone;
    }

    public void setTimezone(String timezone) {
      this.timezone = timezone;
    }

    public String getShortTimezone() {
      return shortTimezone;
    }

    public void setShortTimezone(String shortTimezone) {
      this.shortTimezone = shortTimezone;
    }
  }

  @Json(name = "asset_id")
  Long assetId;

  @Json(name = "days")
  String days = "0,1,2,3,4,5,6";

  @Json(name = "schedule_nbr")
  Integer scheduleNumber = -1;

  @Json(name = "schedule_status")
  Integer scheduleStatus = 1;

  @Json(name = "temperature")
  Integer temperature = TemperatureRange.TEMPERATURE_DISABLED;

  @Json(name = "temperature_operator")
  Integer temperatureOperator = TemperatureOperator.UNDER.getValue();

  @Json(name = "temperature_unit")
  String temperatureUnit = "C";

  @Json(name = "time")
  String time = "";

  @Json(name = "location")
  Location location = new Location();


  /**
   * Joins assetId and scheduleNumber with a dash, so asset 42 with schedule 3 gives "42-3". With
   * the defaults, a null assetId prints as "null", giving "null--1".
   */
  public String getPrimaryKey() {
    return assetId + "-" + scheduleNumber;
  }

  public Long getAssetId() {
    return assetId;
  }

  public void setAssetId(Long assetId) {
    this.assetId = assetId;
  }

  public String getDays() {
    return days;
  }

  public void setDays(String days) {
    this.days = days;
  }

  public Integer getScheduleNumber() {
    return scheduleNumber;
  }

  public void setScheduleNumber(Integer scheduleNumber) {
    this.scheduleNumber = scheduleNumber;
  }

  public Integer getScheduleStatus() {
    return scheduleStatus;
  }

  public void setScheduleStatus(Integer scheduleStatus) {
    this.scheduleStatus = scheduleStatus;
  }

  public Integer getTemperature() {
    return temperature;
  }

  public void setTemperature(Integer temperature) {
    this.temperature = temperature;
  }

  public Integer getTemperatureOperator() {
    return temperatureOperator;
  }

  public void setTemperatureOperator(Integer temperatureOperator) {
    this.temperatureOperator = temperatureOperator;
  }

  public String getTemperatureUnit() {
    return temperatureUnit;
  }

  public void setTemperatureUnit(String temperatureUnit) {
    this.temperatureUnit = temperatureUnit;
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public boolean isTemperatureEnabled() {
    return temperature != TemperatureRange.TEMPERATURE_DISABLED;
  }

  /**
   * Only status 1 counts as enabled. The comparison unboxes scheduleStatus, so a null value throws
   * NullPointerException.
   */
  public boolean isEnabled() {
    return scheduleStatus == 1;
  }

  /**
   * True once latitude differs from the Double.MAX_VALUE default; longitude is not checked.
   */
  public boolean wasPreviouslySet() {
    return getLocation().getLatitude() != Double.MAX_VALUE;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  @Override
  public String toString() {
    return new JsonLogger<SmartSchedule>().toJsonString(SmartSchedule.class, this);
  }
}
