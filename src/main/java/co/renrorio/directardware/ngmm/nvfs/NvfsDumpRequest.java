/*
 * Builds the FLASH_OPEN packet that starts a full NVFS dump, which NvfsDumpStateMachine sends.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketEncoder;
import co.renrorio.directardware.packet.XklPacketType;

public class NvfsDumpRequest {

    ////// VARIABLES //////
    private XklPacket mPacket;

    ////// CONSTRUCTORS //////
    public NvfsDumpRequest() {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_OPEN)
                .writeData(generatePayload(), XklPacketEncoder.DataLengthSize.ONE_BYTE)
                .encode();
    }

    ////// METHODS //////
    public XklPacket getPacket() {
        return mPacket;
    }

    /**
     * The payload is a fixed three-byte array, written in the constructor with a one-byte data
     * length, so every instance produces the same packet.
     */
    private byte[] generatePayload() {
        return new byte[] { (byte) 0xE8, 0x00, 0x00 };
    }
}
