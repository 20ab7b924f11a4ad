package co.renrorio.directardware.protocol.d2d;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.packet.XklPacketDecoder;

import java.util.Arrays;

import timber.log.Timber;

public final class D2DMessageDecoder {

    /**
     * Decode the packet payload into a valid D2D message. Will attempt to read the proper number of bytes depending on the message type.
     *
     * @param packetDecoder the decoder reading the payload
     * @return the D2D message with the payload or null if the message id is not supported
     * @throws XklPacketException if an error occurs while decoding the packet
     */
    public static D2DMessage<?> decode(final XklPacketDecoder packetDecoder) throws XklPacketException {
        // The first payload byte is always the message id.
        final byte messageId = packetDecoder.readByte();

        final D2DMessageType type = decodeMessageType(messageId);

        if (type == null) {
            Timber.d("Unable to determined D2D message type from id [%s].", Bytes.byteToHex(messageId));
            return null;
        }

        // The count includes the id byte just read, so count - 1 data bytes follow. For example,
        // SET_ODO with count 4 reads 3 bytes. A count of 0 would request -1 bytes.
        final byte[] messageBytes = packetDecoder.readBytes(type.getMessageByteCount() - 1);

        return D2DMessageFactory.create(type, messageBytes);
    }

    /**
     * Decode the payload into a valid D2D message. The first byte is the message id, the remaining bytes are the message data.
     *
     * @param payload the bytes to decode
     * @return the D2D message with the payload or null if the payload is empty or the message id is not supported
     */
    public static D2DMessage<?> decode(final byte[] payload) {
        if (Bytes.isEmpty(payload)) {
            Timber.d("Payload is empty, impossible to decode D2DMessage.");
            return null;
        }

        // Unlike the stream variant, this does not check against the type's byte count. All
        // remaining bytes are taken.
        final D2DMessageType type = decodeMessageType(payload[0]);

        if (type == null) {
            Timber.d("Unable to determined D2D message type from id [%s].", Bytes.byteToHex(payload[0]));
            return null;
        }

        if (payload.length > 1) {
            return D2DMessageFactory.create(type, Arrays.copyOfRange(payload, 1, payload.length));
        }

        // A payload holding only the id gets an empty array instead of null.
        return D2DMessageFactory.create(type, Bytes.EMPTY);
    }

    /**
     * Response ids are tried before status ids, so an id defined in both decodes as the response
     * type. Request, alert and control ids are not recognized here.
     */
    private static D2DMessageType decodeMessageType(final byte messageId) {
        final D2DResponseMessageType responseMessageType = D2DResponseMessageType.fromId(messageId);
        if (responseMessageType != null) {
            return responseMessageType;
        }

        final D2DStatusMessageType statusMessageType = D2DStatusMessageType.fromId(messageId);
        if (statusMessageType != null) {
            return statusMessageType;
        }

        return null;
    }

    private D2DMessageDecoder() {

    }
}
