/*
 * Builds the RESET_CPU_REQUEST packet that FlashFirmwareStateMachine sends at the start and again
 * after flashing completes.
 */
package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

public class FlashResetCpuRequest {

    private XklPacket mPacket;

    public FlashResetCpuRequest() {
        // The type is followed by one raw zero byte.
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.RESET_CPU_REQUEST)
                .writeRaw((byte) 0x00)
                .encode();
    }

    public XklPacket getPacket() {
        return mPacket;
    }

}
