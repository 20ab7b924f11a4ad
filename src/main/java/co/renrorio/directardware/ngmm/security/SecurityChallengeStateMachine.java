/*
 * Runs the phone's side of a challenge handshake on the security characteristic and emits whether
 * access was granted. The first packet is read immediately. In the first state, a 16-byte packet
 * means the device still presents its public data and leads to a delayed re-read, while an 8-byte
 * packet is the challenge. The challenge is answered with a ChallengeResponse, and the base class
 * then reads again. In the second state, an 8-byte packet is a repeated challenge and leads to a
 * re-read, while a 1-byte packet is the status. In each waiting state, the tenth stale packet in a
 * row ends the handshake with a timeout exception.
 */
package co.renrorio.directardware.ngmm.security;

import co.renrorio.directardware.exception.security.SecurityChallengeRequestTimeoutException;
import co.renrorio.directardware.exception.security.SecurityChallengeResponseTimeoutException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.helper.Delay;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Joiner;
import com.google.common.primitives.Ints;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SecurityChallengeStateMachine
        extends AbstractSecurityStateMachine<Boolean, SecurityChallengeStateMachine.SecurityChallengeState> {

    private static final int CHALLENGE_REQUEST_LENGTH_IN_BYTES = 8;
    private static final int REMOTE_PUBLIC_DATA_LENGTH_IN_BYTES = 16;
    /**
     * Pause before re-reading after a stale packet, separate from the delay used after a write.
     */
    private static final long DEFAULT_READ_RETRY_DELAY_IN_MILLISECONDS = 100;
    /**
     * The count is incremented before this limit is compared, so each waiting state gets at most
     * nine delayed re-reads.
     */
    private static final int MAX_READ_RETRY_COUNT = 10;
    /**
     * Only the first status byte is checked: 0 means granted, and any other value means refused.
     */
    private static final byte ACCESS_GRANTED = 0;

    private final PhoneId mPhoneId;
    private final SessionKeyProvider mSessionKeyProvider;

    /**
     * One counter serves both waiting states. It is reset in start and again when the challenge
     * arrives.
     */
    private int mReadRetryCount;
    private long mReadRetryDelay;
    private TimeUnit mReadRetryDelayUnit;

    public SecurityChallengeStateMachine(PhoneId phoneId,
                                         SessionKeyProvider sessionKeyProvider,
                                         RxBleConnection bleConnection) {
        // Defaults are a 100 ms retry delay and the inherited 250 ms delay before reading the
        // reply to a write.
        this(phoneId, sessionKeyProvider, bleConnection,
                DEFAULT_READ_RETRY_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS,
                DEFAULT_READ_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS);
    }

    @VisibleForTesting
    SecurityChallengeStateMachine(PhoneId phoneId,
                                  SessionKeyProvider sessionKeyProvider,
                                  RxBleConnection bleConnection,
                                  long readRetryDelay,
                                  TimeUnit readRetryDelayUnit,
                                  long readDelay,
                                  TimeUnit readDelayUnit) {
        super(bleConnection, readDelay, readDelayUnit);
        mPhoneId = phoneId;
        mSessionKeyProvider = sessionKeyProvider;
        mReadRetryDelay = readRetryDelay;
        mReadRetryDelayUnit = readRetryDelayUnit;
    }

    @Override
    protected void start() {
        states(SecurityChallengeState.values());
        // The counter is reset here because start runs on every subscription.
        mReadRetryCount = 0;
        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL);
    }

    @Override
    protected void processData(byte[] dataBytes) {
        Timber.d("Processing [%s].", Bytes.bytesToHex(dataBytes));

        // Data that arrives after the machine has finished is dropped, so it cannot finish the
        // machine a second time.
        if (isFinished()) {
            return;
        }

        int packetLength = dataBytes.length;
        SecurityChallengeState currentState = getCurrentState();

        // For example, a 16-byte packet in RECEIVE_AUTHORIZATION_STATUS ends with "Expecting
        // security packet to have [8 or 1 byte(s)], got [16 byte(s)]."
        if (!currentState.acceptsPacketLength(packetLength)) {
            finishWithUnexpectedPacketLengthError(
                    currentState.getFormattedValidPacketLengths(), packetLength);
            return;
        }

        // Both states accept an 8 byte packet, so dispatch on the current state.
        if (currentState == SecurityChallengeState.RECEIVE_CHALLENGE_REQUEST) {
            processChallenge(dataBytes);
            return;
        }

        if (currentState == SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS) {
            processAuthorization(dataBytes);
            return;
        }

        // Only the COMPLETE state with an empty packet can reach here, since the other states
        // return above.
        finishWithUnhandledPacketLengthError(packetLength);
    }

    private void processChallenge(byte[] dataBytes) {
        // The length check has already limited this state to 16 or 8 bytes, so any packet that is
        // not 16 bytes is the 8-byte challenge.
        if (dataBytes.length == REMOTE_PUBLIC_DATA_LENGTH_IN_BYTES) {
            processRepeatedRemotePublicDataPacket();
            return;
        }

        processChallengeRequestPacket(dataBytes);
    }

    private void processChallengeRequestPacket(byte[] challenge) {
        // The transition comes before the write so that the reply read after the write is handled
        // as an authorization status. If the transition finished the machine, nothing is written.
        transitionTo(SecurityChallengeState.RECEIVE_AUTHORIZATION_STATUS);

        if (isFinished()) {
            return;
        }

        // The authorization wait gets its own count of ten.
        mReadRetryCount = 0;

        // The response is 14 bytes: the 8 folded encrypted challenge bytes followed by the 6-byte
        // phone ID.
        byte[] response = ChallengeResponse.build(mPhoneId, challenge, mSessionKeyProvider);
        Timber.d("Security authorization response is [%s].", Bytes.bytesToHex(response));

        // After this write, the base class reads the characteristic again after the read delay,
        // which feeds processData.
        writePacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, response);
    }

    private void processRepeatedRemotePublicDataPacket() {
        mReadRetryCount += 1;
        // With the defaults, stale packets one to nine each lead to a re-read after 100 ms, and
        // the tenth fails with SecurityChallengeRequestTimeoutException.
        if (mReadRetryCount == MAX_READ_RETRY_COUNT) {
            finishWithError(new SecurityChallengeRequestTimeoutException());
            return;
        }

        Timber.d(
                "Retrying challenge request reading in [%s], at retry [%d] out of [%d].",
                Delay.formatToMilliseconds(mReadRetryDelay, mReadRetryDelayUnit), mReadRetryCount,
                MAX_READ_RETRY_COUNT);

        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, mReadRetryDelay, mReadRetryDelayUnit);
    }

    private void processAuthorization(byte[] dataBytes) {
        // An 8-byte packet in this state is taken as the challenge still being shown, so the
        // status is read again instead of being parsed.
        if (dataBytes.length == CHALLENGE_REQUEST_LENGTH_IN_BYTES) {
            processRepeatedChallengeRequestPacket();
            return;
        }

        processAuthorizationStatus(dataBytes);
    }

    private void processAuthorizationStatus(byte[] dataBytes) {
        transitionTo(SecurityChallengeState.COMPLETE);

        if (isFinished()) {
            return;
        }

        Timber.d("The device returned authorization status [%s].", Bytes.bytesToHex(dataBytes));
        // For example, a status packet of 0x00 emits true, and 0x01 emits false.
        finishWithResult(dataBytes[0] == ACCESS_GRANTED);
    }

    private void processRepeatedChallengeRequestPacket() {
        mReadRetryCount += 1;
        if (mReadRetryCount == MAX_READ_RETRY_COUNT) {
            // A different exception type from the challenge wait tells callers which wait ran out.
            finishWithError(new SecurityChallengeResponseTimeoutException());
            return;
        }

        Timber.d(
                "Retrying challenge request reading in [%s], at retry [%d] out of [%d].",
                Delay.formatToMilliseconds(mReadRetryDelay, mReadRetryDelayUnit), mReadRetryCount,
                MAX_READ_RETRY_COUNT);

        readPacket(NgmmCharacteristics.SECURITY_BIDIRECTIONAL, mReadRetryDelay, mReadRetryDelayUnit);
    }

    /**
     * Each state lists the packet lengths it accepts. Its order in values() is the order handed to
     * states().
     */
    public enum SecurityChallengeState {
        RECEIVE_CHALLENGE_REQUEST(REMOTE_PUBLIC_DATA_LENGTH_IN_BYTES, CHALLENGE_REQUEST_LENGTH_IN_BYTES),
        RECEIVE_AUTHORIZATION_STATUS(CHALLENGE_REQUEST_LENGTH_IN_BYTES, 1),
        COMPLETE(0);

        private final int[] mValidPacketLengths;

        SecurityChallengeState(int... validPacketLengths) {
            mValidPacketLengths = validPacketLengths;
        }

        boolean acceptsPacketLength(int length) {
            return Ints.contains(mValidPacketLengths, length);
        }

        String getFormattedValidPacketLengths() {
            // Produces text such as "16 or 8" for the length error message.
            return Joiner.on(" or ").join(Ints.asList(mValidPacketLengths));
        }
    }

}
