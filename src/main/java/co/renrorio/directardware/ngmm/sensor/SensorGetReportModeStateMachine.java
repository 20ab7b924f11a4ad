/*
 * Reads the current report mode of one sensor channel. start writes a forward packet naming the
 * sensor, the channel and the get-report-mode request. processPacket looks only at MP_RESPONSE
 * packets and decodes them field by field. A reply ends the machine only if sensor address,
 * protocol, channel and response type all match, and the byte after them is then turned into the
 * SensorReportMode result. Anything else is ignored and the machine goes on waiting.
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

public class SensorGetReportModeStateMachine
        extends NgmmStateMachine<SensorReportMode, SensorGetReportModeStateMachine.States> {

    private final Peripheral mSensor;
    private final SensorChannel mSensorChannel;

    public SensorGetReportModeStateMachine(Peripheral sensor, SensorChannel sensorChannel,
            RxBleConnection connection, long timeout, TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mSensor = sensor;
        mSensorChannel = sensorChannel;
    }

    @Override
    protected void start() {
        states(States.values());

        // Carries the channel's id from the SensorChannel object; the request has no argument
        // bytes.
        XklPacket packet = XklPacket.encoder()//
                .writeType(XklPacketType.MP_FORWARD)//
                .writeRaw(AddressId.AUTOMATIC.getValue()) // BUS
                .writeRaw(Protocol.SENSOR.getId()) // PROTOCOL ID
                .writeRaw(mSensor.getAddressId().getValue()) // SENSOR
                .writeRaw(mSensorChannel.getId()) // CHANNEL
                .writeRaw(SensorRequestType.GET_REPORT_MODE.getId()) // REQ TYPE
                .encode();

        writePacket(packet);
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        // Other packet types are left unprocessed and do not end the machine.
        if (decoder.readResponseType() == XklPacketType.MP_RESPONSE) {
            processResponse(decoder);
        }
    }

    private void processResponse(XklPacketDecoder decoder) throws XklPacketException {
        // Null here means the packet answers some other request, so it is dropped without an
        // error.
        SensorReportMode sensorMode = decodeResponse(decoder);
        if (sensorMode == null) {
            return;
        }

        transitionTo(States.RESPONSE);
        if (isFinished()) {
            return;
        }

        finishWithResult(sensorMode);
    }

    private SensorReportMode decodeResponse(XklPacketDecoder decoder) throws XklPacketException {
        // Each readByte advances through the packet, so the order of checks must match the reply
        // layout.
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

        // Rejects replies for other channels of the same sensor.
        int channelId = decoder.readByte();
        if (channelId != mSensorChannel.getId()) {
            return null;
        }

        int responseId = decoder.readByte();
        if (responseId != SensorResponseType.GET_REPORT_MODE.getId()) {
            return null;
        }

        // The single byte following the response type holds the mode; SensorReportMode.from
        // converts it.
        return SensorReportMode.from(decoder.readByte());
    }

    public static enum States {
        START, RESPONSE
    }

}
