/*
 * Decodes an engine run-time limit, in minutes, from a one-byte D2D app message or a hex string. A
 * NO_FEEDBACK response becomes an instance holding the unsupported value instead of null. This
 * lets callers tell it apart from a missing or malformed message, which gives null. isValid
 * rejects that value and zero, and equality and hashing use only the limit.
 */
package com.melrotro.viper.model;

import android.support.annotation.VisibleForTesting;

import com.google.common.base.Objects;
import com.melrotro.viper.interfaces.AppMessageD2d;
import com.melrotro.viper.interfaces.ResponseCode;
import com.melrotro.viper.utils.Bytes;

import java.util.Locale;

import timber.log.Timber;

/**
 * Data model for Engine Runtime app message.
 */
public final class VehicleEngineRuntime {
    /**
     * Marks an unsupported limit. A real payload byte of 0xFF decodes to the same number, so it is
     * also treated as invalid.
     */
    private static final int UNSUPPORTED_ENGINE_RUNTIME = 255;
    private int limitInMinutes;

    private VehicleEngineRuntime() {
    }

    public static VehicleEngineRuntime decode(AppMessageD2d appMessage) {
        if (appMessage == null) return null;

        // The response code is checked before readable data, so a NO_FEEDBACK message gives the
        // invalid marker even when it carries no data.
        if (appMessage.getResponseCode() == ResponseCode.NO_FEEDBACK)
            return getInvalidRunTime();
        else if (!appMessage.hasReadableData()) return null;

        return decode(appMessage.getData());
    }

    @VisibleForTesting
    static VehicleEngineRuntime getInvalidRunTime() {
        VehicleEngineRuntime runtime = new VehicleEngineRuntime();
        runtime.limitInMinutes = UNSUPPORTED_ENGINE_RUNTIME;
        return runtime;
    }

    private static VehicleEngineRuntime decode(byte[] data) {
        if (data.length != 1) {
            Timber.e("App message payload data length should equal 1, current is [%d]. Returning null.", data.length);
            return null;
        }

        VehicleEngineRuntime runtime = new VehicleEngineRuntime();
        // Masking with 0xFF reads the byte as unsigned, so 0xF0 becomes 240 minutes, not -16.
        runtime.limitInMinutes = data[0] & 0xFF;

        return runtime;
    }

    public static VehicleEngineRuntime decode(String encodedData) {
        byte[] decodedData = Bytes.hexToBytes(encodedData);
        return decode(decodedData);
    }

    public int getLimitInMinutes() {
        return limitInMinutes;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "VehicleEngineRuntime (invalid)";
        }
        return String.format(Locale.US, "VehicleEngineRuntime (%d minutes)", limitInMinutes);
    }

    public boolean isValid() {
        return limitInMinutes != UNSUPPORTED_ENGINE_RUNTIME && limitInMinutes != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VehicleEngineRuntime that = (VehicleEngineRuntime) o;

        return limitInMinutes == that.limitInMinutes;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(limitInMinutes);
    }
}
