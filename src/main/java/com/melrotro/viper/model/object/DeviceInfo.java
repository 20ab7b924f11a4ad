/*
 * Maps the cloud fields of a stored vehicle onto ActiveAndroid columns, turns their raw text into
 * typed values, and merges server JSON into them. Position arrives in two shapes: a combined text
 * in lastKnownLocation, split by lastKnownLocationPart, and separate latitude and longitude texts.
 * Both paths end in parse, which returns null instead of throwing. getInterfaceType2 turns the
 * stored interface text into an InterfaceType. mergeJSON changes only the in-memory object and
 * returns it, so a caller that wants the values stored must save afterwards.
 */
package com.melrotro.viper.model.object;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

import java.util.Date;

import org.json.JSONObject;

/**
 * The cloud side of a stored vehicle: its device, asset and air ids, plan, location and interface
 * type. Vehicle adds the rest and gives the table its name.
 */
public abstract class DeviceInfo extends Model {

    /**
     * The text columns start as "" rather than null on a new object, so reads before any merge or
     * setter see empty text.
     */
    @Column(name = "DeviceId")
    String deviceId = "";
    @Column(name = "AssetId")
    String assetId = "";
    @Column(name = "AirId")
    String airId = "";
    @Column(name = "PlanName")
    String planName = "";
    @Column(name = "ExpirationDate")
    Date expirationDate = null;
    @Column(name = "InstallDate")
    Date installDate = null;
    /**
     * "latitude,longitude" text, as the server sends it.
     */
    @Column(name = "LastKnownLocation")
    String lastKnownLocation = "";
    @Column(name = "LastKnownAddress")
    String lastKnownAddress = "";
    @Column(name = "Address")
    String address = "";
    @Column(name = "Latitude")
    String latitude = "";
    @Column(name = "Longitude")
    String longitude = "";
    @Column(name = "TimeOfFix")
    Date timeOfFix = null;
    /**
     * Raw server text; getInterfaceType2 gives the typed value, including the older numeric codes.
     */
    @Column(name = "InterfaceType")
    String interfaceType = "";
    @Column(name = "ActionType")
    String actionType = "";
    /**
     * Filled by mergeJSON from the JSON key "Field8".
     */
    @Column(name = "MotorClubStatus")
    String motorClubStatus = "";
    @Column(name = "Brand")
    String brand = "";

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(final String assetId) {
        this.assetId = assetId;
    }

    public String getAirId() {
        return airId;
    }

    public void setAirId(final String airId) {
        this.airId = airId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(final String planName) {
        this.planName = planName;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(final Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * A plan without an expiration date never expires.
     */
    public boolean isExpired() {
        // The comparison is strict and uses the device clock at call time, so a date exactly equal
        // to now is not yet expired.
        return expirationDate != null && expirationDate.getTime() < System.currentTimeMillis();
    }

    public Date getInstallDate() {
        return installDate;
    }

    public void setLastKnownLocation(final String lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    public boolean isLastKnownLocationExisting() {
        // Null and "" both count as missing, but a present value is not checked for shape: "abc"
        // passes here while both coordinate getters return null for it.
        return lastKnownLocation != null && !lastKnownLocation.isEmpty();
    }

    public Double getLastKnownLocationLatitude() {
        return lastKnownLocationPart(0);
    }

    public Double getLastKnownLocationLongitude() {
        return lastKnownLocationPart(1);
    }

    /**
     * The older servers separated the two coordinates with a slash.
     */
    private Double lastKnownLocationPart(final int index) {
        // Splits on a comma or a slash. "40.7,-74.0" and "40.7/-74.0" both give two parts, and
        // index 1 yields -74.0. "40.7," gives one part because split drops trailing empty strings,
        // and "1,2,3" gives three, so both return null for either coordinate. A null field becomes
        // an empty array, which also gives null.
        final String[] parts = lastKnownLocation == null ? new String[0] : lastKnownLocation.split("[,/]");
        // Each part goes through parse, which trims it, so "40.7, -74.0" still yields -74.0.
        return parts.length == 2 ? parse(parts[index]) : null;
    }

    public String getLastKnownAddress() {
        return lastKnownAddress;
    }

    public void setLastKnownAddress(final String lastKnownAddress) {
        this.lastKnownAddress = lastKnownAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(final String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(final String longitude) {
        this.longitude = longitude;
    }

    /**
     * Null when the text is empty or not a number, e.g. "null".
     */
    public Double getLatitudeValue() {
        return parse(latitude);
    }

    public Double getLongitudeValue() {
        return parse(longitude);
    }

    private static Double parse(final String value) {
        try {
            // Trimming first lets " 12.5 " parse as 12.5. The NullPointerException catch covers a
            // null field, because trim is called before any parsing happens.
            return Double.valueOf(value.trim());
        } catch (final NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    public Date getTimeOfFix() {
        return timeOfFix;
    }

    public void setTimeOfFix(final Date timeOfFix) {
        this.timeOfFix = timeOfFix;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(final String interfaceType) {
        this.interfaceType = interfaceType;
    }

    /**
     * The interface type by its name in any case; the older servers' "01" is ESP2 and "02" D2D.
     * Anything else is UNKNOWN.
     */
    public InterfaceType getInterfaceType2() {
        // The numeric codes are checked before the name match because no InterfaceType name equals
        // "01" or "02".
        if ("01".equals(interfaceType)) {
            return InterfaceType.ESP2;
        }
        if ("02".equals(interfaceType)) {
            return InterfaceType.D2D;
        }
        // Name match ignores case, so "d2d" gives D2D. A null field fails both equals and
        // equalsIgnoreCase and falls through to UNKNOWN.
        for (final InterfaceType type : InterfaceType.values()) {
            if (type.name().equalsIgnoreCase(interfaceType)) {
                return type;
            }
        }
        return InterfaceType.UNKNOWN;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(final String actionType) {
        this.actionType = actionType;
    }

    public String getMotorClubStatus() {
        return motorClubStatus;
    }

    public void setMotorClubStatus(final String motorClubStatus) {
        this.motorClubStatus = motorClubStatus;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(final String brand) {
        this.brand = brand;
    }

    /**
     * Takes the device fields that the JSON holds (the keys of Vehicle's JSON constructor); missing
     * keys keep the current values. Nothing is saved here.
     */
    public DeviceInfo mergeJSON(final JSONObject jsonObject) {
        // optString(key, fallback) returns the fallback only when the key is absent, and a
        // non-text value is stored as its text form, e.g. a number 5 becomes "5". The key "Id"
        // fills assetId, not deviceId, which has its own key.
        this.assetId = jsonObject.optString("Id", this.assetId);
        this.deviceId = jsonObject.optString("DeviceId", this.deviceId);
        this.airId = jsonObject.optString("AirId", this.airId);
        // The server's "GeoPosition" is the combined text that lastKnownLocationPart splits.
        this.lastKnownLocation = jsonObject.optString("GeoPosition", this.lastKnownLocation);
        this.lastKnownAddress = jsonObject.optString("LastKnownAddress", this.lastKnownAddress);
        this.address = jsonObject.optString("Address", this.address);
        this.latitude = jsonObject.optString("Latitude", this.latitude);
        this.longitude = jsonObject.optString("Longitude", this.longitude);
        this.interfaceType = jsonObject.optString("InterfaceType", this.interfaceType);
        this.actionType = jsonObject.optString("ActionType", this.actionType);
        this.motorClubStatus = jsonObject.optString("Field8", this.motorClubStatus);
        return this;
    }
}
