/*
 * Encodes a WHITELIST_NAME1 packet that sets a slot's name. The packet holds the slot byte, four
 * zero attribute bytes, then the name as US-ASCII, cut to 12 characters.
 */
package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import timber.log.Timber;

public class TrustedPhoneNameRequest {

    private static final int MAX_NAME_LENGTH = 12;
    private static final byte[] DEFAULT_ATTRIBUTES = new byte[]{0x00, 0x00, 0x00, 0x00};

    private XklPacket mPacket;

    public TrustedPhoneNameRequest(int index, String name) {
        TrustedDevice.checkIndex(index);
        Preconditions.checkNotNull(name, "Name must be set.");

        mPacket = XklPacket.encoder()
                .writeType(XklPacketType.WHITELIST_NAME1)
                .writeRaw((byte) (index & 0xFF))
                .writeRaw(DEFAULT_ATTRIBUTES)
                .writeRaw(maybeRestrictName(name).getBytes(Charsets.US_ASCII))
                .encode();
    }

    private String maybeRestrictName(String name) {
        if (name.length() <= MAX_NAME_LENGTH) {
            return name;
        }

        Timber.w("The received name [%s] is bigger than maximum length of [%d], truncating it to fit maximum length.", name, MAX_NAME_LENGTH);
        // Example: a 14-character name is cut to its first 12 characters.
        return name.substring(0, MAX_NAME_LENGTH);
    }

    public XklPacket getPacket() {
        return mPacket;
    }

}
