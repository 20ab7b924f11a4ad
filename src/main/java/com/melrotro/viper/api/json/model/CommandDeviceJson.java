/*
 * Maps a device command response between JSON and Java through Moshi, binding each capitalised key
 * to a field. It carries speed, distance, signal, position and address readings plus optional
 * custom data.
 */
package com.melrotro.viper.api.json.model;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

public class CommandDeviceJson {
  /**
   * A field with an empty-string initializer reads as empty rather than null when its key is
   * absent, because the public no-arg constructor runs before Moshi fills fields; an explicit JSON
   * null still sets null.
   */
  @Json(name = "Action")
  private String action = "";

  @Json(name = "Speed")
  private String speed = "";

  @Json(name = "FastestSpeed")
  private String fastestSpeed = "";

  @Json(name = "CommandSequenceNumber")
  private String commandSequenceNumber = "";

  @Json(name = "OdometerEstimate")
  private String odometerEstimate = "";

  /**
   * Bound to the TotalDistanceDriven key even though the field name is shorter.
   */
  @Json(name = "TotalDistanceDriven")
  private String totalDistance = "";

  /**
   * From here through customData there is no initializer, so these fields stay null whenever their
   * key is missing from the payload.
   */
  @Json(name = "RSSI")
  private String signalStrengthIndication;

  @Json(name = "Satellites")
  private String satellites;

  @Json(name = "Heading")
  private String heading;

  @Json(name = "TimeOfFix")
  private String timeOfFix;

  @Json(name = "UpdateTime")
  private String updateTime;

  /**
   * Nested object under CustomData; getCustomData is marked nullable because this key may be
   * absent.
   */
  @Json(name = "CustomData")
  private CustomDataJson customData;

  @Json(name = "Latitude")
  private String latitude = "";

  @Json(name = "Longitude")
  private String longitude ="";

  @Json(name = "Address")
  private String address ="";

  public CommandDeviceJson() {

  }

  /**
   * Action, speed, fastestSpeed, odometerEstimate, totalDistance, signal strength and satellites
   * have getters only, so only deserialization sets them.
   */
  public String getAction() {
    return action;
  }

  public String getSpeed() {
    return speed;
  }

  public String getFastestSpeed() {
    return fastestSpeed;
  }

  public String getCommandSequenceNumber() {
    return commandSequenceNumber;
  }

  public void setCommandSequenceNumber(String commandSequenceNumber) {
    this.commandSequenceNumber = commandSequenceNumber;
  }

  public String getOdometerEstimate() {
    return odometerEstimate;
  }

  public String getTotalDistance() {
    return totalDistance;
  }

  public String getSignalStrengthIndication() {
    return signalStrengthIndication;
  }

  public String getSatellites() {
    return satellites;
  }

  public String getHeading() {
    return heading;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public String getTimeOfFix() {
    return timeOfFix;
  }

  public void setTimeOfFix(String timeOfFix) {
    this.timeOfFix = timeOfFix;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  @Nullable
  public CustomDataJson getCustomData() {
    return customData;
  }

  public void setCustomData(CustomDataJson customData) {
    this.customData = customData;
  }

  public String getLatitude() {
    return latitude;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }
}
