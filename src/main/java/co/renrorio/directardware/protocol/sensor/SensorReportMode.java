/*
 * Wraps one byte whose bits 0 to 3 flag the normal, warning, alarm and test report modes.
 * Instances come from a raw byte, from a hex string, or from the Builder, which collects the four
 * flags and packs them into a new byte. serialize turns the byte back into hex, and equality and
 * hashing depend only on that byte.
 */
package co.renrorio.directardware.protocol.sensor;

import android.support.annotation.NonNull;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Factory Report Modes for any Direct Ardware protocol sensor.
 */
@Parcel
public final class SensorReportMode {

    /**
     * Package-private so SensorReportMode$$Parcelable can write and read it directly; the no-arg
     * constructor leaves it 0, meaning no mode is set.
     */
    byte mData;

    public static Builder builder() {

        return new Builder();
    }

    public static Builder builderFrom(SensorReportMode reportMode) {

        return new Builder(reportMode);
    }

    public static SensorReportMode from(@NonNull String hexData) {

        // Only the first byte decoded from the hex string is used, and any later bytes are
        // dropped. A null string fails through Guava's checkNotNull with a NullPointerException
        // carrying the given message.
        return SensorReportMode.from(Bytes.hexToBytes(Preconditions.checkNotNull(hexData, "Payload data must be set."))[0]);
    }

    public static SensorReportMode from(byte data) {

        return new SensorReportMode(data);
    }

    @ParcelConstructor
    public SensorReportMode() { }

    private SensorReportMode(byte data) {

        mData = data;
    }

    public boolean isNormalModeSet() {

        // Bits outside 0 to 3 are not tested by these checks but still count in equals and
        // hashCode, so two modes with the same four flags can be unequal.
        return Bytes.isBitSet(mData, 0);
    }

    public boolean isWarningModeSet() {

        return Bytes.isBitSet(mData, 1);
    }

    public boolean isAlarmModeSet() {

        return Bytes.isBitSet(mData, 2);
    }

    public boolean isTestModeSet() {

        return Bytes.isBitSet(mData, 3);
    }

    public byte getValue() {

        return mData;
    }

    public String serialize() {

        return Bytes.byteToHex(mData);
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null || getClass() != o.getClass()) {

            return false;
        }

        SensorReportMode that = (SensorReportMode) o;

        return mData == that.mData;
    }

    @Override
    public int hashCode() {

        // The byte widens with its sign, so a mode byte of 0xF0 hashes to -16.
        return mData;
    }

    @Override
    public String toString() {

        return String.format(
                "Normal %b, Warning %b, Alarm %b, Test %b",
                isNormalModeSet(),
                isWarningModeSet(),
                isAlarmModeSet(),
                isTestModeSet()
        );
    }

    /**
     * Setters can only turn flags on. A Builder copied from an existing mode keeps its four flags,
     * but build starts from 0, so any other bits of that mode's byte are lost.
     */
    public static class Builder {

        private boolean mIsNormalModeSet;
        private boolean mIsWarningModeSet;
        private boolean mIsAlarmModeSet;
        private boolean mIsTestModeSet;

        public Builder() { }

        public Builder(SensorReportMode reportMode) {

            mIsNormalModeSet = reportMode.isNormalModeSet();
            mIsWarningModeSet = reportMode.isWarningModeSet();
            mIsAlarmModeSet = reportMode.isAlarmModeSet();
            mIsTestModeSet = reportMode.isTestModeSet();
        }

        public Builder setAll() {

            mIsNormalModeSet = true;
            mIsWarningModeSet = true;
            mIsAlarmModeSet = true;
            mIsTestModeSet = true;

            return this;
        }

        public Builder setNormalMode() {

            mIsNormalModeSet = true;

            return this;
        }

        public Builder setWarningMode() {

            mIsWarningModeSet = true;

            return this;
        }

        public Builder setAlarmMode() {

            mIsAlarmModeSet = true;

            return this;
        }

        public Builder setTestMode() {

            mIsTestModeSet = true;

            return this;
        }

        public SensorReportMode build() {

            // For example, setNormalMode followed by setAlarmMode sets bits 0 and 2 and leaves
            // every other bit clear.
            byte data = 0;

            if (mIsNormalModeSet) {

                data = Bytes.setBit(data, 0);
            }

            if (mIsWarningModeSet) {

                data = Bytes.setBit(data, 1);
            }

            if (mIsAlarmModeSet) {

                data = Bytes.setBit(data, 2);
            }

            if (mIsTestModeSet) {

                data = Bytes.setBit(data, 3);
            }

            return SensorReportMode.from(data);
        }
    }
}
