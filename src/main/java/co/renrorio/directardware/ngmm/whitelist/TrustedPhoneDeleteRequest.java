/*
 * Encodes a WHITELIST_DELETE1 packet that names one slot; the packet is built once, in the
 * constructor.
 */
package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

public class TrustedPhoneDeleteRequest {

    private XklPacket mPacket;

    public TrustedPhoneDeleteRequest(int index) {
        TrustedDevice.checkIndex(index);

        // checkIndex has already limited the index to 0..4, so the masked value fits in a single
        // byte unchanged.
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.WHITELIST_DELETE1)
                .writeRaw((byte) (index & 0xFF))
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }

}
