/*
 * Lists one-byte command ids for control functions. Every constant has a byte count of 1, so each
 * command is just its id with no data bytes. Unlike D2DResponseMessageType, there is no lookup
 * from id back to a constant, so these ids are only read through getId.
 */
package co.renrorio.directardware.protocol.d2d;

public enum D2DControlMessageType implements D2DMessageType {
	/**
	 * Ids above 0x7F, such as 0x81 here, wrap to negative byte values when cast, so comparisons
	 * against received bytes must stay in byte form rather than use int literals.
	 */
	FN_ARM((byte) 0x81, 1),
	FN_DISARM((byte) 0x82, 1),
    FN_CHIRP((byte) 0x98, 1),
    FN_DOME_ON((byte) 0xC0, 1),
    FN_DOME_OFF((byte) 0x40, 1),
    FN_PARKING_ON((byte) 0xC8, 1),
    FN_PARKING_OFF((byte) 0x48, 1),
    FN_CAR_FINDER((byte) 0xB8, 1),
    FN_ALARM_TRIGGERED((byte) 0xB9, 1),
    FN_LOCK_REM1_ON((byte) 0x91, 1),
    FN_LOCK_REM2_ON((byte) 0xA1, 1),
    FN_LOCK_REM3_ON((byte) 0xB1, 1),
    FN_UNLOCK_DR_REM1_ON((byte) 0x92, 1),
    FN_UNLOCK_DR_REM2_ON((byte) 0xA2, 1),
    FN_UNLOCK_DR_REM3_ON((byte) 0xB2, 1),
    FN_UNLOCK_ALL_REM1_ON((byte) 0x9A, 1),
    FN_UNLOCK_ALL_REM2_ON((byte) 0xAA, 1),
    FN_UNLOCK_ALL_REM3_ON((byte) 0xBA, 1),
    FN_TRUNK_REM1_ON((byte) 0x94, 1),
    FN_TRUNK_REM2_ON((byte) 0xA4, 1),
    FN_TRUNK_REM3_ON((byte) 0xB4, 1),
    FN_AUX1_REM1_ON((byte) 0x93, 1),
    FN_AUX2_REM1_ON((byte) 0x95, 1),
    FN_AUX3_REM1_ON((byte) 0x96, 1),
    FN_AUX4_REM1_ON((byte) 0x97, 1),
    FN_AUX1_REM2_ON((byte) 0xA3, 1),
    FN_AUX2_REM2_ON((byte) 0xA5, 1),
    FN_AUX3_REM2_ON((byte) 0xA6, 1),
    FN_AUX4_REM2_ON((byte) 0xA7, 1),
    FN_AUX1_REM3_ON((byte) 0xB3, 1),
    FN_AUX2_REM3_ON((byte) 0xB5, 1),
    FN_AUX3_REM3_ON((byte) 0xB6, 1),
    FN_AUX4_REM3_ON((byte) 0xB7, 1),
    FN_PANIC_REM1_ON((byte) 0x90, 1),
    FN_PANIC_REM2_ON((byte) 0xA0, 1),
    FN_PANIC_REM3_ON((byte) 0xB0, 1),
    FN_PANIC_REM1_OFF((byte) 0x10, 1),
    FN_PANIC_REM2_OFF((byte) 0x20, 1),
    FN_PANIC_REM3_OFF((byte) 0x30, 1),
    FN_GWR_ON((byte) 0x88, 1),
    FN_GWR_OFF((byte) 0x08, 1),
    FN_ACC_ON((byte) 0xC1, 1),
    FN_ACC_OFF((byte) 0x41, 1),
    FN_IGN_ON((byte) 0xC2, 1),
    FN_IGN_OFF((byte) 0x42, 1),
    FN_START_ON((byte) 0xC4, 1),
    FN_START_OFF((byte) 0x44, 1),
    FN_CAR_IGN_ON((byte) 0xC3, 1),
    FN_CAR_IGN_OFF((byte) 0x43, 1),
    FN_START_REM((byte) 0x9B, 1),
    FN_STOP_REM((byte) 0x19, 1),
    FN_LONG_START((byte) 0xA9, 1),
    FN_START_STOP_REM((byte) 0x99, 1),
    FN_EXTEND_RUNTIME((byte) 0x27, 1),
    FN_OBDCAN_ENA((byte) 0xBB, 1),
    FN_OBDCAN_DIS((byte) 0xBC, 1),
    FN_READ_EEPROM((byte) 0x09, 1),

    FN_SHORT_TRUNK((byte) 0xA8, 1),
    FN_VALET_TOGGLE((byte) 0xC7, 1);

    /**
     * Counts include the id byte, matching how D2DMessageDecoder reads getMessageByteCount() minus
     * one bytes after the id.
     */
    private final byte mId;
    private final int mMessageByteCount;

    private D2DControlMessageType(final byte id, final int messageByteCount) {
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
        // mId is boxed to Byte and printed in signed decimal, so FN_ARM renders as "FN_ARM (-127)"
        // and FN_PANIC_REM1_OFF as "FN_PANIC_REM1_OFF (16)".
        return String.format("%s (%s)", name(), mId);
    }
}
