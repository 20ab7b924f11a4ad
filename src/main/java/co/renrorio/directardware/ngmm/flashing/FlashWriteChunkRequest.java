/*
 * Encodes one firmware text line into a FLASH_SUPPLY_MORE_DATA packet. The radio operation sends
 * each such packet's payload in batches.
 */
package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

public class FlashWriteChunkRequest {

    private XklPacket mPacket;
    /**
     * 0x3A is the ASCII code for ':'.
     */
    private static final byte COLON_BYTE = 0x3A;

    public FlashWriteChunkRequest(String line) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_SUPPLY_MORE_DATA)
                .writeRaw(COLON_BYTE)
                .writeRaw(Bytes.hexToBytes(line.substring(1)))
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }

}
