/*
 * Carries out one NVFS write over a BLE connection and completes with no value. start registers
 * the write states and sends the request's packet, and processPacket then handles each response by
 * its type. An error packet ends the operation with an error, and an acknowledgment goes to the
 * inherited handler for the ACK_RECEIVED state. A completion packet ends the operation with a null
 * result. Packets of any other type are ignored.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * The result type is Void because success carries no data and is reported through
 * finishWithResult(null).
 */
public class NvfsWriteStateMachine extends NvfsStateMachine<Void, NvfsWriteStateMachine.NvfsWriteState> {

    private NvfsWriteRequest mWriteRequest;

    public NvfsWriteStateMachine(NvfsWriteRequest writeRequest, RxBleConnection bleConnection,
                                 long operationTimeoutDuration, TimeUnit operationTimeoutUnit) {
        super(bleConnection, operationTimeoutDuration, operationTimeoutUnit);
        mWriteRequest = writeRequest;
    }

    @Override
    protected void start() {
        states(NvfsWriteState.values());
        // States must be registered before the packet is written, so that responses to it find the
        // state list in place.
        writePacket(mWriteRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packetDecoder) throws XklPacketException {
        final XklPacketType packetType = packetDecoder.readResponseType();

        // The error check comes first, so an error packet ends the operation before any state
        // handling runs.
        if (packetType == XklPacketType.FLASH_ENTRY_NVFS_WR_ERROR) {
            finishWithError("The device responded with an NVFS write error packet.");
            return;
        }
        if (packetType == XklPacketType.FLASH_NVFS_WR_AKN) {
            processAckReceived(NvfsWriteState.ACK_RECEIVED, packetDecoder);
            return;
        }
        if (packetType == XklPacketType.FLASH_ENTRY_NVFS_WR_COMPLETE) {
            processCompleteReceived(packetDecoder);
        }
    }

    private void processCompleteReceived(XklPacketDecoder packetDecoder) throws XklPacketException {
        processCompleteReceived(NvfsWriteState.COMPLETE_RECEIVED, packetDecoder);

        // The inherited two-argument call may already have finished the machine, and returning
        // here keeps finishWithResult from finishing it a second time.
        if (isFinished()) {
            return;
        }

        finishWithResult(null);
    }

    public enum NvfsWriteState {
        START, ACK_RECEIVED, COMPLETE_RECEIVED
    }
}
