/*
 * Sends a set-report-mode request for one sensor channel, with the wanted mode as the single
 * argument byte, and waits for the matching reply. A reply counts only when sensor, protocol,
 * channel and response type all match and its first mode byte equals the requested mode. The
 * second byte, the factory mode, is returned alongside it in a SensorSetReportModeResponse. Any
 * other packet, including a matching reply that reports a different mode, is ignored and the
 * machine keeps waiting.
 */
package co.renrorio.directardware.ngmm.sensor;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directardware.protocol.bus.AddressId;
import co.renrorio.directardware.protocol.bus.Peripheral;
import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.SensorReportMode;
import co.renrorio.directardware.protocol.sensor.SensorRequestType;
import co.renrorio.directardware.protocol.sensor.SensorResponseType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

/**
 * Issues a command through a {@link RxBleConnection connection} to set the report mode for a sensor channel.
 * <p/>
 * Final state:
 * <ul>
 * <li>Received a response with the requested report mode.</li>
 * </ul>
 */
public class SensorSetReportModeStateMachine
        extends NgmmStateMachine<SensorSetReportModeResponse, SensorSetReportModeStateMachine.States> {

    private final Peripheral mSensor;
    private final SensorChannel mSensorChannel;
    private final SensorReportMode mReportMode;

    public SensorSetReportModeStateMachine(Peripheral sensor, SensorChannel sensorChannel, SensorReportMode reportMode,
            RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mSensor = sensor;
        mSensorChannel = sensorChannel;
        mReportMode = reportMode;
    }

    @Override
    protected void start() {
        states(States.values());

        // Same layout as the get requests plus one trailing argument byte holding the requested
        // mode's value.
        XklPacket packet = XklPacket.encoder()//
                .writeType(XklPacketType.MP_FORWARD)//
                .writeRaw(AddressId.AUTOMATIC.getValue()) // BUS
                .writeRaw(Protocol.SENSOR.getId()) // PROTOCOL ID
                .writeRaw(mSensor.getAddressId().getValue()) // SENSOR
                .writeRaw(mSensorChannel.getId()) // CHANNEL
                .writeRaw(SensorRequestType.SET_REPORT_MODE.getId()) // REQ TYPE
                .writeRaw(mReportMode.getValue()) // ARGS
                .encode();

        writePacket(packet);
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        // Only MP_RESPONSE packets can complete the request.
        if (decoder.readResponseType() == XklPacketType.MP_RESPONSE) {
            processResponse(decoder);
        }
    }

    private void processResponse(XklPacketDecoder decoder) throws XklPacketException {
        SensorSetReportModeResponse response = decodeResponse(decoder);
        // Both a null from decodeResponse and a reply reporting another mode end up here, so
        // neither raises an error and the machine waits for a further packet.
        if (!isExpectedReportMode(response)) {
            return;
        }

        transitionTo(States.RESPONSE);
        if (isFinished()) {
            return;
        }

        finishWithResult(response);
    }

    private SensorSetReportModeResponse decodeResponse(XklPacketDecoder decoder) throws XklPacketException {
        // Reads proceed in packet order, and the first mismatch returns null without reading the
        // remaining bytes.
        int sensorId = decoder.readByte();
        if (sensorId != mSensor.getAddressId().getValue()) {
            return null;
        }

        int protocolId = decoder.readByte();
        if (protocolId != Protocol.SENSOR.getId()) {
            return null;
        }

        // Discard, not used.
        decoder.readByte();

        int channelId = decoder.readByte();
        if (channelId != mSensorChannel.getId()) {
            return null;
        }

        int responseId = decoder.readByte();
        if (responseId != SensorResponseType.SET_REPORT_MODE.getId()) {
            return null;
        }

        // Two mode bytes follow the response type: the current mode first, then the factory mode.
        SensorReportMode reportMode = SensorReportMode.from(decoder.readByte());
        SensorReportMode factoryReportMode = SensorReportMode.from(decoder.readByte());
        return new SensorSetReportModeResponse(reportMode, factoryReportMode);
    }

    private boolean isExpectedReportMode(SensorSetReportModeResponse response) {
        // The null test comes first so a packet for another request is rejected before
        // getReportMode is called on it.
        return response != null && response.getReportMode().equals(mReportMode);
    }

    public static enum States {
        START, RESPONSE
    }

}
