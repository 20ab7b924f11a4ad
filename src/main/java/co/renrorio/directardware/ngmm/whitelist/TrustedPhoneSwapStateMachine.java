/*
 * Sends a prepared whitelist swap packet over the BLE connection and finishes with no result once
 * the device answers with an accepted response type. start registers the states and writes the
 * request. Each incoming packet then goes through processPacket, and the first packet whose
 * response type is accepted ends the machine.
 */
package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * State machine to manage the swapping of trusted devices on the NGMM class.
 *
 * @see TrustedPhoneSwapRequest#getPacket()
 */
public class TrustedPhoneSwapStateMachine
        extends NgmmStateMachine<Void, TrustedPhoneSwapStateMachine.WhiteListReadStates> {

    private TrustedPhoneSwapRequest mTrustedPhoneSwapRequest;

    public TrustedPhoneSwapStateMachine(TrustedPhoneSwapRequest swapRequest, RxBleConnection connection, long timeout, TimeUnit timeUnit) {
        super(connection, timeout, timeUnit);
        this.mTrustedPhoneSwapRequest = swapRequest;
    }

    @Override
    protected void start() {
        states(WhiteListReadStates.values());
        writePacket(mTrustedPhoneSwapRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packet) throws XklPacketException {
        // Reading the type consumes the first two bytes of the decoded packet, in little-endian
        // order.
        XklPacketType responseType = packet.readResponseType();

        // Any other response type is ignored without finishing, so the machine keeps waiting for a
        // later packet.
        if (responseType != XklPacketType.WHITELIST_SWAP2 && responseType != XklPacketType.FLASH_MORE_DATA_DONE_ACK) {
            return;
        }

        // The result type is Void, so null is the only value it can finish with.
        finishWithResult(null);
    }

    public enum WhiteListReadStates {
        START
    }
}
