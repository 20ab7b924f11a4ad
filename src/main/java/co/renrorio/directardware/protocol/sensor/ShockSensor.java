/*
 * Groups a peripheral with its sensor channels and fixes the value range of 0 to 15 that
 * checkValue enforces. The two-argument constructor requires a peripheral and copies the channel
 * list, turning null into an empty list. The no-arg constructor serves the parcel reader and
 * leaves both fields null.
 */
package co.renrorio.directardware.protocol.sensor;

import android.support.annotation.NonNull;

import co.renrorio.directardware.protocol.bus.Peripheral;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Represents a Shock Sensor connected to a Direct Ardware protocol.
 */
@Parcel
public final class ShockSensor {

    public static final String SERIAL_NAME = "DEI-NGSS";
    public static final int SHOCK_CHANNEL_ID = 1;
    public static final int TILT_CHANNEL_ID = 2;
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 15;

    Peripheral mPeripheral;
    List<SensorChannel> mChannels;

    @ParcelConstructor
    public ShockSensor() { }

    public ShockSensor(Peripheral peripheral, List<SensorChannel> channels) {

        mPeripheral = Preconditions.checkNotNull(peripheral, "Peripheral must be set.");
        // Because of the copy, later changes to the caller's list do not reach this sensor.
        // getChannels, however, returns this internal list, so changes made through it do.
        mChannels = Lists.newArrayList(nullToEmptyList(channels));
    }

    public static int checkValue(String reference, int value) {

        // Outside the range, Guava throws IllegalArgumentException, so 15 passes and 16 fails.
        Preconditions.checkArgument(
                value >= MIN_VALUE && value <= MAX_VALUE,
                "Value for [%s] must be between [%s] and [%s] inclusively.",
                reference,
                MIN_VALUE,
                MAX_VALUE
        );

        return value;
    }

    public Peripheral getPeripheral() {

        return mPeripheral;
    }

    public List<SensorChannel> getChannels() {

        return mChannels;
    }

    @NonNull
    private List<SensorChannel> nullToEmptyList(List<SensorChannel> list) {

        return list == null ? Collections.emptyList() : list;
    }
}
