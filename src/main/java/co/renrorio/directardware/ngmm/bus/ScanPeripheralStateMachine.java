/*
 * Discovers peripherals on the bus by sending one MP_FORWARD with the automatic address, the BUS
 * protocol id and a 0xFF byte. It collects every MP_RESPONSE reply that decodes to a peripheral.
 * No reply marks the end of the scan, so the state machine's own timeout error is treated as
 * completion. The peripherals gathered by then become the result. The default wait is 1500 ms.
 */
package co.renrorio.directardware.ngmm.bus;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directardware.protocol.bus.AddressId;
import co.renrorio.directardware.protocol.bus.Peripheral;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

/**
 * Scans devices and peripherals connected to this NGMM device.
 */
public class ScanPeripheralStateMachine extends NgmmStateMachine<List<Peripheral>, ScanPeripheralStateMachine.States> {
    /**
     * This value is both the time allowed for replies and the length of the whole scan, because
     * completion relies on the timeout.
     */
    private static final int TIMEOUT_IN_MILLISECONDS = 1500;
    private static final int UUID_LENGTH_IN_BYTES = 16;

    public enum States {
        START,
        COMPLETE
    }

    /**
     * Keying by the name-based UUID of the peripheral's 16 id bytes means a repeated reply from
     * the same peripheral replaces its earlier entry.
     */
    private Map<UUID, Peripheral> mPeripherals = Maps.newHashMap();

    public ScanPeripheralStateMachine(RxBleConnection connection) {
        super(connection, TIMEOUT_IN_MILLISECONDS, TimeUnit.MILLISECONDS);
    }

    @VisibleForTesting
    ScanPeripheralStateMachine(RxBleConnection connection, long timeout, TimeUnit unit) {
        super(connection, timeout, unit);
    }

    @Override
    protected void start() {
        states(States.values());

        writePacket(XklPacket
                .encoder()
                .writeType(XklPacketType.MP_FORWARD)
                .writeRaw(AddressId.AUTOMATIC.getValue())
                .writeRaw(Protocol.BUS.getId())
                .writeRaw((byte) -1)
                .encode()
        );
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        if (decoder.readResponseType() == XklPacketType.MP_RESPONSE) {
            processScanResponse(decoder);
        }
    }

    @Override
    protected void finishWithError(Throwable e) {
        // Piggy-back of the timeout to detect the end of the process.
        if (e instanceof TimeoutException) {
            processComplete();
        } else {
            super.finishWithError(e);
        }
    }

    private void processScanResponse(XklPacketDecoder decoder) throws XklPacketException {
        Timber.d("About to decode peripheral connected to bus.");
        Peripheral peripheral = decodePeripheral(decoder);

        if (peripheral != null) {
            // nameUUIDFromBytes is deterministic, so identical 16-byte ids always map to the same
            // key.
            mPeripherals.put(UUID.nameUUIDFromBytes(peripheral.getUuid()), peripheral);
        }
    }

    private Peripheral decodePeripheral(XklPacketDecoder decoder) throws XklPacketException {
        // Reply layout: source peripheral id, protocol id, destination peripheral id, then the
        // 16-byte UUID.
        final byte srcPeriId = decoder.readByte();
        final byte protocolId = decoder.readByte();
        // Replies for any protocol other than BUS yield null and are skipped without reading
        // further.
        if (protocolId != Protocol.BUS.getId()) {
            return null;
        }

        final byte dstPeriId = decoder.readByte();
        // Only replies whose destination id equals their source id are kept.
        if (dstPeriId != srcPeriId) {
            return null;
        }

        return new Peripheral(AddressId.of(srcPeriId), Protocol.fromId(protocolId), decoder.readBytes(UUID_LENGTH_IN_BYTES));
    }

    private void processComplete() {
        transitionTo(States.COMPLETE);

        // The early return skips finishWithResult when the machine is already finished after the
        // transition.
        if (isFinished()) {
            return;
        }

        // The values are copied into a new list, so their order follows HashMap iteration and not
        // the order in which replies arrived.
        finishWithResult(Lists.newArrayList(mPeripherals.values()));
    }
}
