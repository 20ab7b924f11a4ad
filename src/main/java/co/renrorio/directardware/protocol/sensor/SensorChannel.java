/*
 * Holds one sensor channel's id, name and factory report mode plus a mutable current value.
 * Equality and hashing use only the first three fields, so a channel keeps its identity in sets
 * and maps while its value changes. Fields are package-private so SensorChannel$$Parcelable in the
 * same package can read and write them directly.
 */
package co.renrorio.directardware.protocol.sensor;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Represents a sensor channel  connected to a Direct Ardware protocol.
 */
@Parcel
public class SensorChannel {

    byte mId;
    String mName;
    SensorReportMode mFactoryReportMode;

    int mValue;

    /**
     * Used by the parcel reader, which builds an empty channel and then sets each field; mValue
     * starts at 0 with either constructor.
     */
    @ParcelConstructor
    public SensorChannel() { }

    public SensorChannel(byte id, String name, SensorReportMode factoryReportMode) {

        mId = id;
        mName = name;
        mFactoryReportMode = factoryReportMode;
    }

    public byte getId() {

        return mId;
    }

    public String getName() {

        return mName;
    }

    public SensorReportMode getFactoryReportMode() {

        return mFactoryReportMode;
    }

    public int getValue() {

        return mValue;
    }

    public void setValue(int value) {

        mValue = value;
    }

    @Override
    public String toString() {

        // The id and the report mode byte are both rendered through Bytes.byteToHex.
        return String.format(
                "%s (Id 0x%s, Factory Report Mode 0x%s)",
                getName(),
                Bytes.byteToHex(getId()),
                Bytes.byteToHex(getFactoryReportMode().getValue())
        );
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null || getClass() != o.getClass()) {

            return false;
        }

        SensorChannel that = (SensorChannel) o;

        // The value is ignored when comparing.
        return mId == that.mId
                && Objects.equal(mName, that.mName)
                && Objects.equal(mFactoryReportMode, that.mFactoryReportMode);
    }

    @Override
    public int hashCode() {

        // The value is ignored when hashing.
        return Objects.hashCode(mId, mName, mFactoryReportMode);
    }
}
