/*
 * Encodes a request that reads one NVFS variable, for NvfsReadStateMachine to send. It is a
 * FLASH_NVFS_RD packet that carries the variable's name as a string.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

public class NvfsReadRequest {

    ////// VARIABLES //////
    private XklPacket mPacket;

    ////// CONSTRUCTORS //////
    public NvfsReadRequest(NvfsVariable nvfsVariable) {
        // Uses the enum's internal device name, so NvfsReadRequest(NvfsVariable.SERIAL_NUMBER)
        // sends "SERNUM".
        this(nvfsVariable.getInternalName());
    }

    public NvfsReadRequest(String nvfsVariable) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_NVFS_RD)
                .writeString(nvfsVariable)
                .encode();
    }

    ////// METHODS //////
    public XklPacket getPacket() {
        return mPacket;
    }
}
