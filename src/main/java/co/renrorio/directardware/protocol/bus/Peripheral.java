/*
 * Describes one bus device by its raw uuid bytes, AddressId and Protocol, with value equality over
 * all three. A uuid whose ASCII text contains DEI- also carries an adjustable channel count in its
 * byte at offset 13.
 */
package co.renrorio.directardware.protocol.bus;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.protocol.Protocol;

import com.google.common.base.Charsets;
import com.google.common.base.Objects;

import java.util.Arrays;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Peripheral {
    public static final String DIRECTED_PERIPHERAL_PREFIX = "DEI-";

    private static final int ADJUSTABLE_CHANNEL_COUNT_MASK = 0b0111_0000;
    private static final int CHANNELS_DESCRIPTION_OFFSET = 13;

    byte[] mUuid;
    AddressId mAddressId;
    Protocol mProtocol;

    @ParcelConstructor
    public Peripheral() {

    }

    public Peripheral(final AddressId addressId, final Protocol protocol, final byte[] uuid) {
        mAddressId = addressId;
        mProtocol = protocol;
        // The argument is copied, so later changes to the caller's array do not reach this object;
        // a null uuid throws NullPointerException here.
        mUuid = Arrays.copyOf(uuid, uuid.length);
    }

    public AddressId getAddressId() {
        return mAddressId;
    }

    public Protocol getProtocol() {
        return mProtocol;
    }

    public byte[] getUuid() {
        // Returns the stored array itself, not a copy.
        return mUuid;
    }

    public String getUuidAsString() {
        return new String(mUuid, Charsets.US_ASCII);
    }

    public int getAdjustableChannelCount() {
        if (!getUuidAsString().contains(DIRECTED_PERIPHERAL_PREFIX)) {
            return 0;
        }

        // Bits 4 to 6 of byte 13 give a count from 0 to 7. For example, 0x35 & 0x70 = 0x30, and
        // shifting right by 4 gives 3. The mask also clears the sign bits that byte-to-int
        // promotion adds.
        return (mUuid[CHANNELS_DESCRIPTION_OFFSET] & ADJUSTABLE_CHANNEL_COUNT_MASK) >> 4;
    }

    @Override
    public String toString() {
        return String.format("%s [%s, %s]",
                             Bytes.bytesToHex(mUuid), mAddressId, mProtocol);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Peripheral that = (Peripheral) o;

        // The uuid is compared by content through Arrays.equals, and the protocol by enum
        // identity.
        return Objects.equal(mAddressId, that.mAddressId) &&
               mProtocol == that.mProtocol &&
               Arrays.equals(mUuid, that.mUuid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mAddressId, mProtocol, Arrays.hashCode(mUuid));
    }
}
