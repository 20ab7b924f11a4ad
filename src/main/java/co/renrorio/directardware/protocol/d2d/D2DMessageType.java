/*
 * Shared by the message-type enums: a one-byte id and the total byte count, including that id.
 */
package co.renrorio.directardware.protocol.d2d;

public interface D2DMessageType {
    byte getId();
    int getMessageByteCount();
}
