/*
 * Lists the status message types, each pairing a one-byte wire id with a message byte count, which
 * is 1 for every constant listed. fromId maps a received byte back to its constant by scanning
 * values() in declaration order. toString labels a constant with its name and id for logging.
 */
package co.renrorio.directardware.protocol.d2d;

/**
 * Definition of the data type of the messages and their byte count.
 */
public enum D2DStatusMessageType
        implements D2DMessageType {

    // States
    SET_HOOD_OPEN(                  (byte) 0xF1, 1),
    SET_HOOD_CLOSE(                 (byte) 0x71, 1),
    SET_TRUNK_OPEN(                 (byte) 0xF2, 1),
    SET_TRUNK_CLOSE(                (byte) 0x72, 1),
    SET_DRIVER_OPEN(                (byte) 0xF4, 1),
    SET_DRIVER_CLOSE(               (byte) 0x74, 1),
    SET_OTHER_OPEN(                 (byte) 0xF8, 1),
    SET_OTHER_CLOSE(                (byte) 0x78, 1),
    SET_BRAKE_ON(                   (byte) 0xF9, 1),
    SET_BRAKE_OFF(                  (byte) 0x79, 1),
    SET_HANDBRAKE_ON(               (byte) 0xCF, 1),
    SET_HANDBRAKE_OFF(              (byte) 0x4F, 1),
    SET_PRK_NTRL_ACTIVE(            (byte) 0xF7, 1),
    SET_PRK_NTRL_NOT_ACTIVE(        (byte) 0x77, 1),

    SET_GLOWPLUG_ON(                (byte) 0xFB, 1),
    SET_GLOWPLUG_OFF(               (byte) 0x7B, 1),
    SET_KEY_IN(                     (byte) 0xFC, 1),
    SET_KEY_OUT(                    (byte) 0x7C, 1),
    SET_IGN_ON(                     (byte) 0xFD, 1),
    SET_IGN_OFF(                    (byte) 0x7D, 1),

    // Keyless Buttons
    SET_KEYLESS_LOCK(               (byte) 0xD5, 1),
    SET_KEYLESS_UNLOCK(             (byte) 0xD4, 1),
    SET_KEYLESS_AUX1(               (byte) 0xD8, 1),
    SET_KEYLESS_AUX2(               (byte) 0xD9, 1),
    SET_KEYLESS_AUX3(               (byte) 0xD6, 1),
    SET_KEYLESS_AUX4(               (byte) 0xDC, 1),
    SET_KEYLESS_START(              (byte) 0xDA, 1),
    SET_KEYLESS_STOP(               (byte) 0xDB, 1),
    SET_KEYLESS_ARM(                (byte) 0xDE, 1),
    SET_KEYLESS_DISARM(             (byte) 0xDD, 1),
    SET_KEYLESS_PANIC(              (byte) 0xD7, 1),
    SET_KEYLESS_TRUNK(              (byte) 0xDF, 1),
    SET_KEY2GO_READY(               (byte) 0x28, 1);

    /**
     * One-byte id compared against incoming bytes in fromId; every constant here has a distinct
     * value, so the first match is the only match.
     */
    private final byte mId;
    private final int mMessageByteCount;

    /**
     * Returns null, not an exception, when no constant carries the id, so callers must check for
     * null on unknown bytes.
     */
    public static D2DStatusMessageType fromId(byte id) {

        for (D2DStatusMessageType type : values()) {

            if (id == type.getId()) {

                return type;
            }
        }

        return null;
    }

    // Enum constructor.
    D2DStatusMessageType(byte id, int byteCount) {

        mId = id;
        mMessageByteCount = byteCount;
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

        // A byte formatted with %s prints as a signed decimal, so SET_HOOD_OPEN shows as
        // "SET_HOOD_OPEN (-15)", since 0xF1 is 241 and 241 - 256 = -15.
        return String.format("%s (%s)", name(), mId);
    }
}
