/*
 * Sends a single BCAST_READS command carrying the 16-bit starting sequence number, then decodes
 * the matching response into BroadcastEvents and finishes with it. The response is a run of
 * records, each with a length byte, a 2-byte sequence number and a 4-byte timestamp. A record
 * whose length is exactly 6 is the closing record and supplies the batch timestamp and next
 * sequence number. Longer records add a protocol id byte and protocol data. Responses of any other
 * type are ignored.
 */
package co.renrorio.directardware.ngmm.broadcast;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.Protocol;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * This state machine implements the protocol rules needed to read broadcast events.
 *
 * A single BCAST_READS command is sent with the starting sequence number, and the
 * records of the response are decoded into {@link BroadcastEvents}.
 */
public class ReadBroadcastEventsStateMachine extends NgmmStateMachine<BroadcastEvents, ReadBroadcastEventsStateMachine.States> {
    /**
     * The 6 bytes are the 2-byte sequence number and the 4-byte timestamp; the length byte does
     * not count itself.
     */
    private static final int BROADCAST_EVENT_RECORD_COMMON_PART_LENGTH_IN_BYTES = 6;

    public enum States {
        START,
        EVENTS_RECEIVED
    }

    private final int mStartingSequenceNumber;

    public ReadBroadcastEventsStateMachine(int startingSequenceNumber, RxBleConnection connection, long timeout, TimeUnit unit) {
        super(connection, timeout, unit);
        // The range is limited to 0..65535 because the value is written with writeShort.
        mStartingSequenceNumber = BroadcastEvent.checkSequenceNumber(startingSequenceNumber);
    }

    @Override
    protected void start() {
        states(States.values());
        writePacket(XklPacket
                .encoder()
                .writeType(XklPacketType.BCAST_READS)
                .writeShort(mStartingSequenceNumber)
                .encode()
        );
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        if (decoder.readResponseType() == XklPacketType.BCAST_READS) {
            processReadBroadcastEvents(decoder);
        }
    }

    private void processReadBroadcastEvents(XklPacketDecoder decoder) throws XklPacketException {
        // The transition comes first; if the machine is already finished afterwards, the method
        // returns without calling finishWithResult again.
        transitionTo(States.EVENTS_RECEIVED);

        if (isFinished()) {
            return;
        }

        finishWithResult(decodeBroadcastEvents(decoder));
    }

    private BroadcastEvents decodeBroadcastEvents(XklPacketDecoder decoder) throws XklPacketException {
        Timber.d("About to read broadcast events from packet.");
        final BroadcastEvents.Builder builder = BroadcastEvents.builder();
        // Records are read until the packet is exhausted, so a closing record does not stop the
        // loop. A second closing record overwrites the first one's values.
        while(!decoder.isEmpty()) {
            decodeBroadcastEventRecord(decoder, builder);
        }

        return builder.build();
    }

    private void decodeBroadcastEventRecord(XklPacketDecoder decoder, BroadcastEvents.Builder builder) throws XklPacketException {
        // Masking reads the length as unsigned (0..255), so a byte of 0xC8 gives 200 rather than
        // -56.
        final int recordLength = decoder.readByte() & 0xFF;
        final int sequenceNumber = Bytes.asInt(decoder.readBytes(2));
        final int timestamp = Bytes.asInt(decoder.readBytes(4));
        // A length of 6 means no protocol part follows. Its sequence number is the one to ask for
        // next, and its timestamp belongs to the whole batch.
        if (isLastRecord(recordLength)) {
            Timber.d("Decoded last broadcast event record.");
            builder
                    .timestamp(timestamp)
                    .nextSequenceNumber(sequenceNumber);
            return;
        }

        // Example: length 10 gives 10 - 6 = 4 remaining bytes, made of 1 protocol id byte plus 3
        // data bytes read on the next lines.
        final int protocolDataLength = recordLength - BROADCAST_EVENT_RECORD_COMMON_PART_LENGTH_IN_BYTES;
        final Protocol protocol = Protocol.fromId(decoder.readByte());
        final byte[] protocolData = decoder.readBytes(protocolDataLength - 1);

        Timber.d("Decoded a broadcast event record.");

        builder.add(new BroadcastEvent(sequenceNumber, timestamp, protocol, protocolData));
    }

    private boolean isLastRecord(int recordLength) {
        return recordLength == BROADCAST_EVENT_RECORD_COMMON_PART_LENGTH_IN_BYTES;
    }
}
