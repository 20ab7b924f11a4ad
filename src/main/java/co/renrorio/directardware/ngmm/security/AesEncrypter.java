/*
 * Encrypts a message with AES in ECB mode and no padding, using the key supplied by a
 * SessionKeyProvider. A new Cipher is obtained for each call, and the key bytes are passed to
 * SessionKey.erase whether the call succeeds or throws. Every checked crypto exception is rethrown
 * as an UnsupportedOperationException that names the algorithm specification.
 */
package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.helper.Bytes;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class AesEncrypter {

    private static final String ALGORITHM_FAMILY = "AES";
    private static final String ALGORITHM_MODE = "ECB";
    private static final String ALGORITHM_PADDING = "NoPadding";
    /**
     * Gives "AES/ECB/NoPadding". It is used only in the exception message, while getCipher builds
     * the same text through getAlgorithmSpecification.
     */
    private static final String ALGORITHM_SPECIFICATION = ALGORITHM_FAMILY + "/" +
            ALGORITHM_MODE + "/" + ALGORITHM_PADDING;

    /**
     * The message length must be a multiple of the 16-byte AES block, because no padding is added.
     * ChallengeResponse, for example, passes 16 bytes. Other lengths make doFinal throw
     * IllegalBlockSizeException, which ends up as UnsupportedOperationException.
     */
    public byte[] encrypt(byte[] message, SessionKeyProvider sessionKeyProvider) {
        byte[] sessionKeyBytes = null;
        try {
            Cipher cipher = getCipher();

            sessionKeyBytes = sessionKeyProvider.getSessionKey();
            Timber.i(
                    "Encrypting message [%s] using session key [%s]",
                    Bytes.bytesToHex(message), SessionKey.mask(sessionKeyBytes));

            // The key must be 16, 24 or 32 bytes long for AES. Any other length causes an
            // InvalidKeyException at init, which is rethrown the same way.
            SecretKeySpec secretKeySpec = new SecretKeySpec(sessionKeyBytes, ALGORITHM_FAMILY);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return cipher.doFinal(message);
        } catch (InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            throwAlgorithmShouldBeSupportedException(e);
        } finally {
            // The finally block runs on both the return and the throw paths. If getCipher throws
            // first, sessionKeyBytes is still null when it is passed here.
            SessionKey.erase(sessionKeyBytes);
        }
        // The compiler cannot see that the void helper always throws, so this statement is needed
        // to satisfy definite return.
        throw new IllegalStateException("Impossible to reach, all code paths returning or throwing above.");
    }

    private Cipher getCipher() {
        try {
            return Cipher.getInstance(getAlgorithmSpecification());
        } catch (NoSuchAlgorithmException e) {
            throwAlgorithmShouldBeSupportedException(e);
        } catch (NoSuchPaddingException e) {
            throwAlgorithmShouldBeSupportedException(e);
        }
        throw new IllegalStateException("Impossible to reach, all code paths returning or throwing above.");
    }

    private String getAlgorithmSpecification() {
        return String.format("%s/%s/%s", ALGORITHM_FAMILY, ALGORITHM_MODE, ALGORITHM_PADDING);
    }

    private void throwAlgorithmShouldBeSupportedException(Throwable throwable) {
        String message = String.format(
                "Unsupported AES encryption specification. " +
                        "This should not happen as algorithm specification [%s] should be supported on the platform.",
                ALGORITHM_SPECIFICATION);
        throw new UnsupportedOperationException(message, throwable);
    }

}
