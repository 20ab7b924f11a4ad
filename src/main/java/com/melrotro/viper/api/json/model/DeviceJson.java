/*
 * Describes one device or asset as returned by the API: status, identifiers, location, vehicle
 * details and install dates. Moshi fills it and callers only read it, since every field has a
 * getter and none has a setter.
 */
package com.melrotro.viper.api.json.model;

import com.squareup.moshi.Json;

/**
 * With no explicit constructor, the default one runs, so each field starts at its initializer and
 * a missing key leaves that value in place.
 */
public class DeviceJson {
  @Json(name = "Status")
  private String status = "";

  @Json(name = "DeviceId")
  private String deviceId = "";

  /**
   * The JSON Id key is stored as assetId, separate from the DeviceId key.
   */
  @Json(name = "Id")
  private String assetId = "";

  @Json(name = "AirId")
  private String airId = "";

  @Json(name = "Name")
  private String name = "";

  @Json(name = "GeoPosition")
  private String lastKnownLocation = "";

  @Json(name = "LastKnownAddress")
  private String lastKnownAddress = "";

  @Json(name = "Address")
  private String address = "";

  /**
   * Latitude and longitude default to the string "0" rather than empty, so a missing coordinate
   * reads as zero instead of an empty string.
   */
  @Json(name = "Latitude")
  private String latitude = "0";

  @Json(name = "Longitude")
  private String longitude = "0";

  @Json(name = "InterfaceType")
  private String interfaceType = "";

  @Json(name = "ActionType")
  private String actionType = "";

  /**
   * The generic numbered keys Field1, Field4, Field5, Field6 and Field8 are bound to vin, year,
   * make, model and motorClubStatus; no other numbered keys are mapped.
   */
  @Json(name = "Field1")
  private String vin = "";

  @Json(name = "Field4")
  private String year = "";

  @Json(name = "Field5")
  private String make = "";

  @Json(name = "Field6")
  private String model = "";

  @Json(name = "Field8")
  private String motorClubStatus = "";

  @Json(name = "RSSI")
  private String rssi = "";

  @Json(name = "InstallDate")
  private String installDate = "";

  @Json(name = "UninstallDate")
  private String uninstallDate = "";

  @Json(name = "ConfigId")
  private String configId = "";

  public String getStatus() {
    return status;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getAssetId() {
    return assetId;
  }

  public String getAirId() {
    return airId;
  }

  public String getName() {
    return name;
  }

  public String getLastKnownLocation() {
    return lastKnownLocation;
  }

  public String getLastKnownAddress() {
    return lastKnownAddress;
  }

  public String getAddress() {
    return address;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getInterfaceType() {
    return interfaceType;
  }

  public String getActionType() {
    return actionType;
  }

  public String getVin() {
    return vin;
  }

  public String getYear() {
    return year;
  }

  public String getMake() {
    return make;
  }

  public String getModel() {
    return model;
  }

  public String getMotorClubStatus() {
    return motorClubStatus;
  }

  public String getRssi() {
    return rssi;
  }

  public String getUninstallDate() {
    return uninstallDate;
  }

  public String getInstallDate() {
    return installDate;
  }

  public String getConfigId() {
    return configId;
  }
}
