/*
 * Asks a sensor peripheral to describe one channel and returns the answer as a SensorChannel.
 * start writes a forward packet addressed to the sensor and channel with the get-channel request
 * type. processPacket then inspects each incoming packet, and only a response whose sensor,
 * protocol, channel and response type all match, read in that byte order, finishes the machine.
 * Packets of other types or with any mismatched field are ignored, so the machine keeps waiting
 * for another packet.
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

public class SensorGetChannelStateMachine
        extends NgmmStateMachine<SensorChannel, SensorGetChannelStateMachine.States> {

    private final Peripheral mSensor;
    private final byte mChannelId;

    public SensorGetChannelStateMachine(Peripheral sensor, byte channelId, RxBleConnection connection, long timeout,
            TimeUnit timeoutUnit) {
        super(connection, timeout, timeoutUnit);
        mSensor = sensor;
        mChannelId = channelId;
    }

    @Override
    protected void start() {
        states(States.values());

        // After the packet type come bus, protocol, sensor address, channel and request type, with
        // no argument bytes.
        XklPacket packet = XklPacket.encoder()//
                .writeType(XklPacketType.MP_FORWARD)//
                .writeRaw(AddressId.AUTOMATIC.getValue()) // BUS
                .writeRaw(Protocol.SENSOR.getId()) // PROTOCOL ID
                .writeRaw(mSensor.getAddressId().getValue()) // SENSOR
                .writeRaw(mChannelId) // CHANNEL
                .writeRaw(SensorRequestType.GET_CHANNEL.getId()) // REQ TYPE
                .encode();

        writePacket(packet);
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        // Any packet type other than MP_RESPONSE is skipped without touching the state.
        if (decoder.readResponseType() == XklPacketType.MP_RESPONSE) {
            processResponse(decoder);
        }
    }

    private void processResponse(XklPacketDecoder decoder) throws XklPacketException {
        // A null result means the reply belongs to some other request, not a failure, so the
        // machine stays active.
        SensorChannel sensorChannel = decodeResponse(decoder);
        if (sensorChannel == null) {
            return;
        }

        transitionTo(States.RESPONSE);
        if (isFinished()) {
            return;
        }

        finishWithResult(sensorChannel);
    }

    private SensorChannel decodeResponse(XklPacketDecoder decoder) throws XklPacketException {
        // Fields are consumed in order, so the checks must keep this sequence; the first mismatch
        // returns null and leaves the rest unread.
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
        if (channelId != mChannelId) {
            return null;
        }

        int responseId = decoder.readByte();
        if (responseId != SensorResponseType.GET_CHANNEL.getId()) {
            return null;
        }

        SensorReportMode mode = SensorReportMode.from(decoder.readByte());
        // The report mode byte comes first, then decoder.size() bytes read as the channel name.
        String channelName = decoder.readBytesAsString(decoder.size());

        // The requested channel id is used here; it equals the id just read, since any other id
        // returned null.
        return new SensorChannel(mChannelId, channelName, mode);
    }

    public static enum States {
        START, RESPONSE
    }

}
