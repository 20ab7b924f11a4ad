package co.renrorio.directardware.packet;

import android.support.annotation.NonNull;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import okio.Buffer;

/**
 * Encoder to be used to build new {@link co.renrorio.directardware.packet.XklPacket} objects.
 */
public final class XklPacketEncoder {

    private static final int MAXIMUM_ONE_BYTE_DATA_LENGTH = 255;
    /**
     * 32767 * 2 + 1 = 65535, the largest unsigned two-byte length.
     */
    private static final int MAXIMUM_TWO_BYTE_DATA_LENGTH = Short.MAX_VALUE * 2 + 1;

    private Buffer mBuffer;

    XklPacketEncoder() {
        // The start byte goes straight into the buffer so it is never escaped.
        mBuffer = new Buffer().writeByte(XklPacket.START_OF_PACKET);
    }

    /**
     * Writes the current operations in this encoder into a new {@link XklPacket packet}.
     *
     * @return a new packet made out of the current operations
     */
    public XklPacket encode() {
        // The end byte is written unescaped. The buffer is then dropped, so the encoder is
        // single-use and any later write fails.
        byte[] payload = mBuffer.writeByte(XklPacket.END_OF_PACKET).readByteArray();
        mBuffer = null;
        return new XklPacket(payload);
    }

    /**
     * Writes the given {@code data} prefixed by its length on two bytes.
     *
     * @param data to write
     * @return this encoder
     * @see XklPacketEncoder#writeData(byte[], DataLengthSize)
     */
    public XklPacketEncoder writeData(byte[] data) {
        return writeData(data, DataLengthSize.TWO_BYTES);
    }

    /**
     * Writes the given {@code data} prefixed by its length on one or two bytes depending on the value
     * of {@code size}.
     * <p>
     * If the data array length does not fit into the {@link DataLengthSize} constraints, an exception is thrown.
     *
     * @param data to write
     * @param size number of bytes to use to write the length of the array
     * @return this encoder
     * @see XklPacketEncoder#writeData(byte[])
     */
    public XklPacketEncoder writeData(byte[] data, @NonNull DataLengthSize size) {
        // Null or empty data writes nothing, not even a length prefix.
        if (data != null && data.length > 0) {
            int length = data.length;
            checkMaximumLength(length, size);

            // The length bytes pass through writeByte, so they are escaped like data when they
            // equal a framing byte.
            if (size == DataLengthSize.ONE_BYTE) {
                writeByte((byte) length);
            } else {
                writeShort(length);
            }

            return writeBytes(data);
        }

        return this;
    }

    private void checkMaximumLength(int length, DataLengthSize dataSizeType) {
        int maximum = dataSizeType == DataLengthSize.ONE_BYTE ? MAXIMUM_ONE_BYTE_DATA_LENGTH : MAXIMUM_TWO_BYTE_DATA_LENGTH;

        checkMaximumLength(length, maximum);
    }

    private void checkMaximumLength(int length, int maximum) {
        Preconditions.checkArgument(length <= maximum, "Cannot write more than [%s] bytes, got [%s].", maximum, length);
    }

    public enum DataLengthSize {
        ONE_BYTE, TWO_BYTES
    }

    /**
     * Writes the given {@code value} followed by a {@code NULL} character.
     *
     * @param value to write
     * @return this encoder
     */
    public XklPacketEncoder writeString(String value) {
        writeBytes(value.getBytes(Charsets.US_ASCII));
        // Written directly, without escaping. 0x00 is not a framing value.
        mBuffer.writeByte(XklPacket.END_OF_STRING);
        return this;
    }

    /**
     * Writes the given {@code raw} value as a single byte, escaped if needed.
     *
     * @param raw byte to write
     * @return this encoder
     */
    public XklPacketEncoder writeRaw(byte raw) {
        writeByte(raw);
        return this;
    }

    /**
     * Writes the given byte {@code array} without a length prefix.
     * The given array will be written as a sequence of bytes, escaped if needed.
     *
     * @param array to write
     * @return this encoder
     */
    public XklPacketEncoder writeRaw(byte[] array) {
        writeBytes(array);
        return this;
    }

    /**
     * Writes the given two byte {@code value}.
     *
     * @param value to write
     * @return this encoder
     */
    public XklPacketEncoder writeShort(int value) {
        // High byte first. Each byte is escaped on its own, so 0xAA01 becomes CC AA 01.
        return writeByte((byte) ((value >> 8) & 0xFF))
                .writeByte((byte) (value & 0xFF));
    }

    /**
     * Writes the given {@code type} two bytes long value.
     *
     * @param type to write
     * @return this encoder
     * @see XklPacketEncoder#writeShort(int)
     * @see XklPacketType#getValue()
     */
    public XklPacketEncoder writeType(XklPacketType type) {
        return writeShort(type.getValue());
    }

    private XklPacketEncoder writeBytes(byte[] array) {
        for (byte b : array) {
            writeByte(b);
        }
        return this;
    }

    /**
     * Every payload byte passes through here, which keeps the framing values unambiguous for
     * XklPacketDecoder.
     */
    private XklPacketEncoder writeByte(byte value) {
        if (XklPacket.isEscapableValue(value)) {
            writeEscapedByte(value);
        } else {
            mBuffer.writeByte(value);
        }
        return this;
    }

    private void writeEscapedByte(byte value) {
        mBuffer.writeByte(XklPacket.DATA_ESCAPE_SEQUENCE);
        mBuffer.writeByte(value);
    }

}
