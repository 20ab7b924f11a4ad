package com.melrotro.viper.model.object.alert;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import org.threeten.bp.LocalTime;

/**
 * One smart fence (a circle around a place) of a device, referenced from AlertSetting.
 */
@Table(name = "SmartfenceAlert")
public class SmartfenceAlert extends Model {

    /**
     * Null means never set, as in SpeedAlert.
     */
    @Column(name = "Enabled")
    private Boolean enabled = null;

    /**
     * 0 means no fence drawn yet.
     */
    @Column(name = "Radius")
    private double radius = 0;

    /**
     * "km" or "miles".
     */
    @Column(name = "Units")
    private String units = "miles";

    @Column(name = "Address")
    private String address = "";

    @Column(name = "Latitude")
    private String latitude = "";

    @Column(name = "Longitude")
    private String longitude = "";

    /**
     * True alerts on entering the fence, false on leaving it.
     */
    @Column(name = "Enter")
    private boolean enter = true;

    /**
     * The schedule, as in SpeedAlert: always on, or between the two times on the interval's days.
     */
    @Column(name = "IsAlways")
    private boolean isAlways = true;

    @Column(name = "EffectiveTimeStamp")
    private LocalTime effectiveTimestamp;

    @Column(name = "InactiveTimeStamp")
    private LocalTime inactiveTimestamp;

    @Column(name = "Interval")
    private String interval;

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public boolean isEnter() {
        return enter;
    }

    public void setEnter(boolean enter) {
        this.enter = enter;
    }

    public boolean isAlways() {
        return isAlways;
    }

    public void setAlways(boolean always) {
        isAlways = always;
    }

    public LocalTime getEffectiveTimestamp() {
        return effectiveTimestamp;
    }

    public void setEffectiveTimestamp(LocalTime effectiveTimestamp) {
        this.effectiveTimestamp = effectiveTimestamp;
    }

    public LocalTime getInactiveTimestamp() {
        return inactiveTimestamp;
    }

    public void setInactiveTimestamp(LocalTime inactiveTimestamp) {
        this.inactiveTimestamp = inactiveTimestamp;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    /**
     * Fence A is the one a stored AlertSetting holds as its first fence; an unsaved fence is B.
     */
    public boolean isSmartFenceA() {
        return getId() != null && new Select()
                .from(AlertSetting.class)
                .where("SmartfenceAlert1 = ?", getId())
                .exists();
    }
}
