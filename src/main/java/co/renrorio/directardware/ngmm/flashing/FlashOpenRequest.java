/*
 * Builds the FLASH_OPEN packet that FlashFirmwareStateMachine sends after the initial CPU reset
 * completes.
 */
package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketEncoder;
import co.renrorio.directardware.packet.XklPacketType;

public class FlashOpenRequest {

    private XklPacket mPacket;

    public FlashOpenRequest() {
        // Unlike the other flash requests, the payload here is written as length-prefixed data
        // with a one-byte length field, not as raw bytes.
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_OPEN)
                .writeData(generatePayload(), XklPacketEncoder.DataLengthSize.ONE_BYTE)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }

    private byte[] generatePayload() {
        // The fixed three-byte payload is the same for every request.
        return new byte[]{(byte) 0xE8, 0x01, 0x01};
    }

}
