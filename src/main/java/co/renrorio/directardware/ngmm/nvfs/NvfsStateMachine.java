/*
 * Base class for the NVFS request state machines, adding shared handling of acknowledgement and
 * completion packets on top of NgmmStateMachine. Both helpers move to the given state and stop if
 * the machine is already finished. Otherwise they read the response status and end the run with an
 * error when it is not SUCCESS. Callers must check isFinished afterwards before reporting a
 * result.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklResponseStatus;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public abstract class NvfsStateMachine<T, S> extends NgmmStateMachine<T, S> {

    ////// CONSTRUCTORS //////
    protected NvfsStateMachine(RxBleConnection rxBleConnection,
                               long timeout,
                               TimeUnit timeoutTimeUnit) {
        super(rxBleConnection, timeout, timeoutTimeUnit);
    }

    ////// METHODS //////
    protected void processAckReceived(S state, XklPacketDecoder packet) throws XklPacketException {
        transitionTo(state);
        if (isFinished()) {
            return;
        }

        checkResponseStatus(packet);
    }

    protected void processCompleteReceived(S state, XklPacketDecoder packet) throws XklPacketException {
        transitionTo(state);
        if (isFinished()) {
            return;
        }

        checkResponseStatus(packet);
    }

    /**
     * Expects the decoder to sit just after the response type read by processPacket, since the
     * status is the next field consumed. A SUCCESS status changes nothing.
     */
    protected void checkResponseStatus(XklPacketDecoder packet) throws XklPacketException {
        XklResponseStatus responseStatus = packet.readResponseStatus();
        if (responseStatus != XklResponseStatus.SUCCESS) {
            finishWithError("NVFS response status was [%s], expecting success.", responseStatus);
        }
    }
}
