/*
 * Builds the FLASH_SUPPLY_MORE_DATA_CONFIRMATION packet that is sent after the firmware lines have
 * been uploaded, carrying a chunk number.
 */
package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

public class FlashWriteChunkConfirmationRequest {

    private XklPacket mPacket;

    public FlashWriteChunkConfirmationRequest(int chunkNumber) {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_SUPPLY_MORE_DATA_CONFIRMATION)
                .writeRaw((byte) chunkNumber)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }

}
