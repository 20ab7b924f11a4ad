/*
 * Reads the whole phone whitelist: it sends a bare WHITELIST_READS request and waits for a
 * WHITELIST_ROWDATAS reply. From that reply it decodes fixed-size rows until the packet is
 * exhausted, then finishes with the collected TrustedDevices. decodeTrustedDevice, decodePhoneId
 * and decodeName parse each row in order and share one decoder position, so their reads must stay
 * in this sequence.
 */
package co.renrorio.directardware.ngmm.whitelist;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.ngmm.security.PhoneId;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Charsets;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class TrustedPhoneListStateMachine extends NgmmStateMachine<TrustedDevices, TrustedPhoneListStateMachine.WhiteListReadStates> {

    /**
     * This is the string that a single 0xFF byte decodes to in US-ASCII. decodeName removes every
     * occurrence of it from the fixed-width name field.
     */
    private static final String NAME_CHARACTER_PADDING = new String(new byte[]{(byte) 0xFF}, Charsets.US_ASCII);

    public enum WhiteListReadStates {
        START, RECEIVED_ROWS
    }

    private final TrustedPhoneListRequest mTrustedPhoneListRequest;

    public TrustedPhoneListStateMachine(RxBleConnection connection, long timeout, TimeUnit unit) {
        super(connection, timeout, unit);

        mTrustedPhoneListRequest = new TrustedPhoneListRequest();
    }

    @Override
    protected void start() {
        states(WhiteListReadStates.values());
        writePacket(mTrustedPhoneListRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        final XklPacketType type = decoder.readResponseType();

        if (type == XklPacketType.WHITELIST_ROWDATAS) {
            processRows(decoder);
        }
    }

    private void processRows(XklPacketDecoder decoder) throws XklPacketException {
        transitionTo(WhiteListReadStates.RECEIVED_ROWS);
        if (isFinished()) {
            return;
        }

        Timber.d("About to extract trusted devices from packet.");

        final TrustedDevices.Builder trustedDevicesBuilder = TrustedDevices.builder();

        // Each pass consumes one 26-byte row: index 1, phone id 6, separator 1, attributes 4, name
        // 13 and a trailing byte 1. A 52-byte body therefore yields two devices. An index byte
        // outside 0..4, including a negative signed byte, makes the TrustedDevice constructor
        // throw IllegalArgumentException.
        while (!decoder.isEmpty()) {
            TrustedDevice trustedDevice = decodeTrustedDevice(decoder);

            Timber.d("Adding trusted device [%s] to list.", trustedDevice);
            trustedDevicesBuilder.add(trustedDevice);
        }

        finishWithResult(trustedDevicesBuilder.build());
    }

    private TrustedDevice decodeTrustedDevice(XklPacketDecoder decoder) throws XklPacketException {
        byte index = decoder.readByte();
        PhoneId phoneId = decodePhoneId(decoder);
        byte[] attributes = decoder.readBytes(4);
        String name = decodeName(decoder);
        // Consumes the byte that ends the row, so the next pass starts at an index byte.
        decoder.readByte();

        return new TrustedDevice(index, TrustedDevice.Type.PHONE, phoneId, name, attributes);
    }

    private PhoneId decodePhoneId(XklPacketDecoder decoder) throws XklPacketException {
        PhoneId phoneId = PhoneId.from(decoder.readBytes(6));
        // Skips the byte after the six id bytes, which leaves the decoder at the attributes.
        decoder.readByte();
        return phoneId;
    }

    private String decodeName(XklPacketDecoder decoder) throws XklPacketException {
        return decoder.readBytesAsString(13).replace(NAME_CHARACTER_PADDING, "");
    }

}
