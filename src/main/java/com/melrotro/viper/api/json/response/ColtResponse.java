/*
 * Wraps a command response whose Results hold device data, and offers null-tolerant shortcuts to
 * its Colt status, command sequence number and app message. Each shortcut walks data, then device,
 * then custom data, and returns null at the first missing step.
 */
package com.melrotro.viper.api.json.response;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melrotro.viper.api.json.model.CommandDeviceJson;
import com.melrotro.viper.api.json.model.CustomDataJson;
import com.melrotro.viper.interfaces.AppMessage;
import com.squareup.moshi.Json;

/**
 * Holds a Colt response.
 */
public class ColtResponse extends ApiResponse<ColtResponse.Data> {

    public ColtResponse() {
    }

    public ColtResponse(final Content<Data> content) {
        super(content);
    }

    @NonNull
    public static ColtResponse error() {
        // Starts from an empty Content whose default Response is already non-null, so setting the
        // status code here cannot hit a null summary.
        final ColtResponse coltResponse = new ColtResponse(new ApiResponse.Content<Data>());
        coltResponse.getResponse().setStatusCode(ColtStatus.GENERIC_ERROR.getId());
        return coltResponse;
    }

    public ColtStatus getColtStatus() {
        // A missing summary maps to GENERIC_ERROR, the same status that error() produces, so
        // callers can treat both cases alike.
        if (getResponse() == null) { return ColtStatus.GENERIC_ERROR; }

        return ColtStatus.Companion.fromId(this.getResponse().getStatusCode());
    }

    @Nullable
    public String getSequenceNumber() {
        CommandDeviceJson device = getDevice();
        if (device == null) { return null; }

        return device.getCommandSequenceNumber();
    }

    @Nullable
    private CommandDeviceJson getDevice() {
        if (getData() == null) { return null; }

        return getData().getDevice();
    }

    @Nullable
    public AppMessage getAppMessage() {
        final CustomDataJson customData = getCustomData();
        if (customData == null) { return null; }

        return customData.getAppMessage();
    }

    @Nullable
    private CustomDataJson getCustomData() {
        final CommandDeviceJson device = getDevice();
        if (device == null) { return null; }

        return device.getCustomData();
    }

    public static class Data extends CommandDeviceJson {
        /**
         * Defaults to an empty CommandDeviceJson. When the Device key is absent, getDevice returns
         * that empty object rather than null.
         */
        @Json(name = "Device")
        private final CommandDeviceJson device = new CommandDeviceJson();

        public CommandDeviceJson getDevice() {
            return device;
        }
    }
}
