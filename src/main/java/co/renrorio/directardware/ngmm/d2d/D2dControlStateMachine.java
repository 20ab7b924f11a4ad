/*
 * Sends a D2D request for which only an acknowledgement is expected. When a D2D_FORWARD_AKN packet
 * arrives, the machine moves to ACK_RECEIVED and finishes with true. Any other packet type is
 * ignored.
 */
package co.renrorio.directardware.ngmm.d2d;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class D2dControlStateMachine extends NgmmStateMachine<Boolean, D2dControlStateMachine.D2dControlState> {

    /**
     * There is no response state, because the acknowledgement alone completes this machine.
     */
    public enum D2dControlState {START, ACK_RECEIVED}

    private D2DRequest mRequest;

    public D2dControlStateMachine(D2DRequest request, RxBleConnection bleConnection, long timeout, TimeUnit timeoutTimeUnit) {
        super(bleConnection, timeout, timeoutTimeUnit);
        mRequest = request;
    }

    @Override
    protected void start() {
        states(D2dControlState.values());
        writePacket(mRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        XklPacketType packetType = decoder.readResponseType();

        if (packetType == XklPacketType.D2D_FORWARD_AKN) {
            transitionTo(D2dControlState.ACK_RECEIVED);

            // Checked after the transition so that finishWithResult is not called on a machine
            // that has already finished.
            if (isFinished()) return;
            finishWithResult(true);
        }
    }
}
