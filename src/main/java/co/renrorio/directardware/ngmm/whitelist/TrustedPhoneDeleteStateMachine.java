/*
 * Writes a prepared delete request and finishes with no value when the device answers with
 * WHITELIST_DELETE1 or FLASH_NVFS_WR_AKN; other packet types are ignored. The machine has only a
 * START state and never transitions.
 */
package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class TrustedPhoneDeleteStateMachine extends NgmmStateMachine<Void, TrustedPhoneDeleteStateMachine.WhiteListReadStates> {

    public enum WhiteListReadStates {
        START
    }

    private TrustedPhoneDeleteRequest mTrustedPhoneDeleteRequest;

    public TrustedPhoneDeleteStateMachine(TrustedPhoneDeleteRequest trustedPhoneDeleteRequest,
                                          RxBleConnection connection, long timeout, TimeUnit unit) {
        super(connection, timeout, unit);

        mTrustedPhoneDeleteRequest = trustedPhoneDeleteRequest;
    }

    @Override
    protected void start() {
        states(WhiteListReadStates.values());
        writePacket(mTrustedPhoneDeleteRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        final XklPacketType type = decoder.readResponseType();

        // Either reply type ends the exchange. No transition or finished check happens before the
        // result is set.
        if (type == XklPacketType.WHITELIST_DELETE1 || type == XklPacketType.FLASH_NVFS_WR_AKN) {
            finishWithResult(null);
        }
    }

}
