/*
 * Builds the fixed FLASH_EXECUTE packet that FlashFirmwareStateMachine sends after the device
 * acknowledges the flash open request.
 */
package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

public class FlashExecuteRequest {

    private XklPacket mPacket;

    public FlashExecuteRequest() {
        // The type is followed by one raw zero byte.
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.FLASH_EXECUTE)
                .writeRaw((byte) 0x00)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }

}
