/*
 * Wraps a D2D message type id in a D2D_FORWARD packet. The state machines in this package send
 * this packet and then wait for the device's replies.
 */
package co.renrorio.directardware.ngmm.d2d;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.d2d.D2DMessageType;

public class D2DRequest {

    private XklPacket mPacket;

    public D2DRequest(D2DMessageType messageType) {
        // The packet is built once, here. The payload is a single raw byte: the message type id.
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.D2D_FORWARD)
                .writeRaw(new byte[]{
                        messageType.getId()
                })
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }

}
