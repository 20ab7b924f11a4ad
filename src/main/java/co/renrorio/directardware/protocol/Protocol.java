/*
 * Maps a peripheral's one-byte protocol id to a named constant. fromId scans values() in
 * declaration order and falls back to UNKNOWN, so it never returns null.
 */
package co.renrorio.directardware.protocol;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

public enum Protocol {
    BUS((byte) 0x04),
    D2D((byte) 0x10),
    SENSOR((byte) 0x14),
    SUPER_CODE((byte) 0x12),
    UNKNOWN((byte) 0xFF);

    private final byte mId;

    /**
     * Any id not listed, as well as UNKNOWN's own 0xFF, yields UNKNOWN.
     */
    public static Protocol fromId(final byte id) {
        return FluentIterable.from(values()).firstMatch(new Predicate<Protocol>() {
            @Override
            public boolean apply(final Protocol protocol) {
                return protocol.getId() == id;
            }
        }).or(UNKNOWN);
    }

    private Protocol(final byte id) {
        mId = id;
    }

    public byte getId() {
        return mId;
    }
}
