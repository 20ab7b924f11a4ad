/*
 * Pairs any message type with its unparsed data bytes; the array is kept as passed, not copied,
 * and is returned as the payload.
 */
package co.renrorio.directardware.protocol.d2d;

public class D2DGenericMessage extends D2DMessage<byte[]> {
    private byte[] mBytes;

    public D2DGenericMessage(final D2DMessageType type, final byte[] bytes) {
        super(type);
        mBytes = bytes;
    }

    @Override
    public byte[] getPayload() {
        return mBytes;
    }
}
