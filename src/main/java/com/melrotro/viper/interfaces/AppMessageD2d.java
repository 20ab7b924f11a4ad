/*
 * Decodes the D2D payload that follows the common header. Bytes 0-1 give the LMU config, byte 2
 * the response header, and bytes 3-4 the response code id. An optional byte 5 gives the data
 * length, with the data starting at byte 6. A payload shorter than five bytes yields null, and a
 * payload of exactly five yields empty data.
 */
package com.melrotro.viper.interfaces;

import com.melrotro.viper.utils.Bytes;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Represents the result of a D2D app message.
 */
public final class AppMessageD2d extends AppMessage {

    private static final int MINIMUM_PAYLOAD_LENGTH = 5;
    private static final int DATA_OFFSET = 6;

    private static final byte[] EMPTY_DATA = {};

    private final int lmuConfig;
    private final int responseHeader;
    private final ResponseCode responseCode;
    private final byte[] data;

    private AppMessageD2d(String original, int firmwareVersion, int sequenceNumber, int lmuConfig,
                          int responseHeader, ResponseCode responseCode, byte[] data) {
        super(original, DeviceProtocol.D2D, firmwareVersion, sequenceNumber);
        this.lmuConfig = lmuConfig;
        this.responseHeader = responseHeader;
        this.responseCode = responseCode;
        this.data = data;
    }

    static AppMessageD2d decode(String original, int firmwareVersion, int sequenceNumber, byte[] payload) {
        if (payload.length < MINIMUM_PAYLOAD_LENGTH) {
            Timber.d("D2D app message payload should have at least %d bytes, got [%d].", MINIMUM_PAYLOAD_LENGTH, payload.length);
            return null;
        }

        int lmuConfig = Bytes.bytesToInt(payload[0], payload[1]);
        int responseHeader = payload[2];
        ResponseCode responseCode = ResponseCode.Companion.fromId(Bytes.bytesToInt(payload[3], payload[4]));

        // The length byte is masked so it reads as unsigned, from 0 to 255. For example, a 9-byte
        // payload with payload[5] = 3 yields data payload[6..8].
        byte[] data = payload.length > MINIMUM_PAYLOAD_LENGTH
                ? decodeData(payload, payload[5] & 0xFF)
                : EMPTY_DATA;

        return new AppMessageD2d(original, firmwareVersion, sequenceNumber, lmuConfig, responseHeader, responseCode, data);
    }

    private static byte[] decodeData(byte[] payload, int dataLength) {
        // Arrays.copyOfRange pads with zero bytes when the stated length runs past the payload.
        // For example, a length of 5 with only 2 bytes after offset 6 yields 2 real bytes and 3
        // zeros.
        return Arrays.copyOfRange(payload, DATA_OFFSET, dataLength + DATA_OFFSET);
    }

    public int getLmuConfig() {
        return lmuConfig;
    }

    public int getResponseHeader() {
        return responseHeader;
    }

    @Override
    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public boolean hasReadableData() {
        // Needs both a success code and at least one data byte; a success reply with empty data is
        // not readable.
        return isValidResponseCode() && data.length > 0;
    }

    private boolean isValidResponseCode() {
        return responseCode == ResponseCode.SUCCESS || responseCode == ResponseCode.SUCCESS_WITH_DATA;
    }

}
