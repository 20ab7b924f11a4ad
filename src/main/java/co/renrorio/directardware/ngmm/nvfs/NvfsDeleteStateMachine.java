/*
 * Deletes an NVFS variable: start writes the prebuilt delete packet, and processPacket follows the
 * device through an acknowledgement and a completion packet. Both pass through the shared helpers
 * in NvfsStateMachine, which move to the matching state and turn a non-success status into an
 * error. A dedicated delete error packet also ends the run with an error. The result is null once
 * the completion packet reports success.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class NvfsDeleteStateMachine extends NvfsStateMachine<Void, NvfsDeleteStateMachine.NvfsDeleteState> {

    ////// VARIABLES //////
    private NvfsDeleteRequest mDeleteRequest;

    ////// CONSTRUCTORS //////
    public NvfsDeleteStateMachine(NvfsDeleteRequest deleteRequest,
                                  RxBleConnection rxBleConnection,
                                  long timeout,
                                  TimeUnit timeoutTimeUnit) {
        super(rxBleConnection, timeout, timeoutTimeUnit);
        // The request is not null-checked, so a null request fails only when start calls
        // getPacket.
        mDeleteRequest = deleteRequest;
    }

    ////// METHODS //////
    @Override
    protected void start() {
        states(NvfsDeleteState.values());
        writePacket(mDeleteRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packet) throws XklPacketException {
        XklPacketType packetType = packet.readResponseType();
        if (packetType == XklPacketType.FLASH_ENTRY_NVFS_DEL_ERROR) {
            finishWithError("The device responded with an NVFS delete error packet.");

        } else if (packetType == XklPacketType.FLASH_NVFS_DEL_AKN) {
            processAckReceived(NvfsDeleteState.ACK_RECEIVED, packet);

        } else if (packetType == XklPacketType.FLASH_ENTRY_NVFS_DEL_COMPLETE) {
            processCompleteReceived(packet);
        }
    }

    /**
     * The shared helper may already have finished the machine with an error, so the null result is
     * reported only when it has not.
     */
    private void processCompleteReceived(XklPacketDecoder packet) throws XklPacketException {
        processCompleteReceived(NvfsDeleteState.COMPLETE_RECEIVED, packet);
        if (isFinished()) {
            return;
        }

        finishWithResult(null);
    }

    ////// CLASSES //////
    public enum NvfsDeleteState {
        START,
        ACK_RECEIVED,
        COMPLETE_RECEIVED
    }
}
