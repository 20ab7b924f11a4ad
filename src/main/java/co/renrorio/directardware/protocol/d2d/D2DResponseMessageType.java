/*
 * Lists response ids with their total byte counts, id included, and maps a received id back to its
 * constant. D2DMessageDecoder checks these before status types, reads getMessageByteCount() minus
 * one bytes after the id, and hands them to D2DMessageFactory. For SET_ODO, a count of 4 means
 * three data bytes.
 */
package co.renrorio.directardware.protocol.d2d;

import co.renrorio.directardware.helper.Bytes;

public enum D2DResponseMessageType implements D2DMessageType {
	SET_2WAY_STATUS((byte) 0xD0, 5),
	SET_AUTH_RESPONSE((byte) 0xE0, 5),
	SET_BAT_VOLT((byte) 0x3B, 2),
	SET_CLR_DTC((byte) 0x36, 2),
	SET_DTC((byte) 0x34, 2),
	SET_DTC_CODE((byte) 0x35, 3),
	SET_ENG_TEMP((byte) 0xF5, 2),
	SET_EXTENDED_STATUS((byte) 0x75, 4),
	SET_EXTENDED_STATUS_SUPPORT((byte) 0x57, 4),
	SET_FUEL_LEVEL((byte) 0x37, 2),
	SET_FW_ID((byte) 0x53, 3),
	SET_FW_VERSION((byte) 0x55, 3),
	SET_HW_VERSION((byte) 0x52, 3),
	SET_INT_TEMP((byte) 0xF0, 2),
	SET_ODO((byte) 0x3A, 4),
	SET_PLATFORM_ID((byte) 0x51, 3),
	SET_PROTOCOL_VER((byte) 0x4A, 3),
	SET_RUNTIME((byte) 0x5A, 2),
	SET_RPM((byte) 0xF3, 3),
	SET_SPEED((byte) 0xFA, 2),
	SET_STATUS((byte) 0xFE, 3),
	SET_TPMS((byte) 0x3E, 2),
	SET_SENS_TEMP((byte) 0xF6, 2),
	SET_VIN_1((byte) 0x21, 3),
	SET_VIN_2((byte) 0x22, 4),
	SET_VIN_3((byte) 0x23, 4),
	SET_VIN_4((byte) 0x24, 4),
	SET_VIN_5((byte) 0x25, 4),
	SET_VIN_6((byte) 0x26, 4);

    /**
     * Scans in declaration order and returns null, not a fallback constant, when no id matches,
     * which lets the decoder go on to status types.
     */
    public static D2DResponseMessageType fromId(final byte id) {
        for (final D2DResponseMessageType type : D2DResponseMessageType.values()) {
            if (id == type.getId()) {
                return type;
            }
        }

        return null;
    }

    private final byte mId;
    private final int mMessageByteCount;

	private D2DResponseMessageType(final byte id, final int messageByteCount) {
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
        // Unlike D2DAlertMessageType, adds a 0x prefix before the Bytes.byteToHex output.
        return String.format("%s (0x%s)", name(), Bytes.byteToHex(mId));
    }
}
