/*
 * Lists request ids with their total byte counts, id included. REQ_CLR_DTC and REQ_DTC_CODE take
 * one byte after the id; the rest are the id alone. D2DMessageDecoder resolves ids only against
 * response and status types, so these constants never come back from decoding.
 */
package co.renrorio.directardware.protocol.d2d;

public enum D2DRequestMessageType implements D2DMessageType {
    REQ_2WAY_STATUS((byte) 0x7E, 1),
    REQ_AUTH_CHALLENGE((byte) 0x60, 1),
    REQ_BAT_VOLT((byte) 0x0B, 1),
    REQ_CLR_DTC((byte) 0x06, 2),
    REQ_DTC((byte) 0x04, 1),
    REQ_DTC_CODE((byte) 0x03, 2),
    REQ_ENG_TEMP((byte) 0x05, 1),
    REQ_EXTENDED_STATUS((byte) 0x7F, 1),
    REQ_EXTENDED_STATUS_SUPPORT((byte) 0x56, 1),
    REQ_EXTENDED_STATUS_SUPPORT_SYNC((byte) 0x80, 1),
    REQ_FUEL_LEVEL((byte) 0x07, 1),
    REQ_INPUT_STATUS((byte) 0x01, 1),
    REQ_INT_TEMP((byte) 0x0F, 1),
    REQ_MODULE_INFO((byte) 0x50, 1),
    REQ_ODO((byte) 0x0A, 1),
    REQ_PROTOCOL_VER((byte) 0x49, 1),
    REQ_RPM((byte) 0x0C, 1),
    REQ_RUNTIME((byte) 0x59, 1),
    REQ_SPEED((byte) 0x0D, 1),
    REQ_TPMS((byte) 0x0E, 1),
    REQ_SENS_TEMP((byte) 0x02, 1),
    REQ_VIN_1((byte) 0x11, 1),
    REQ_VIN_2((byte) 0x12, 1),
    REQ_VIN_3((byte) 0x13, 1),
    REQ_VIN_4((byte) 0x14, 1),
    REQ_VIN_5((byte) 0x15, 1),
    REQ_VIN_6((byte) 0x16, 1);

    private final byte mId;
    private final int mMessageByteCount;

    private D2DRequestMessageType(final byte id, final int messageByteCount) {
        mId = id;
        mMessageByteCount = messageByteCount;
    }

    @Override
    public byte getId() {
        return mId;
    }

    /**
     * With no toString override, these print as the bare constant name, unlike the response and
     * alert types.
     */
    @Override
    public int getMessageByteCount() {
        return mMessageByteCount;
    }
}
