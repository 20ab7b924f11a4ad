/*
 * Holds one speed-limit alert configuration in the ActiveAndroid "SpeedAlert" table, referenced by
 * AlertSetting. Enabled is a nullable Boolean, so it can be true, false or never set. The limit is
 * a whole number with units defaulting to "mph". An optional daily window runs from the effective
 * time to the inactive time, with isAlways defaulting to true and the interval kept as free text.
 */
package com.melrotro.viper.model.object.alert;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import org.threeten.bp.LocalTime;

@Table(name = "SpeedAlert")
public class SpeedAlert extends Model {

    /**
     * Null means the state was never set; callers that unbox isEnabled() into a boolean need to
     * handle null first.
     */
    @Column(name = "Enabled")
    private Boolean enabled = null;

    /**
     * Zero until set, with the value read in the units column.
     */
    @Column(name = "MaxSpeed")
    private int maxSpeed = 0;

    @Column(name = "Units")
    private String units = "mph";

    /**
     * Time-of-day bounds with no date part, left null until set.
     */
    @Column(name = "EffectiveTimeStamp")
    private LocalTime effectiveTimestamp;

    @Column(name = "InactiveTimeStamp")
    private LocalTime inactiveTimestamp;

    @Column(name = "Interval")
    private String interval;

    /**
     * Defaults to true, meaning the alert applies all day rather than within the effective and
     * inactive times.
     */
    @Column(name = "IsAlways")
    private boolean isAlways = true;

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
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

    public boolean isAlways() {
        return isAlways;
    }

    public void setAlways(boolean always) {
        isAlways = always;
    }
}
