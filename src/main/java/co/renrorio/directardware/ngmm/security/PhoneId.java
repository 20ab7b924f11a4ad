/*
 * Holds a 6-byte phone identifier and checks its length on every construction path. random fills
 * the bytes from SecureRandom, and the from factories accept raw bytes or a hex string converted
 * by Bytes.hexToBytes. Equality and hashing compare the array contents, and the string form is
 * hex.
 */
package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;

import java.security.SecureRandom;
import java.util.Arrays;

public final class PhoneId {

    public static PhoneId random() {
        byte[] value = new byte[ID_LENGTH_IN_BYTES];
        new SecureRandom().nextBytes(value);
        return new PhoneId(value);
    }

    public static PhoneId from(byte[] value) {
        return new PhoneId(value);
    }

    public static PhoneId from(String value) {
        // Whatever Bytes.hexToBytes returns must be exactly 6 bytes long, or checkId rejects it.
        return new PhoneId(Bytes.hexToBytes(value));
    }

    private static final int ID_LENGTH_IN_BYTES = 6;

    /**
     * This is the caller's array itself, and getValue hands out the same array. Changing it
     * through either reference changes this id and its hash code.
     */
    private byte[] mValue;

    private PhoneId(byte[] value) {
        mValue = checkId(value);
    }

    private byte[] checkId(byte[] value) {
        // Guava throws NullPointerException for null input and IllegalArgumentException for any
        // length other than 6.
        Preconditions.checkNotNull(value, "The id value must be set.");
        Preconditions.checkArgument(
                value.length == ID_LENGTH_IN_BYTES, "Expecting id to have [%s bytes] but got [%s byte(s)].",
                ID_LENGTH_IN_BYTES, value.length);
        return value;
    }

    public byte[] getValue() {
        return mValue;
    }

    public String getValueAsString() {
        return Bytes.bytesToHex(mValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PhoneId phoneId = (PhoneId) o;
        // Arrays.equals compares contents, so ids built from separate arrays with the same bytes
        // are equal, matching the hashCode below.
        return Arrays.equals(mValue, phoneId.mValue);

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mValue);
    }

    @Override
    public String toString() {
        return getValueAsString();
    }

}
