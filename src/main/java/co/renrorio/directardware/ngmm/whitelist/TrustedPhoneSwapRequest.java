package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

/**
 * Packet for procedure to swap trusted devices positions on the NGMM device
 */
public class TrustedPhoneSwapRequest {

    private XklPacket mPacket;

    /**
     * Creates a new request using {@code fromIndex} and {@code toIndex} as positions of the trusted
     * devices to swap.
     *
     * @param fromIndex start position of the trusted device to swap
     * @param toIndex   end position of the trusted device to swap
     */
    public TrustedPhoneSwapRequest(int fromIndex, int toIndex) {
        // Each index is checked before encoding so an invalid position fails here rather than on
        // the device.
        TrustedDevice.checkIndex("first", fromIndex);
        TrustedDevice.checkIndex("second", toIndex);

        // Only the low byte of each index is sent. The encoder escapes it if it equals a framing
        // byte.
        mPacket = XklPacket
                .encoder()
                .writeType(XklPacketType.WHITELIST_SWAP2)
                .writeRaw((byte) (fromIndex & 0xFF))
                .writeRaw((byte) (toIndex & 0xFF))
                .encode();
    }

    /**
     * Returns the {@link XklPacket packet} to send to the NGMM device
     * in order to execute the procedure.
     *
     * @return packet to send to device
     */
    public XklPacket getPacket() {
        return mPacket;
    }

}
