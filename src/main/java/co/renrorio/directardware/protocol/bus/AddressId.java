/*
 * Wraps the one byte that identifies a bus address. Two instances are equal when their bytes
 * match, so of((byte) 0xFE) equals MAIN_MODULE.
 */
package co.renrorio.directardware.protocol.bus;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public final class AddressId {
    public static final AddressId AUTOMATIC = of((byte) 0x00);
    public static final AddressId MAIN_MODULE = of((byte) 0xFE);

    public static AddressId of(final byte value) {
        return new AddressId(value);
    }

    /**
     * Package-private and non-final so that AddressId$$Parcelable can set it on an instance made
     * with the no-argument constructor.
     */
    byte mValue;

    @ParcelConstructor
    AddressId() {

    }

    private AddressId(final byte value) {
        mValue = value;
    }

    public byte getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        // Matching is by byte value, not identity, so any instance with a matching byte gets the
        // label; every other value is rendered by Bytes.byteToHex.
        if (mValue == AUTOMATIC.getValue()) {
            return "Auto";
        } else if (mValue == MAIN_MODULE.getValue()) {
            return "Main Module";
        }

        return Bytes.byteToHex(mValue);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final AddressId that = (AddressId) o;

        return mValue == that.mValue;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mValue);
    }
}
