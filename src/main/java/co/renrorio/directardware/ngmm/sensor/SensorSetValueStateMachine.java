/*
 * Writes a sensor set-value command for one channel of one peripheral and waits for the sensor's
 * reply, finishing with the value byte that the reply carries. The command is wrapped in an
 * MP_FORWARD packet, and only MP_RESPONSE packets are examined. decodeResponse filters each reply
 * by source address, protocol, channel and response type, and processResponse then moves to
 * RESPONSE and reports the byte. A reply that fails any check is dropped, and the machine keeps
 * waiting for another packet.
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
import co.renrorio.directardware.protocol.sensor.SensorRequestType;
import co.renrorio.directardware.protocol.sensor.SensorResponseType;

import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class SensorSetValueStateMachine extends NgmmStateMachine<Byte, SensorSetValueStateMachine.States> {

    public enum States {
        START, RESPONSE
    }

    private final Peripheral mSensor;
    private final SensorChannel mSensorChannel;
    private final byte mValue;

    public SensorSetValueStateMachine(Peripheral sensor, SensorChannel channel, byte value,
                                      RxBleConnection connection, long timeout, TimeUnit unit) {
        super(connection, timeout, unit);

        mSensor = sensor;
        mSensorChannel = channel;
        mValue = value;
    }

    @Override
    protected void start() {
        states(States.values());

        // The payload after the type is, in order: the automatic address, the sensor protocol id,
        // the sensor's address, the channel id, the SET_VALUE request id and the value byte.
        // decodeResponse expects the reply to carry the sensor address, protocol and channel in
        // the same field order.
        writePacket(XklPacket.encoder()
                .writeType(XklPacketType.MP_FORWARD)
                .writeRaw(AddressId.AUTOMATIC.getValue())
                .writeRaw(Protocol.SENSOR.getId())
                .writeRaw(mSensor.getAddressId().getValue())
                .writeRaw(mSensorChannel.getId())
                .writeRaw(SensorRequestType.SET_VALUE.getId())
                .writeRaw(mValue)
                .encode());
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        final XklPacketType type = decoder.readResponseType();

        if (type == XklPacketType.MP_RESPONSE) {
            processResponse(decoder);
        }
    }

    private void processResponse(XklPacketDecoder decoder) throws XklPacketException {
        Byte value = decodeResponse(decoder);

        // A null result means the packet does not match this request. Returning before
        // transitionTo leaves the state unchanged, so a later packet can still complete the
        // exchange.
        if (value == null) {
            return;
        }

        transitionTo(States.RESPONSE);
        // If the machine is already finished after the transition, no result is reported.
        if (isFinished()) {
            return;
        }

        finishWithResult(value);
    }

    private Byte decodeResponse(XklPacketDecoder decoder) throws XklPacketException {
        final byte sourceAddress = decoder.readByte();
        if (sourceAddress != mSensor.getAddressId().getValue()) {
            return null;
        }

        final byte protocolId = decoder.readByte();
        if (protocolId != Protocol.SENSOR.getId()) {
            return null;
        }

        // This read advances the decoder to the channel byte; its value is not compared.
        final byte destAddressId = decoder.readByte();

        final byte responseSensorChannelId = decoder.readByte();
        if (responseSensorChannelId != mSensorChannel.getId()) {
            return null;
        }

        final byte responseTypeId = decoder.readByte();
        // A reply is accepted only when it carries the GET_VALUE response id, and the byte after
        // that id becomes the result.
        if (responseTypeId != SensorResponseType.GET_VALUE.getId()) {
            return null;
        }

        return decoder.readByte();
    }

}
