/*
 * Maps each request sent to a sensor to its one-byte id. fromId returns the first constant whose
 * id matches and falls back to UNKNOWN, so it never returns null.
 */
package co.renrorio.directardware.protocol.sensor;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.collect.FluentIterable;

/**
 * Represents all request types available towards a Direct Ardware protocol sensor.
 */
public enum SensorRequestType {

    GET_CHANNEL(        (byte) 0xE4),
    GET_REPORT_MODE(    (byte) 0xE0),
    GET_VALUE(          (byte) 0xE8),
    SET_REPORT_MODE(    (byte) 0xE1),
    SET_VALUE(          (byte) 0xE9),
    UNKNOWN(            (byte) 0xFF);

    private final byte mId;

    public static SensorRequestType fromId(byte id) {

        // Both an unmatched byte and UNKNOWN's own id 0xFF resolve to UNKNOWN, so callers cannot
        // tell the two apart.
        return FluentIterable.from(values())
                .firstMatch(input -> input.getId() == id)
                .or(UNKNOWN);
    }

    SensorRequestType(byte id) {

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
