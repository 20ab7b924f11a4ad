/*
 * Maps a response packet's one-byte status code to an enum constant.
 */
package co.renrorio.directardware.packet;

import co.renrorio.directardware.helper.Bytes;

import timber.log.Timber;

public enum  XklResponseStatus {

    SUCCESS((byte)0),
    ERROR((byte)1),
    WRITE_PROTECTED((byte)2),
    NAME_NOT_FOUND((byte)3),
    NAME_DUPLICATE((byte)4),
    FORMAT_UNKNOWN((byte)5),
    /**
     * A 0xff byte matches this constant in the scan, so it gives UNKNOWN without logging.
     */
    UNKNOWN((byte)0xff);
    
    private final byte mId;

    /**
     * Scans the constants in order: 3 gives NAME_NOT_FOUND, while 9 matches none, is logged in hex
     * and gives UNKNOWN, so the result is never null.
     */
    public static XklResponseStatus fromId(byte id) {
        for (XklResponseStatus rs : values()) {
            if (rs.getId() == id) {
                return rs;
            }
        }
        Timber.d("Unknown response status byte [%s], "
                        + "returning unknown.",
                Bytes.byteToHex(id));
        return UNKNOWN;
    }

    private XklResponseStatus(byte id) {
        mId = id;
    }

    public byte getId() {
        return mId;
    }
}
