/*
 * Runs the phone side of a Diffie-Hellman pairing over the SECURITY_BIDIRECTIONAL characteristic.
 * start reads a 17-byte packet holding a common base and a common modulus; these are validated and
 * the phone's public data is written back. The peripheral then answers with either 16 bytes of its
 * own public data or a single error byte. Public data produces the session key, which becomes the
 * result. An error byte either fails pairing or, when its retry bit is set, triggers a delayed
 * resend of freshly computed public data. SecurityPairingState maps each step to the packet
 * lengths it accepts, and processData rejects any length the current state does not accept.
 */
package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.exception.security.SecurityChallengeRequestTimeoutException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.helper.Delay;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Joiner;
import com.google.common.primitives.Ints;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Handles pairing of the phone and a remote peripheral through a Diffie-Hellman key exchange.
 */
public class SecurityPairingStateMachine
        extends
        AbstractSecurityStateMachine<byte[], SecurityPairingStateMachine.SecurityPairingState> {

    /**
     * Wait before resending public data after a retry request; the package-private constructor can
     * replace it.
     */
    private static final long DEFAULT_DATA_RETRY_DELAY_IN_MILLISECONDS = 100;

    /**
     * The third retry request ends pairing, so at most two resends ever happen in one run.
     */
    private static final int MAX_DATA_RETRY_COUNT = 3;

    /**
     * Bit of the one-byte error reply, as tested by Bytes.isBitSet, that asks for new public data
     * instead of failing outright.
     */
    private static final int PHONE_RETRY_WITH_NEW_PUBLIC_DATA_BIT_INDEX = 7;

    /**
     * Retry requests seen in the current run; start resets it so a restarted machine gets the full
     * budget again.
     */
    private int mDataRetryCount;

    private long mDataRetryDelay;
    private TimeUnit mDataRetryDelayUnit;

    /**
     * Created when common data arrives and reused for every resend, so retries keep the same base
     * and modulus; null before that and after tearDown.
     */
    private DiffieHellmanKeyExchange mKeyExchange;

    /**
     * Creates a new {@link SecurityPairingStateMachine}.
     *
     * @param connection Bluetooth connection to use
     */
    public SecurityPairingStateMachine(RxBleConnection connection) {
        // Uses a 100 ms retry delay and a 250 ms read delay.
        this(connection, DEFAULT_DATA_RETRY_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS,
                DEFAULT_READ_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS);
    }

    /**
     * Lets tests change the read delay while keeping the default retry delay.
     */
    @VisibleForTesting
    SecurityPairingStateMachine(RxBleConnection connection, long readDelay, TimeUnit readDelayUnit) {
        this(connection, DEFAULT_DATA_RETRY_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS, readDelay,
                readDelayUnit);
    }

    @VisibleForTesting
    SecurityPairingStateMachine(RxBleConnection connection, long dataRetryDelay, TimeUnit dataRetryDelayUnit,
            long readDelay, TimeUnit readDelayUnit) {
        super(connection, readDelay, readDelayUnit);
        mDataRetryDelay = dataRetryDelay;
        mDataRetryDelayUnit = dataRetryDelayUnit;
    }

    @Override
    protected void start() {
        // Clears state from any earlier run before the first read, whose reply is expected to be
        // the 17-byte common data.
        states(SecurityPairingState.values());
        mKeyExchange = null;
        mDataRetryCount = 0;
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL);
    }

    @Override
    protected void processData(byte[] data) {
        Timber.d("Processing [%s].", Bytes.bytesToHex(data));
        // Packets arriving after a result or an error are dropped.
        if (isFinished()) {
            return;
        }

        int dataLength = data.length;
        SecurityPairingState state = getCurrentState();
        // Example: while waiting for remote public data, a 17-byte packet fails here and the error
        // lists the valid lengths as "16 or 1".
        if (!state.acceptsPacketLength(dataLength)) {
            finishWithUnexpectedPacketLengthError(state.getFormattedValidPacketLengths(), dataLength);
            return;
        }

        // Dispatch goes by length, not by state. This works because no length is shared between
        // states (17; 16 and 1; 0), so a length that passed the check above picks exactly one
        // handler. A zero-length packet accepted in COMPLETE falls through to the unhandled
        // branch.
        if (SecurityPairingState.RECEIVE_COMMON_DATA.acceptsPacketLength(dataLength)) {
            processCommonData(data);
        }
        else if (SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA.acceptsPacketLength(dataLength)) {
            processRemotePublicData(data);
        }
        else {
            finishWithUnhandledPacketLengthError(dataLength);
        }
    }

    private void processCommonData(byte[] data) {
        // By transitioning here, the state machine ensures that we're never going to process
        // common data again.
        transitionTo(SecurityPairingState.RECEIVE_REMOTE_PUBLIC_DATA);
        // Stops here if the transition ended the machine.
        if (isFinished()) {
            return;
        }

        // With 17 bytes, byte 0 is the base and bytes 1 to 16 form a 16-byte modulus.
        byte commonBase = data[0];
        byte[] commonModulus = Arrays.copyOfRange(data, 1, data.length);
        // Validation reports failure by finishing with an error rather than by returning a value,
        // hence the isFinished check right after.
        validateCommonData(commonBase, commonModulus);
        if (isFinished()) {
            return;
        }

        Timber.d("Pairing key exchange started with common base [%s] and common modulus [%s].",
                Bytes.byteToHex(commonBase), Bytes.bytesToHex(commonModulus));
        mKeyExchange = new DiffieHellmanKeyExchange(commonBase, commonModulus);
        mKeyExchange.computePublicData();

        byte[] phoneSecretData = mKeyExchange.getSecretData();
        byte[] phonePublicData = mKeyExchange.getPublicData();
        Timber.d("Pairing key exchange phone secret data is [%s].", SessionKey.mask(phoneSecretData));
        Timber.d("Pairing key exchange phone public data is [%s].", Bytes.bytesToHex(phonePublicData));
        // The peripheral's answer to this write arrives in RECEIVE_REMOTE_PUBLIC_DATA as 16 bytes
        // of public data or a 1-byte error code.
        writePacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, phonePublicData);
    }

    private void processRemotePublicData(byte[] data) {
        // An error code leaves the state at RECEIVE_REMOTE_PUBLIC_DATA, so a later 16-byte reply
        // or another error byte is still accepted.
        if (data.length == 1) {
            processInvalidPhonePairingData(data[0]);
            return;
        }

        transitionTo(SecurityPairingState.COMPLETE);
        if (isFinished()) {
            return;
        }

        Timber.d("Pairing key exchange remote public data is [%s].", Bytes.bytesToHex(data));
        // mKeyExchange was created in processCommonData before any public data was written, so it
        // is already set when a reply arrives here.
        mKeyExchange.computeSessionKey(data);
        byte[] sessionKey = mKeyExchange.getSessionKey();
        Timber.d("Pairing key exchange session key is [%s].", SessionKey.mask(sessionKey));
        finishWithResult(sessionKey);
    }

    private void processInvalidPhonePairingData(byte errorCode) {
        // Without the retry bit the rejection is final.
        if (!Bytes.isBitSet(errorCode, PHONE_RETRY_WITH_NEW_PUBLIC_DATA_BIT_INDEX)) {
            finishWithInvalidPhonePublicDataError(errorCode);
            return;
        }

        mDataRetryCount++;
        // Trace: the first retry request makes the count 1 and resends, the second makes it 2 and
        // resends, the third reaches 3 and fails with a timeout exception.
        if (mDataRetryCount == MAX_DATA_RETRY_COUNT) {
            finishWithError(new SecurityChallengeRequestTimeoutException());
            return;
        }

        Timber.d("Retrying with new phone data in [%s], at retry [%d] out of [%d].",
                Delay.formatToMilliseconds(mDataRetryDelay, mDataRetryDelayUnit), mDataRetryCount,
                MAX_DATA_RETRY_COUNT);
        // New public data from the same exchange. Unlike the first write, it is sent only after
        // the retry delay.
        mKeyExchange.computePublicData();

        byte[] phoneSecretData = mKeyExchange.getSecretData();
        byte[] phonePublicData = mKeyExchange.getPublicData();
        Timber.d("Pairing key exchange phone secret data is [%s].", SessionKey.mask(phoneSecretData));
        Timber.d("Pairing key exchange phone public data is [%s].", Bytes.bytesToHex(phonePublicData));
        writePacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, phonePublicData, mDataRetryDelay,
                mDataRetryDelayUnit);
    }

    @Override
    protected void tearDown() {
        // Drops the exchange reference before the base teardown runs.
        mKeyExchange = null;
        super.tearDown();
    }

    private void finishWithInvalidPhonePublicDataError(byte errorCode) {
        finishWithError("The DS4 rejected our public data for with error code [%s].",
                Bytes.byteToHex(errorCode));
    }

    private void validateCommonData(byte commonBase, byte[] commonModulus) {
        if (!isValidCommonBase(commonBase)) {
            finishWithError(
                    "The common base [%s] received from the DS4 was not equal or greater than 2, aborting pairing.",
                    Bytes.byteToHex(commonBase));
            return;
        }

        if (!isValidCommonModulus(commonModulus)) {
            finishWithError(
                    "The common modulus [%s] received from the DS4 is invalid, it should not end with four 0s, aborting pairing.",
                    Bytes.bytesToHex(commonModulus));
        }
    }

    private boolean isValidCommonModulus(byte[] commonModulus) {
        // Indices 12 to 15 are the last four bytes of the 16-byte modulus. The check fails if any
        // one of them is zero, not only when all four are.
        return commonModulus[12] != 0x0 && commonModulus[13] != 0x0 && commonModulus[14] != 0x0
                && commonModulus[15] != 0x0;
    }

    /**
     * Example: 0xFF masks to 255 and passes, while as a signed byte it would be -1 and fail; 0x01
     * gives 1 and fails.
     */
    private boolean isValidCommonBase(byte commonBase) {
        // Ensure the byte is unsigned before checking against a known int value.
        return (commonBase & 0xff) >= 2;
    }

    /**
     * Each state holds the packet lengths accepted while the machine is in it; processData relies
     * on no length appearing in two states.
     */
    public static enum SecurityPairingState {
        RECEIVE_COMMON_DATA(17), // Received when the pairing was started
        RECEIVE_REMOTE_PUBLIC_DATA(16, 1), // Received after phone provides its public data
        COMPLETE(0); // Zero is used because nothing is received at this stage

        private final int[] mValidPacketLengths;

        private SecurityPairingState(int... validPacketLengths) {
            mValidPacketLengths = validPacketLengths;
        }

        /**
         * Linear search over the lengths passed to the constructor.
         */
        boolean acceptsPacketLength(int packetLength) {
            return Ints.contains(mValidPacketLengths, packetLength);
        }

        /**
         * Example: RECEIVE_REMOTE_PUBLIC_DATA yields "16 or 1", used in the unexpected-length
         * error message.
         */
        String getFormattedValidPacketLengths() {
            return Joiner.on(" or ").join(Ints.asList(mValidPacketLengths));
        }
    }

}
