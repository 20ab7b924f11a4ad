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

public class TrustedPhoneReadStateMachine
        extends NgmmStateMachine<TrustedDevice, TrustedPhoneReadStateMachine.WhiteListReadStates> {

    /**
     * Decoding 0xFF through US-ASCII gives the replacement character, the same one decodeName gets
     * for each 0xFF byte, so replace() can strip the padding. Any other non-ASCII name byte
     * becomes that character too and is removed as well.
     */
    private final static String NAME_CHARACTER_PADDING = new String(new byte[]{(byte) 0xFF}, Charsets.US_ASCII);

    private final TrustedPhoneListRequest mTrustedPhoneListRequest;

    public TrustedPhoneReadStateMachine(Integer position, RxBleConnection connection, long timeout, TimeUnit timeUnit) {
        super(connection, timeout, timeUnit);
        // Same index for both ends, so the request asks for a single row.
        mTrustedPhoneListRequest = new TrustedPhoneListRequest(position.intValue(), position.intValue());
    }

    @Override
    protected void start() {
        states(WhiteListReadStates.values());
        writePacket(mTrustedPhoneListRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packet) throws XklPacketException {
        if (packet.readResponseType() == XklPacketType.WHITELIST_ROWDATAS) {
            processRows(packet);
        }
    }

    private void processRows(final XklPacketDecoder packet) throws XklPacketException {
        transitionTo(WhiteListReadStates.RECEIVED_ROWS);

        if (isFinished()) {
            return;
        }

        Timber.d("About to extract trusted devices from packet.");
        finishWithResult(decodeTrustedDevice(packet));
    }

    /**
     * Row layout is 26 bytes: position (1), phone id (6), one skipped byte, settings (4), name
     * (13), one trailing skipped byte. The reads must stay in this order.
     */
    private TrustedDevice decodeTrustedDevice(XklPacketDecoder packet) throws XklPacketException {
        byte position = packet.readByte();
        PhoneId phoneId = decodePhoneId(packet);
        byte[] settings = packet.readBytes(4);
        String hexHashString = decodeName(packet);
        packet.readByte();

        return new TrustedDevice(position, TrustedDevice.Type.PHONE, phoneId, hexHashString, settings);
    }

    /**
     * Decodes the {@link PhoneId} array and returns the associated value.
     * The byte following the array is skipped.
     *
     * @param packet data source
     * @return decoded phone id
     * @throws XklPacketException if there is an error during read operation
     */

    private PhoneId decodePhoneId(XklPacketDecoder packet) throws XklPacketException {
        PhoneId id = PhoneId.from(packet.readBytes(6));
        packet.readByte();
        return id;
    }

    /**
     * Decodes the name array and returns it as a Java String,
     * with its padding characters removed.
     *
     * @param packet data source
     * @return decoded string
     * @throws XklPacketException if there is an error during read operation
     */
    private String decodeName(XklPacketDecoder packet) throws XklPacketException {
        return packet.readBytesAsString(13).replace(NAME_CHARACTER_PADDING, "");
    }

    public enum WhiteListReadStates {
        START, RECEIVED_ROWS
    }

}
