/*
 * Runs the NVFS trust exchange: start sends a new trust request, and processPacket waits for the
 * FLASH_NVFS_TRUST_COMPLETE reply, ignoring every other packet type. The next four bytes of the
 * reply become the byte[] result.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class NvfsTrustStateMachine extends NvfsStateMachine<byte[], NvfsTrustStateMachine.NvfsTrustState> {

    ////// CONSTRUCTORS //////
    public NvfsTrustStateMachine(RxBleConnection rxBleConnection,
                                 long timeout,
                                 TimeUnit timeoutTimeUnit) {
        super(rxBleConnection, timeout, timeoutTimeUnit);
    }

    ////// METHODS //////
    @Override
    protected void start() {
        states(NvfsTrustState.values());
        writePacket(new NvfsTrustRequest().getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packet) throws XklPacketException {
        XklPacketType packetType = packet.readResponseType();
        if (packetType == XklPacketType.FLASH_NVFS_TRUST_COMPLETE) {
            processComplete(packet);
        }
    }

    /**
     * No response status is read here; the four bytes are taken directly after the response type.
     * The transition to COMPLETE_RECEIVED comes first, so a machine that the transition has
     * finished reports no result.
     */
    private void processComplete(XklPacketDecoder packet) throws XklPacketException {
        transitionTo(NvfsTrustState.COMPLETE_RECEIVED);
        if (isFinished()) {
            return;
        }

        finishWithResult(packet.readBytes(4));
    }

    ////// CLASSES //////
    public enum NvfsTrustState {
        START,
        COMPLETE_RECEIVED
    }
}
