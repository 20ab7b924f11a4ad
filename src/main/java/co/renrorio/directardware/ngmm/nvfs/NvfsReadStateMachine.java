/*
 * Reads one NVFS variable: start writes the prebuilt read packet, and processPacket handles the
 * device's acknowledgement, completion and read-error packets. The acknowledgement and completion
 * go through the shared NvfsStateMachine helpers, which move to the matching state and end the run
 * on a non-success status. On a successful completion, the remaining packet data is decoded and
 * becomes the byte[] result.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class NvfsReadStateMachine extends NvfsStateMachine<byte[], NvfsReadStateMachine.State> {

    ////// VARIABLES //////
    private NvfsReadRequest mReadRequest;

    ////// CONSTRUCTORS //////
    public NvfsReadStateMachine(NvfsReadRequest readRequest,
                                RxBleConnection rxBleConnection,
                                long timeout,
                                TimeUnit timeoutTimeUnit) {
        super(rxBleConnection, timeout, timeoutTimeUnit);
        mReadRequest = readRequest;
    }

    ////// METHODS //////
    @Override
    protected void start() {
        states(State.values());
        writePacket(mReadRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packet) throws XklPacketException {
        XklPacketType packetType = packet.readResponseType();
        // An error packet ends the run at once, without any state transition.
        if (packetType == XklPacketType.FLASH_ENTRY_NVFS_RD_ERROR) {
            finishWithError("Device responded with an NVFS read error packet.");

        } else if (packetType == XklPacketType.FLASH_NVFS_RD_AKN) {
            processAckReceived(State.ACK_RECEIVED, packet);

        } else if (packetType == XklPacketType.FLASH_ENTRY_NVFS_RD_COMPLETE) {
            processCompleteReceived(packet);
        }
    }

    /**
     * Only reading the value is guarded by the try. An XklPacketException while reading the status
     * still propagates out of processPacket.
     */
    private void processCompleteReceived(XklPacketDecoder packet) throws XklPacketException {
        processCompleteReceived(State.COMPLETE_RECEIVED, packet);
        if (isFinished()) {
            return;
        }

        // A failure while decoding the value finishes the state machine with an error.
        try {
            finishWithResult(packet.readData());
        } catch (XklPacketException e) {
            finishWithError(e, "An error occurred while reading NVFS value.");
        }
    }

    ////// CLASSES //////
    public enum State {
        START,
        ACK_RECEIVED,
        COMPLETE_RECEIVED,
    }
}
