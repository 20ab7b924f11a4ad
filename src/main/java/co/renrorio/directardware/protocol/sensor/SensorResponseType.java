/*
 * Maps each response byte a sensor sends back to a constant. fromId scans the constants in order
 * and returns UNKNOWN for any byte with no match, so callers never get null.
 */
package co.renrorio.directardware.protocol.sensor;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.collect.FluentIterable;

/**
 * Represents all response types available from a Direct Ardware protocol sensor.
 */
public enum SensorResponseType {

    GET_CHANNEL(        (byte) 0xF4),
    GET_REPORT_MODE(    (byte) 0xF0),
    GET_VALUE(          (byte) 0xF8),
    SET_REPORT_MODE(    (byte) 0xF1),
    UNKNOWN(            (byte) 0xFF);

    private final byte mId;

    public static SensorResponseType fromId(byte id) {

        // UNKNOWN's own id 0xFF also resolves to UNKNOWN, so an unmatched byte and 0xFF look the
        // same to callers.
        return FluentIterable.from(values())
                .firstMatch(input -> input.getId() == id)
                .or(UNKNOWN);
    }

    SensorResponseType(byte id) {

        mId = id;
    }

    public byte getId() {

        return mId;
    }

    @Override
    public String toString() {

        return String.format("%s (0x%s)", name(), Bytes.byteToHex(getId()));
    }
}
