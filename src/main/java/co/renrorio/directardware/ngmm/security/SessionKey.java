package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.helper.Bytes;

import java.util.Arrays;

/**
 * Holds helper methods for {@link SessionKeyProvider session keys}.
 */
public final class SessionKey {

    /**
     * Keys of this length or shorter are fully masked, since showing four of eight bytes would
     * reveal half of the key.
     */
    private static final int MINIMUM_LENGTH_FOR_MASKING = 8;

    private static final String MASK = "************";

    /**
     * Erases the session key from memory, ensuring that it is unlikely to be extracted from process
     * memory.
     */
    public static void erase( byte[] sessionKey ) {
        // Zeroes the caller's array in place; null is ignored.
        if ( sessionKey != null ) {
            Arrays.fill( sessionKey, ( byte ) 0x0 );
        }
    }

    /**
     * Returns a string that can be printed to logs for validation purposes - fully showing a
     * session key would not constitute a proper security practice.
     */
    public static String mask( byte[] sessionKey ) {
        if ( sessionKey == null || sessionKey.length <= MINIMUM_LENGTH_FOR_MASKING ) {
            return MASK;
        }

        // A 16-byte key shows only bytes 0, 1, 14 and 15 in hex. The mask is always twelve
        // asterisks, so the hidden length is not revealed.
        int lastByteIndex = sessionKey.length - 1;
        return Bytes.byteToHex( sessionKey[ 0 ] ) + Bytes.byteToHex( sessionKey[ 1 ] ) + MASK +
                Bytes.byteToHex( sessionKey[ lastByteIndex - 1 ] ) +
                Bytes.byteToHex( sessionKey[ lastByteIndex ] );
    }

    private SessionKey() {
        // Utility class, prevent instantiation.
    }

}
