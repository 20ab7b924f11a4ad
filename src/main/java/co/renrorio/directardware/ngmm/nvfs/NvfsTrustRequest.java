/*
 * Encodes the FLASH_NVFS_TRUST request, a packet with a type and no payload. NvfsTrustStateMachine
 * builds a fresh one each time it starts.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

public class NvfsTrustRequest {

    ////// VARIABLES //////
    private XklPacket mPacket;

    ////// CONSTRUCTORS //////
    public NvfsTrustRequest() {
        mPacket = XklPacket.encoder().writeType(XklPacketType.FLASH_NVFS_TRUST).encode();
    }

    ////// METHODS //////
    public XklPacket getPacket() {
        return mPacket;
    }
}
