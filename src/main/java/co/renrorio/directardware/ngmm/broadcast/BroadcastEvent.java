package co.renrorio.directardware.ngmm.broadcast;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.protocol.Protocol;

import com.google.common.base.Preconditions;

import java.util.Locale;

/**
 * A broadcast event is a snapshot of the broadcasted messages by a NGMM device.
 *
 * It is often bundled with other events in a read command. The events consists of a
 * sequence number, and a timestamp giving an indication when the event was received
 * in the first place.
 */
public class BroadcastEvent {
    /**
     * Sequence numbers travel as 2 bytes in BCAST_READS (written with writeShort, read back with
     * readBytes(2)), so the valid range is 0 to 65535.
     */
    private static final int MAX_SEQUENCE_NUMBER = 0xffff;
    // Initialize to UNKNOWN to avoid a @Nullable.
    private Protocol mProtocol = Protocol.UNKNOWN;
    private byte[] mProtocolData = Bytes.EMPTY;
    private int mSequenceNumber;
    private int mTimestamp;

    public BroadcastEvent(int sequenceNumber, int timestamp, Protocol protocol, byte[] protocolData) {
        mSequenceNumber = checkSequenceNumber(sequenceNumber);
        mTimestamp = checkTimestamp(timestamp);
        mProtocol = Preconditions.checkNotNull(protocol, "Protocol must be set.");
        mProtocolData = Preconditions.checkNotNull(protocolData, "Protocol data must be set.");
    }

    /**
     * Zero is accepted and only negatives are rejected. The value is returned so it can be checked
     * inline in an assignment.
     */
    public static int checkTimestamp(int timestamp) {
        Preconditions.checkArgument(timestamp >= 0, "Timestamp must be positive.");
        return timestamp;
    }

    /**
     * Accepts 0 to 65535 inclusive and throws IllegalArgumentException otherwise.
     */
    public static int checkSequenceNumber(int sequenceNumber) {
        Preconditions.checkArgument(sequenceNumber >= 0, "Sequence number must be positive.");
        Preconditions.checkArgument(sequenceNumber <= MAX_SEQUENCE_NUMBER, "Sequence number must be lower or equal to 65535.");
        return sequenceNumber;
    }

    public int getSequenceNumber() {
        return mSequenceNumber;
    }

    public int getTimestamp() {
        return mTimestamp;
    }

    public Protocol getProtocol() {
        return mProtocol;
    }

    /**
     * Returns the stored array itself, which is the one passed to the constructor, so changes made
     * by callers show up in this event.
     */
    public byte[] getProtocolData() {
        return mProtocolData;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "[%d] Sequence %d: [%s] (Type %s)", mTimestamp, mSequenceNumber, Bytes.bytesToHex(mProtocolData), mProtocol);
    }
}
