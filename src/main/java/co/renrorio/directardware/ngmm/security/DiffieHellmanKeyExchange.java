package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DiffieHellmanKeyExchange {

    private static final int DATA_LENGTH_IN_BYTES = 16;
    private static final int DATA_LENGTH_IN_BITS = DATA_LENGTH_IN_BYTES * 8;

    private BigInteger mCommonBase;
    private BigInteger mCommonModulus;

    private BigInteger mSecretData;
    private BigInteger mPublicData;
    private BigInteger mSessionKey;

    public DiffieHellmanKeyExchange(byte commonBase, byte[] commonModulus) {
        checkDataLength(commonModulus, "common modulus");
        mCommonBase = new BigInteger(1, new byte[] { commonBase });
        mCommonModulus = new BigInteger(1, commonModulus);
    }

    /**
     * Generate the secret data and use it to compute this side's public data.
     */
    public void computePublicData() {
        mSecretData = generateSecretData();
        Stopwatch stopwatch = Stopwatch.createStarted();
        mPublicData = mCommonBase.modPow(mSecretData, mCommonModulus);
        Timber.i("Computing public data took [%dms].", stopwatch.elapsed(TimeUnit.MILLISECONDS));
    }

    /**
     * Using the other device's public data and given previously computed own secret data, compute the session key.
     *
     * @param devicePublicKeyData the other device's public data.
     */
    public void computeSessionKey(byte[] devicePublicKeyData) {
        checkDataLength(devicePublicKeyData, "remote public");

        BigInteger devicePublicData = new BigInteger(1, devicePublicKeyData);
        Stopwatch stopwatch = Stopwatch.createStarted();
        mSessionKey = devicePublicData.modPow(mSecretData, mCommonModulus);
        Timber.i("Computing session key took [%dms].", stopwatch.elapsed(TimeUnit.MILLISECONDS));
    }

    public byte[] getPublicData() {
        Preconditions.checkState(mPublicData != null,
                "Public data has not been computed yet, did you call computePublicData?");

        return extractKeyFromBigInteger(mPublicData);
    }

    public byte[] getSecretData() {
        Preconditions.checkState(mSecretData != null,
                "Secret key has not been computed yet, did you call computePublicData?");
        return extractKeyFromBigInteger(mSecretData);
    }

    public byte[] getSessionKey() {
        Preconditions.checkState(mSessionKey != null,
                "Session key has not been computed yet, did you call computeSessionKey?");
        return extractKeyFromBigInteger(mSessionKey);
    }

    /**
     * Extracts a key from the internal BigInteger.
     * <p/>
     * It takes the value provided as input, converts it to a byte array and returns a
     * {@link #DATA_LENGTH_IN_BYTES} byte result after applying one of the following rules :
     * <ul>
     * <li>If the resulting byte array is of same size as {@link #DATA_LENGTH_IN_BYTES}, it is directly returned.</li>
     * <li>If the byte array is longer than {@link #DATA_LENGTH_IN_BYTES}, the most significant byte is discarded.</li>
     * <li>If the byte array is of a length smaller than {@link #DATA_LENGTH_IN_BYTES} left padding is applied.</li>
     * </ul>
     *
     * @param value the value to extract the key from.
     * @return the key as a {@link #DATA_LENGTH_IN_BYTES} byte array.
     */
    private byte[] extractKeyFromBigInteger(BigInteger value) {
        final byte[] keyBytes = value.toByteArray();

        if (keyBytes.length == DATA_LENGTH_IN_BYTES) {
            return keyBytes;
        }
        else if (keyBytes.length > DATA_LENGTH_IN_BYTES) {
            return Arrays.copyOfRange(keyBytes, 1, DATA_LENGTH_IN_BYTES + 1);
        }
        else {
            final byte[] fixedLengthKey = new byte[DATA_LENGTH_IN_BYTES];
            for (int i = 0; i < keyBytes.length; i++) {
                fixedLengthKey[DATA_LENGTH_IN_BYTES - keyBytes.length + i] = keyBytes[i];
            }
            return fixedLengthKey;
        }
    }

    /**
     * Generates the secret data.
     * <p/>
     * The secret data is a 16 byte value that has the top two most significant bits cleared.
     *
     * @return the secure random 16 bytes into a BigInteger.
     */
    @VisibleForTesting
    protected BigInteger generateSecretData() {
        final byte[] bytes = generateSecureRandom(DATA_LENGTH_IN_BYTES);
        clearTopTwoMostSignificantBits(bytes);
        return new BigInteger(1, bytes);
    }

    @VisibleForTesting
    void clearTopTwoMostSignificantBits(final byte[] bytes) {
        if (bytes == null) {
            return;
        }
        bytes[0] = Bytes.unsetBit(Bytes.unsetBit(bytes[0], Byte.SIZE - 1), Byte.SIZE - 2);
    }

    private byte[] generateSecureRandom(int lengthInBytes) {
        final SecureRandom secureRandom = new SecureRandom();
        final byte[] bytes = new byte[lengthInBytes];
        secureRandom.nextBytes(bytes);
        return bytes;
    }

    protected void checkDataLength(byte[] dataBytes, String dataDescription) {
        Preconditions.checkNotNull(dataBytes, "The %s must be set.", dataDescription);
        Preconditions.checkArgument(
                dataBytes.length == DATA_LENGTH_IN_BYTES,
                "Expecting data %s to have [%s bytes (%s bits)] but got [%s byte(s)].",
                dataDescription, DATA_LENGTH_IN_BYTES, DATA_LENGTH_IN_BITS, dataBytes.length);
    }

}
