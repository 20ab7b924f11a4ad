/*
 * Plain data holder for a temperature threshold, made of an int magnitude, an operator and a unit.
 * Parceler persists it through the TemperatureRange$$Parcelable wrapper.
 */
package com.melrotro.viper.utils;

import org.parceler.Parcel;

@Parcel
public class TemperatureRange {

    public final static int TEMPERATURE_DISABLED = -200;

    /**
     * Fields stay package-private so the Parcelable wrapper in this package can read and assign
     * them directly.
     */
    int magnitude;
    TemperatureOperator operator = TemperatureOperator.UNDER;
    TemperatureUnit unit = TemperatureUnit.CELSIUS;

    /**
     * Keeps the field defaults UNDER and CELSIUS, with magnitude at 0.
     */
    public TemperatureRange() {

    }

    public TemperatureRange(int magnitude, TemperatureOperator operator,
                            TemperatureUnit unit) {
        this.magnitude = magnitude;
        this.operator = operator;
        this.unit = unit;
    }

    public int getMagnitude() {
        return magnitude;
    }

    public void setMagnitude(int magnitude) {
        this.magnitude = magnitude;
    }

    public TemperatureOperator getOperator() {
        return operator;
    }

    public void setOperator(TemperatureOperator operator) {
        this.operator = operator;
    }

    public TemperatureUnit getUnit() {
        return unit;
    }

    public void setUnit(TemperatureUnit unit) {
        this.unit = unit;
    }

}
