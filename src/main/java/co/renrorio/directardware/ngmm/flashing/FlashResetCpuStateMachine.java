/*
 * Resets the device CPU on its own. The machine sends a RESET_CPU_REQUEST, finishes with a null
 * result on the first RESET_CPU_DONE reply and ignores any other packet type.
 */
package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class FlashResetCpuStateMachine extends NgmmStateMachine<Void, FlashResetCpuStateMachine.FlashResetCpuState> {

    public enum FlashResetCpuState {START, DONE_RECEIVED }

    public FlashResetCpuStateMachine(RxBleConnection bleConnection, long timeout, TimeUnit timeoutTimeUnit) {
        super(bleConnection, timeout, timeoutTimeUnit);
    }

    @Override
    protected void start() {
        states(FlashResetCpuState.values());
        // This builds the same bytes as FlashResetCpuRequest, but inline.
        writePacket(XklPacket.encoder()
                .writeType(XklPacketType.RESET_CPU_REQUEST)
                .writeRaw((byte) 0x00)
                .encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        XklPacketType packetType = decoder.readResponseType();

        if (packetType == XklPacketType.RESET_CPU_DONE) {
            transitionTo(FlashResetCpuState.DONE_RECEIVED);
            // Checked after the transition so that finishWithResult is not called on a machine
            // that has already finished.
            if (isFinished()) return;
            finishWithResult(null);
        }
    }
}
