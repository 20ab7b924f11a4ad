/*
 * Lists alert message ids, each with its total byte count including the id byte. AL_ALERT_STATUS
 * has one byte after the id; the others are the id alone.
 */
package co.renrorio.directardware.protocol.d2d;

import co.renrorio.directardware.helper.Bytes;

public enum D2DAlertMessageType implements D2DMessageType {
    AL_ALERT_CLEAR((byte) 0x70, 1),
    AL_ALERT_STATUS((byte) 0x5B, 2),
    AL_EIPS_ALERT((byte) 0xD2, 1),
    AL_EIPS_SHUTDOWN((byte) 0xD3, 1),
    AL_EIPS_SHUTDOWN_FAIL((byte) 0x73, 1),
    AL_FAILED_TO_LOCK((byte) 0x5F, 1),
    AL_FAILED_TO_START((byte) 0x5D, 1),
    AL_FAILED_TO_STOP((byte) 0x5E, 1),
    AL_FAILED_TO_UNLOCK((byte) 0x5C, 1),
    AL_QUERY((byte) 0x4B, 1),
    AL_NEW_DTC((byte) 0x18, 1);

    private final byte mId;
    private final int mMessageByteCount;

    private D2DAlertMessageType(final byte id, final int messageByteCount) {
        mId = id;
        mMessageByteCount = messageByteCount;
    }

    @Override
    public byte getId() {
        return mId;
    }

    @Override
    public int getMessageByteCount() {
        return mMessageByteCount;
    }

    @Override
    public String toString() {
        // Renders the name followed by the id, formatted by Bytes.byteToHex, in parentheses.
        return String.format("%s (%s)", name(), Bytes.byteToHex(mId));
    }
}
