/*
 * The request holds only the HARD_RESET type. The matching reply moves the machine from START to
 * RESPONSE_RECEIVED before the result is set.
 */
package co.renrorio.directardware.ngmm.utility;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

/**
 * Sends a hard reset and finishes with true when a HARD_RESET-typed packet comes back. Every other
 * packet type is ignored.
 */
public class HardResetMachine extends NgmmStateMachine<Boolean, HardResetMachine.State> {

    public static enum State {
        START, RESPONSE_RECEIVED, COMPLETE_RECEIVED
    }

    public HardResetMachine(RxBleConnection connection) {
        super(connection);
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(XklPacket.encoder().writeType(XklPacketType.HARD_RESET).encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        final XklPacketType type = decoder.readResponseType();

        if (type == XklPacketType.HARD_RESET) {
            // The state moves to RESPONSE_RECEIVED first. If the machine is finished after that,
            // true is not reported, so a reply that arrives late cannot set a second result.
            transitionTo(State.RESPONSE_RECEIVED);
            if (isFinished()) {
                return;
            }

            finishWithResult(true);
        }
    }
}
