/*
 * Checks the link by sending a bare PING packet and finishing with true once a PING-typed reply
 * arrives; every other packet type is ignored and the machine keeps waiting.
 */
package co.renrorio.directardware.ngmm.utility;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

public class PingStateMachine extends NgmmStateMachine<Boolean, PingStateMachine.State> {

    public static enum State {
        START, RESPONSE_RECEIVED
    }

    public PingStateMachine(RxBleConnection connection) {
        super(connection);
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(XklPacket.encoder().writeType(XklPacketType.PING).encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        final XklPacketType type = decoder.readResponseType();

        if (type == XklPacketType.PING) {
            transitionTo(State.RESPONSE_RECEIVED);
            // If the machine is already finished after moving to RESPONSE_RECEIVED, no result is
            // reported.
            if (isFinished()) {
                return;
            }

            finishWithResult(true);
        }
    }

}
