/*
 * Asks the device for its XpressKit id with a bare XPRESSKIT_GET packet and finishes with the
 * reply's payload bytes. Packets of any other type are ignored. The first XPRESSKIT_GET reply
 * moves the machine to RESPONSE_RECEIVED and supplies the result.
 */
package co.renrorio.directardware.ngmm.utility;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Optional;
import com.polidea.rxandroidble.RxBleConnection;

public class GetXpressKitIdStateMachine extends NgmmStateMachine<Optional<byte[]>, GetXpressKitIdStateMachine.State> {

    public enum State {
        START, RESPONSE_RECEIVED
    }

    public GetXpressKitIdStateMachine(RxBleConnection connection) {
        super(connection);
    }

    @Override
    protected void start() {
        states(State.values());
        writePacket(XklPacket.encoder().writeType(XklPacketType.XPRESSKIT_GET).encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        final XklPacketType type = decoder.readResponseType();

        if (type == XklPacketType.XPRESSKIT_GET) {
            transitionTo(State.RESPONSE_RECEIVED);
            // If the machine is already finished after the transition, no result is reported.
            if (isFinished()) {
                return;
            }

            finishWithResult(tryDecodeValue(decoder));
        }
    }

    private Optional<byte[]> tryDecodeValue(XklPacketDecoder decoder) throws XklPacketException {
        // Reads decoder.size() bytes. A null or zero-length read becomes Optional.absent() rather
        // than an empty array, so callers test isPresent() instead of checking a length.
        byte[] value = decoder.readBytes(decoder.size());
        return value == null || value.length <= 0
                ? Optional.<byte[]>absent() : Optional.of(value);
    }

}
