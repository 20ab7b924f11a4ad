/*
 * Decodes a hex response string into a typed app message. The hex becomes bytes whose first four
 * form a common header: byte 0 is the protocol id, byte 1 the firmware version, bytes 2 and 3 the
 * sequence number. The remaining bytes are the payload, passed to the D2D or ESP decoder chosen by
 * the protocol id. Returns null when fewer than four bytes arrive or the protocol is neither D2D
 * nor ESP.
 */
package com.melrotro.viper.interfaces;

import com.melrotro.viper.utils.Bytes;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Represents the result of an app message.
 */
public abstract class AppMessage {

    private static final int PAYLOAD_OFFSET = 4;

    private final String original;
    private final DeviceProtocol deviceProtocol;
    private final int firmwareVersion;
    private final int sequenceNumber;

    AppMessage(String original, DeviceProtocol deviceProtocol, int firmwareVersion, int sequenceNumber) {
        this.original = original;
        this.deviceProtocol = deviceProtocol;
        this.firmwareVersion = firmwareVersion;
        this.sequenceNumber = sequenceNumber;
    }

    public static AppMessage decode(String responseHeader) {
        return decode(Bytes.hexToBytes(responseHeader));
    }

    private static AppMessage decode(byte[] responseHeaderBytes) {
        if (responseHeaderBytes.length < PAYLOAD_OFFSET) {
            Timber.d("AppMessage should have at least %d bytes, got [%d].", PAYLOAD_OFFSET, responseHeaderBytes.length);
            return null;
        }

        // Re-encoded from the bytes rather than kept as given, so toString returns the
        // Bytes.bytesToHex form of the input.
        String original = Bytes.bytesToHex(responseHeaderBytes);
        DeviceProtocol deviceProtocol = DeviceProtocol.Companion.fromId(responseHeaderBytes[0]);
        // Widened from a signed byte, so the version ranges from -128 to 127.
        int firmwareVersion = responseHeaderBytes[1];
        int sequenceNumber = Bytes.bytesToInt(responseHeaderBytes[2], responseHeaderBytes[3]);
        // Empty when exactly four bytes arrive; both subclass decoders then return null.
        byte[] payload = Arrays.copyOfRange(responseHeaderBytes, PAYLOAD_OFFSET, responseHeaderBytes.length);

        if (deviceProtocol == DeviceProtocol.D2D) {
            return AppMessageD2d.decode(original, firmwareVersion, sequenceNumber, payload);
        } else if (deviceProtocol == DeviceProtocol.ESP) {
            return AppMessageEsp.decode(original, firmwareVersion, sequenceNumber, payload);
        } else {
            Timber.d("Unsupported AppMessage device protocol [%d].", responseHeaderBytes[0]);
            return null;
        }
    }

    public DeviceProtocol getDeviceProtocol() {
        return deviceProtocol;
    }

    public int getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public String toString() {
        return original;
    }

    public abstract ResponseCode getResponseCode();

    public abstract boolean hasReadableData();

}
