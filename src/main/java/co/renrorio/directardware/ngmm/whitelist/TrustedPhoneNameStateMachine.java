/*
 * Writes a prepared rename request and finishes with no value once the device answers with
 * WHITELIST_NAME1, FLASH_MORE_DATA_DONE_ACK or FLASH_REQUEST_MORE_DATA; any other packet type is
 * ignored. Only a START state exists, and no transition happens before the result is set.
 */
package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class TrustedPhoneNameStateMachine extends NgmmStateMachine<Void, TrustedPhoneNameStateMachine.WhiteListReadStates> {

    public enum WhiteListReadStates {
        START
    }

    private TrustedPhoneNameRequest mTrustedPhoneNameRequest;

    public TrustedPhoneNameStateMachine(TrustedPhoneNameRequest trustedPhoneNameRequest,
                                        RxBleConnection connection, long timeout, TimeUnit unit) {
        super(connection, timeout, unit);

        mTrustedPhoneNameRequest = trustedPhoneNameRequest;
    }

    @Override
    protected void start() {
        states(WhiteListReadStates.values());
        writePacket(mTrustedPhoneNameRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        final XklPacketType type = decoder.readResponseType();

        // The first packet of any of these three types ends the exchange, and the rest of that
        // packet is not read.
        if ( type == XklPacketType.WHITELIST_NAME1 || type == XklPacketType.FLASH_MORE_DATA_DONE_ACK || type == XklPacketType.FLASH_REQUEST_MORE_DATA) {
            finishWithResult(null);
        }
    }

}
