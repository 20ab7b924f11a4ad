/*
 * Wraps an ESP payload whose only meaningful content is its first byte, and derives the response
 * code from that byte. An empty payload yields null.
 */
package com.melrotro.viper.interfaces;

/**
 * Represents the result of an ESP app message.
 */
public final class AppMessageEsp extends AppMessage {

    private final byte data;

    private AppMessageEsp(String original, int firmwareVersion, int sequenceNumber, byte data) {
        super(original, DeviceProtocol.ESP, firmwareVersion, sequenceNumber);
        this.data = data;
    }

    static AppMessageEsp decode(String original, int firmwareVersion, int sequenceNumber, byte[] payload) {
        if (payload.length < 1) {
            return null;
        }
        byte data = payload[0];
        return new AppMessageEsp(original, firmwareVersion, sequenceNumber, data);
    }

    public byte getData() {
        return data;
    }

    @Override
    public ResponseCode getResponseCode() {
        // Compares only the low 8 bits of the NO_RESPONSE id. Any other byte value counts as
        // SUCCESS, and so as readable data.
        return data == (byte) ResponseCode.NO_RESPONSE.getId()
                ? ResponseCode.NO_RESPONSE
                : ResponseCode.SUCCESS;
    }

    @Override
    public boolean hasReadableData() {
        return getResponseCode() == ResponseCode.SUCCESS;
    }

}
