package co.renrorio.directardware.packet;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;

/**
 * A {@link XklPacket} is an encoded payload composed of a list of bytes
 * starting with {@link #START_OF_PACKET} and ending with {@link #END_OF_PACKET}.
 * Inside the payload, any of these special values is preceded by
 * {@link #DATA_ESCAPE_SEQUENCE}.
 */
public final class XklPacket {

    static final byte DATA_ESCAPE_SEQUENCE = (byte) 0xCC;

    static final byte END_OF_PACKET = (byte) 0xBB;

    static final byte END_OF_STRING = (byte) 0x00;

    static final byte START_OF_PACKET = (byte) 0xAA;

    /**
     * Returns a new encoder.
     *
     * @return a new encoder
     */
    public static XklPacketEncoder encoder() {
        return new XklPacketEncoder();
    }

    /**
     * Returns a new decoder for the given XKL packet payload.
     *
     * @param payload to decode
     * @return new decoder instance
     * @throws XklPacketException if the given payload is invalid
     */
    public static XklPacketDecoder decoder(byte[] payload) throws XklPacketException {
        return new XklPacketDecoder(payload);
    }

    /**
     * Checks if the given payload is a complete XKL packet.
     * A XKL packet is said to be complete if it has at least
     * a starting byte {@link XklPacket#START_OF_PACKET} and a terminating
     * byte {@link XklPacket#END_OF_PACKET} that is not escaped.
     * @param packet to check
     * @return true if the packet is complete, false otherwise
     */
    public static boolean isCompletePacket(byte[] packet) {
        // The start and end bytes are needed, so at least two bytes are required.
        if (packet == null || packet.length <= 1) {
            return false;
        }
        if (packet[0] != START_OF_PACKET) {
            return false;
        }
        int lastByte = packet.length - 1;
        int penultimateByte = packet.length - 2;

        // An end byte preceded by an unpaired escape byte is data, not the terminator. For example,
        // AA 01 BB and AA CC CC BB are complete but AA CC BB is not.
        int escapes = 0;
        for (int i = penultimateByte; i > 0 && packet[i] == DATA_ESCAPE_SEQUENCE; i--) {
            escapes++;
        }
        return escapes % 2 == 0 && packet[lastByte] == END_OF_PACKET;
    }

    private byte[] mPayload;

    XklPacket(byte[] payload) {
        mPayload = payload;
    }

    /**
     * Returns the value of this XKL packet as a {@code byte} array.
     *
     * @return the packet value as a byte array.
     */
    public byte[] getPayload() {
        return mPayload;
    }

    @Override
    public String toString() {
        return Bytes.bytesToHex(mPayload);
    }

    /**
     * Checks if the given byte is one of these values: {@link XklPacket#START_OF_PACKET},
     * {@link XklPacket#END_OF_PACKET} or {@link XklPacket#DATA_ESCAPE_SEQUENCE}.
     *
     * @param value to check
     * @return true if the given byte is special, false otherwise
     */
    public static boolean isEscapableValue(byte value) {
        // These three values must be escaped inside the payload, both when encoding and when
        // decoding.
        return value == START_OF_PACKET || value == DATA_ESCAPE_SEQUENCE || value == END_OF_PACKET;
    }

}
