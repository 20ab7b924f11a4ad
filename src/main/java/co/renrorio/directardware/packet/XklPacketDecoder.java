/*
 * Unescapes a framed XKL payload once, at construction, into an okio buffer, then hands its bytes
 * out through read methods that consume from the front. The constructor rejects null and checks
 * the start and end bytes. writeBuffer then drops both markers and replaces each escape pair with
 * the byte that follows the escape byte. Every read call advances the same buffer, so callers must
 * read fields in the order the packet lays them out; the peek methods look at the first two bytes
 * without consuming them. Most reads throw XklPacketException when too few bytes remain, but
 * readBytes truncates instead.
 */
package co.renrorio.directardware.packet;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.helper.Endianness;

import com.google.common.base.Charsets;

import java.io.EOFException;

import okio.Buffer;

import timber.log.Timber;

public class XklPacketDecoder {

    private Buffer mBuffer;

    XklPacketDecoder(byte[] rawPayload) throws XklPacketException {
        if (rawPayload == null) {
            throw new XklPacketException("Cannot decode a null payload.");
        }
        checkStartOfPacket(rawPayload);
        checkEndOfPacket(rawPayload);

        mBuffer = writeBuffer(rawPayload);
    }

    public boolean isEmpty() {
        // Reflects only the bytes still unread, so it turns true once reads have consumed
        // everything.
        return mBuffer.size() <= 0;
    }

    public byte readByte() throws XklPacketException {
        if (mBuffer.size() < 1) {
            throw new XklPacketException("Not enough bytes to read a single byte");
        }

        return mBuffer.readByte();
    }

    public byte[] readBytes(int nbytes) throws XklPacketException {
        // Zero or negative counts consume nothing and return the shared empty array.
        if (nbytes <= 0) {
            return Bytes.EMPTY;
        }
        // Over-long reads are not an error: with 3 bytes left, readBytes(5) logs a warning and
        // returns those 3 bytes, leaving the buffer empty.
        if (mBuffer.size() < nbytes) {
            Timber.w("Trying to read [%d] bytes but only [%d] left, reading until there instead.", nbytes, mBuffer.size());
            nbytes = (int) mBuffer.size();
        }

        try {
            return mBuffer.readByteArray(nbytes);
        } catch (EOFException e) {
            throw new XklPacketException(e, "Should never happen as we already checked there was enough bytes.");
        }
    }

    public String readBytesAsString(int nbytes) throws XklPacketException {
        return new String(readBytes(nbytes), Charsets.US_ASCII);
    }

    public byte[] readData() throws XklPacketException {
        if (mBuffer.size() < 2) {
            throw new XklPacketException("Not enough bytes to read data length");
        }

        // The length prefix is two bytes, big-endian; with 00 05 followed by only 3 bytes, the
        // truncating readBytes returns those 3 bytes.
        int length = readShort();

        return readBytes(length);
    }

    public String readDataAsString() throws XklPacketException {
        return new String(readData(), Charsets.US_ASCII);
    }

    public String readString() throws XklPacketException {
        if (mBuffer.size() < 1) {
            throw new XklPacketException("Not enough bytes to read string");
        }
        // Bytes are consumed up to and including the first 0x00, which is not part of the result;
        // if no 0x00 appears, every remaining byte is consumed before the exception.
        Buffer temporaryBuffer = new Buffer();
        while (mBuffer.size() > 0) {
            byte newByte = mBuffer.readByte();
            if (newByte == XklPacket.END_OF_STRING) {
                return new String(temporaryBuffer.readByteArray(), Charsets.US_ASCII);
            }
            temporaryBuffer.writeByte(newByte);
        }
        throw new XklPacketException("Never reached string termination character");
    }

    public String readLegacyString() throws XklPacketException {
        if (mBuffer.size() < 2) {
            throw new XklPacketException("Not enough bytes to read legacy string");
        }

        // Unsigned byte
        int length = readByte() & 0xFF;

        // The length byte counts a trailing terminator: 04 61 62 63 00 reads 4 bytes and keeps the
        // first 3, giving "abc".
        byte[] rawBytes = readBytes(length);

        // The clamps cover edge cases: a length of 0 gives an empty string rather than a negative
        // count, and a truncated read keeps at most the bytes actually returned.
        return new String(rawBytes, 0, Math.max(0, Math.min(length - 1, rawBytes.length)), Charsets.US_ASCII);
    }

    public XklPacketType readRequestType() throws XklPacketException {
        return readType(Endianness.BIG);
    }

    public XklPacketType readResponseType() throws XklPacketException {
        return readType(Endianness.LITTLE);
    }

    private XklPacketType readType(Endianness requestedByteOrder) throws XklPacketException {
        if (mBuffer.size() < 2) {
            throw new XklPacketException("Not enough bytes to read packet type");
        }

        // Responses store the type low byte first and requests high byte first: the bytes 12 34
        // give 0x3412 as a response and 0x1234 as a request.
        int inputType = requestedByteOrder == Endianness.LITTLE ? mBuffer.readShortLe() : mBuffer.readShort();

        return XklPacketType.forValue(inputType);
    }

    public XklResponseStatus readResponseStatus() throws XklPacketException {
        if (mBuffer.size() < 1) {
            throw new XklPacketException("Not enough bytes to read response status");
        }

        byte response = readByte();

        return XklResponseStatus.fromId(response);
    }

    public int readShort() {
        // Big-endian, with masks that undo sign extension: the bytes 01 02 give 258 and FF FF
        // gives 65535. Unlike the other reads it checks no size itself; readData checks for two
        // bytes before calling it.
        return ((mBuffer.readByte() << 8) & 0xFF00) | (mBuffer.readByte() & 0XFF);
    }

    public XklPacketType peekRequestType() throws XklPacketException {
        return peekType(Endianness.BIG);
    }

    public XklPacketType peekResponseType() throws XklPacketException {
        return peekType(Endianness.LITTLE);
    }

    private XklPacketType peekType(Endianness requestedByteOrder) throws XklPacketException {
        if (mBuffer.size() < 2) {
            throw new XklPacketException("Not enough bytes to peek packet type");
        }

        // getByte reads by index without consuming, so the buffer size is unchanged for the read
        // that follows.
        byte byte2 = mBuffer.getByte(1);
        byte byte1 = mBuffer.getByte(0);

        int inputType = requestedByteOrder == Endianness.LITTLE ? Bytes.asShortLe(byte2, byte1) : Bytes.asShort(byte2, byte1);

        return XklPacketType.forValue(inputType);
    }

    /**
     * Counts the unescaped bytes still unread, not the raw payload length.
     */
    public int size() {
        return (int) mBuffer.size();
    }

    private Buffer writeBuffer(byte[] payload) throws XklPacketException {
        Buffer escapedBuffer = new Buffer();
        // Skip the start and end of packet bytes, already checked by the constructor
        for (int i = 1; i < payload.length - 1; i++) {
            byte value = payload[i];
            // An escape byte contributes only the byte after it, and the extra i++ skips that byte
            // so it is not treated as a fresh value: AA CC BB 01 BB decodes to BB 01.
            if (value == XklPacket.DATA_ESCAPE_SEQUENCE) {
                writeEscapedByte(escapedBuffer, payload, i);
                i++;
            } else {
                escapedBuffer.writeByte(payload[i]);
            }
        }
        return escapedBuffer;
    }

    private void writeEscapedByte(Buffer escapedBuffer, byte[] payload, int index) throws XklPacketException {
        checkEscapeSequence(payload, index);
        byte escapedByte = payload[index + 1];
        escapedBuffer.writeByte(escapedByte);
    }

    private void checkStartOfPacket(byte[] packet) throws XklPacketException {
        if (packet[0] != XklPacket.START_OF_PACKET) {
            throw new XklPacketException("Expecting start of packet byte [0x%02X], got [0x%02X]", XklPacket.START_OF_PACKET, packet[0]);
        }
    }

    private void checkEndOfPacket(byte[] packet) throws XklPacketException {
        int index = packet.length - 1;
        if (packet[index] != XklPacket.END_OF_PACKET) {
            throw new XklPacketException("Expecting end of packet byte [0x%02X], got [0x%02X]", XklPacket.END_OF_PACKET, packet[index]);
        }
    }

    private void checkEscapeSequence(byte[] packet, int index) throws XklPacketException {
        if (!hasEnoughBytesForEscapedByte(packet, index)) {
            throw new XklPacketException("Not enough bytes left to unescape byte");
        }

        byte escapedChar = packet[index + 1];
        // Only AA, BB or CC may follow an escape byte; CC 01 inside a payload is rejected.
        if (!XklPacket.isEscapableValue(escapedChar)) {
            throw new XklPacketException("Expecting an escapable value following escape byte [0x%02X], got [0x%02X]", XklPacket.DATA_ESCAPE_SEQUENCE, escapedChar);
        }
    }

    private boolean hasEnoughBytesForEscapedByte(byte[] packet, int currentIndex) {
        // The escaped byte must lie before the final end byte: for AA CC BB, length 3 is not
        // greater than index 1 plus 2, so the check fails.
        return packet.length > currentIndex + 2;
    }
}
