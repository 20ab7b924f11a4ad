/*
 * Encodes a WHITELIST_READS request, either bare or with a start slot and an end slot appended as
 * single bytes.
 */
package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Preconditions;

public class TrustedPhoneListRequest {

    private XklPacket mPacket;

    public TrustedPhoneListRequest() {
        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.WHITELIST_READS)
                .encode();
    }

    /**
     * Both bounds must lie in 0..4, and the error message names the failing bound. For example, an
     * end of 7 gives "Index [end] must be between [0] and [4] inclusively, got [7]."
     */
    public TrustedPhoneListRequest(int start, int end) {
        TrustedDevice.checkIndex("start", start);
        TrustedDevice.checkIndex("end", end);

        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.WHITELIST_READS)
                .writeRaw((byte) (start & 0xFF))
                .writeRaw((byte) (end & 0xFF))
                .encode();
    }

    private void checkIndex(String label, int index) {
        Preconditions.checkArgument(index >= 0 && index <= 4, "Index [%s] must be between 0 and 4 inclusively, got [%s].", label, index);
    }

    public XklPacket getPacket() {
        return mPacket;
    }

}
