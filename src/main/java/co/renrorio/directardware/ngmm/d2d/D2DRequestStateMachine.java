/*
 * Sends a D2D request and waits for a typed response. The request packet is written when the
 * machine starts. A D2D_FORWARD_AKN acknowledgement moves it to ACK_RECEIVED. Only after that
 * acknowledgement is a D2D_RECEIVE packet read as the response, and only when its first byte
 * matches the expected response type. The rest of the message is then returned as the result.
 */
package co.renrorio.directardware.ngmm.d2d;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.d2d.D2DResponseMessageType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class D2DRequestStateMachine extends NgmmStateMachine<byte[], D2DRequestStateMachine.D2DRequestState> {

    /**
     * START is the state before the acknowledgement. ACK_RECEIVED gates whether incoming
     * D2D_RECEIVE packets are read at all.
     */
    public enum D2DRequestState {START, ACK_RECEIVED, RESPONSE_RECEIVED}

    private D2DRequest mRequest;
    private D2DResponseMessageType mResponseType;

    public D2DRequestStateMachine(D2DRequest request, D2DResponseMessageType responseType, RxBleConnection bleConnection, long timeout, TimeUnit timeoutTimeUnit) {
        super(bleConnection, timeout, timeoutTimeUnit);
        mRequest = request;
        mResponseType = responseType;
    }

    @Override
    protected void start() {
        states(D2DRequestState.values());
        writePacket(mRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        XklPacketType packetType = decoder.readResponseType();

        // An acknowledgement is handled whatever the current state. A D2D_RECEIVE that arrives
        // before the acknowledgement is ignored, as is any other packet type.
        if (packetType == XklPacketType.D2D_FORWARD_AKN) {
            transitionTo(D2DRequestState.ACK_RECEIVED);
        } else if (packetType == XklPacketType.D2D_RECEIVE
                && getCurrentState() == D2DRequestState.ACK_RECEIVED) {
            processResponse(decoder);
        }
    }

    private void processResponse(XklPacketDecoder decoder) throws XklPacketException {
        // The first byte of the received message is its response type id. Reading it advances the
        // decoder, so decodeResponse starts after it.
        byte responseType = decoder.readByte();

        // A mismatching response leaves the state at ACK_RECEIVED, so a later D2D_RECEIVE with the
        // right type can still complete the request.
        if (responseType != mResponseType.getId()) {
            Timber.d("Received response type [%s] which is not expected, discarding.", Bytes.byteToHex(responseType));
            return;
        }

        transitionTo(D2DRequestState.RESPONSE_RECEIVED);

        // This is checked after the transition so that no result is produced once the machine has
        // already finished.
        if (isFinished()) return;

        byte[] rawResponse = decodeResponse(decoder);

        finishWithResult(rawResponse);
    }

    private byte[] decodeResponse(XklPacketDecoder decoder) throws XklPacketException {
        // The message byte count includes the type byte that was already read. For example, a
        // count of 5 yields the 4 bytes that follow the type id.
        return decoder.readBytes(mResponseType.getMessageByteCount() - 1);
    }
}
