/*
 * Performs an NVFS dump: start writes the FLASH_OPEN request, and processPacket walks the device's
 * replies through START, ACK_RECEIVED, DUMP_BEGIN, DUMP_PROGRESS and DUMP_COMPLETE. The open
 * acknowledgement and the dump-begin packet must each report success, or the run ends with an
 * error. Each progress packet carries one variable name and its data, which are collected in
 * mValues. The FLASH_HARDWARE_ATTACHED packet then carries four description strings, and the
 * collected map and strings become an NvfsDumpResult. Packets of other types are ignored.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.packet.XklResponseStatus;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class NvfsDumpStateMachine extends NvfsStateMachine<NvfsDumpResult, NvfsDumpStateMachine.State> {

    ////// CONSTANTS //////
    private static final Pattern PATTERN_CONTROL_CHARACTERS = Pattern.compile("\\p{Cntrl}");

    ////// VARIABLES //////
    private NvfsDumpRequest mDumpRequest;
    /**
     * Filled across the progress packets and handed directly to the result without being copied.
     */
    private Map<String, byte[]> mValues = new HashMap<>();
    private String mFirmwareName;
    private String mFirmwareVersion;
    private String mBootVersion;
    private String mPlatform;

    ////// CONSTRUCTORS //////
    public NvfsDumpStateMachine(NvfsDumpRequest dumpRequest,
                                RxBleConnection rxBleConnection,
                                long timeout,
                                TimeUnit timeoutTimeUnit) {
        super(rxBleConnection, timeout, timeoutTimeUnit);
        mDumpRequest = dumpRequest;
    }

    ////// METHODS //////
    @Override
    protected void start() {
        states(State.values());
        writePacket(mDumpRequest.getPacket());
    }

    @Override
    protected void processPacket(XklPacketDecoder packet) throws XklPacketException {
        XklPacketType packetType = packet.readResponseType();
        if (packetType == XklPacketType.FLASH_OPEN_AKN) {
            processOpenAcknowledgement(packet);

        } else if (packetType == XklPacketType.FLASH_DUMP_BEGIN) {
            processDumpBegin(packet);

        } else if (packetType == XklPacketType.FLASH_DUMP_PROGRESS) {
            processDumpProgress(packet);

        } else if (packetType == XklPacketType.FLASH_HARDWARE_ATTACHED) {
            processDumpComplete(packet);

            // The result reads the fields that processDumpComplete has just assigned, so the
            // trailer must be decoded before this line.
            finishWithResult(new NvfsDumpResult(mValues, mFirmwareName, mFirmwareVersion, mBootVersion, mPlatform));
        }
    }

    /**
     * The status is read before the transition, so a failed acknowledgement ends the run without
     * moving to ACK_RECEIVED.
     */
    private void processOpenAcknowledgement(XklPacketDecoder packet) throws XklPacketException {
        XklResponseStatus responseStatus = packet.readResponseStatus();
        if (responseStatus != XklResponseStatus.SUCCESS) {
            finishWithError("NVFS response status was [%s], expecting success.", responseStatus);
            return;
        }

        transitionTo(State.ACK_RECEIVED);
    }

    private void processDumpBegin(XklPacketDecoder packet) throws XklPacketException {
        XklResponseStatus responseStatus = packet.readResponseStatus();
        if (responseStatus != XklResponseStatus.SUCCESS) {
            finishWithError("NVFS response status was [%s], expecting success.", responseStatus);
            return;
        }

        transitionTo(State.DUMP_BEGIN);
    }

    private void processDumpProgress(XklPacketDecoder packet) throws XklPacketException {
        // If this is the first progress packet, move the state machine forward.
        if (getCurrentState() != State.DUMP_PROGRESS) {
            transitionTo(State.DUMP_PROGRESS);
            if (isFinished()) {
                return;
            }
        }

        decodeAndAddValue(packet);
    }

    private void processDumpComplete(XklPacketDecoder packet) throws XklPacketException {
        transitionTo(State.DUMP_COMPLETE);
        if (isFinished()) {
            return;
        }

        // The trailer is laid out as one byte, four legacy strings and one more byte. Both single
        // bytes are read only to move past them.
        packet.readByte(); // Ignored

        // For example, a raw firmware name of "ABC" followed by a NUL byte is stored as "ABC".
        mFirmwareName = stripControlCharacters(packet.readLegacyString());
        mFirmwareVersion = stripControlCharacters(packet.readLegacyString());
        mBootVersion = stripControlCharacters(packet.readLegacyString());
        mPlatform = stripControlCharacters(packet.readLegacyString());

        packet.readByte(); // Ignored
    }

    /**
     * If a name arrives twice, the data from the later packet is kept, because HashMap.put
     * replaces the earlier entry.
     */
    private void decodeAndAddValue(XklPacketDecoder packet) throws XklPacketException {
        String name = packet.readString();
        timber().v("NVFS variable read is [%s].", name);

        byte[] data = packet.readData();
        mValues.put(name, data);
    }

    private String stripControlCharacters(String value) {
        return PATTERN_CONTROL_CHARACTERS.matcher(value).replaceAll("");
    }

    ////// CLASSES //////
    public enum State {
        START,
        ACK_RECEIVED,
        DUMP_BEGIN,
        DUMP_PROGRESS,
        DUMP_COMPLETE
    }
}
