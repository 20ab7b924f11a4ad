/*
 * Encodes a request that deletes one NVFS variable by name, for NvfsDeleteStateMachine to send. It
 * is built once in the constructor as a FLASH_NVFS_DEL packet that carries the name as a string.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

public class NvfsDeleteRequest {

    ////// VARIABLES //////
    private XklPacket mPacket;

    ////// CONSTRUCTORS //////
    public NvfsDeleteRequest(String name) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_NVFS_DEL)
                .writeString(name)
                .encode();
    }

    ////// METHODS //////
    public XklPacket getPacket() {
        return mPacket;
    }
}
