/*
 * Picks the message class for a decoded type. SET_EXTENDED_STATUS and SET_STATUS get parsed
 * payloads. Any D2DStatusMessageType becomes a D2DStatusMessage, which drops the data bytes. Every
 * other type is wrapped as a D2DGenericMessage.
 */
package co.renrorio.directardware.protocol.d2d;

public final class D2DMessageFactory {
    public static D2DMessage<?> create(final D2DMessageType type, final byte[] bytes) {
        if (type == D2DResponseMessageType.SET_EXTENDED_STATUS) {
            return new D2DExtendedStatusMessage(bytes);
        } else if (type == D2DResponseMessageType.SET_STATUS) {
            return new D2DInputStatusMessage(bytes);
        } else if (type instanceof D2DStatusMessageType) {
            return new D2DStatusMessage(type);
        }

        return new D2DGenericMessage(type, bytes);
    }

    private D2DMessageFactory() {

    }
}
