/*
 * Models a schedule entry for an asset using snake_case JSON keys: days, time, status and an
 * optional temperature condition, plus a nested Location with coordinates and timezone. Fields are
 * public and can also be reached through getters and setters. Each field starts at a placeholder
 * value until Moshi or a setter replaces it.
 */
package com.melrotro.viper.api.json.model;

import com.squareup.moshi.Json;

public class Schedule {
  /**
   * A static nested type, so it can be built without a Schedule; its coordinates are boxed Doubles
   * and stay null until set.
   */
  public static class Location {
    @Json(name = "latitude")
    public Double latitude;

    @Json(name = "longitude")
    public Double longitude;

    @Json(name = "short_timezone")
    public String shortTimezone;

    @Json(name = "timezone")
    public String timezone;

    public Double getLatitude() {
      return latitude;
    }

    public void setLatitude(Double latitude) {
      this.latitude = latitude;
    }

    public Double getLongitude() {
      return longitude;
    }

    public void setLongitude(Double longitude) {
      this.longitude = longitude;
    }

    public String getShortTimezone() {
      return shortTimezone;
    }

    public void setShortTimezone(String shortTimezone) {
      this.shortTimezone = shortTimezone;
    }

    public String getTimezone() {
      return timezone;
    }

    public void setTimezone(String timezone) {
      this.timezone = timezone;
    }
  }

  /**
   * -1 is the placeholder for an unset asset id, and the same -1 default is used for schedule_nbr,
   * schedule_status and temperature_operator.
   */
  @Json(name = "asset_id")
  public Integer assetId = -1;

  /**
   * Days and time default to empty strings, and nothing in this class parses their format.
   */
  @Json(name = "days")
  public String days = "";

  /**
   * Starts as an empty Location, so getLocation returns non-null unless the JSON carries an
   * explicit null or setLocation(null) is called.
   */
  @Json(name = "location")
  public Location location = new Location();

  @Json(name = "schedule_nbr")
  public Integer scheduleNumber = -1;

  @Json(name = "schedule_status")
  public Integer scheduleStatus = -1;

  // Integer.MAX_VALUE marks an unset temperature
  @Json(name = "temperature")
  public Integer temperature = Integer.MAX_VALUE;

  @Json(name = "temperature_operator")
  public Integer temperatureOperator = -1;

  @Json(name = "temperature_unit")
  public String temperatureUnit = "";

  @Json(name = "time")
  public String time = "";

  public Integer getAssetId() {
    return assetId;
  }

  public void setAssetId(Integer assetId) {
    this.assetId = assetId;
  }

  public String getDays() {
    return days;
  }

  public void setDays(String days) {
    this.days = days;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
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
}
