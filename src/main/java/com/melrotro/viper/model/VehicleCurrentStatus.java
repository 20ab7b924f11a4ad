/*
 * Turns a one-byte vehicle current-status payload into four flags read from bits 0, 1, 3 and 4,
 * and packs them back into hex. A missing or unreadable message gives null, and so does hex that
 * does not decode to exactly one byte. The other bits are ignored on decode and written as zero on
 * serialize.
 */
package com.melrotro.viper.model;

import com.melrotro.viper.interfaces.AppMessageEsp;
import com.melrotro.viper.utils.Bytes;

import timber.log.Timber;

public class VehicleCurrentStatus {
    private boolean isArmed;
    private boolean isValetModeActive;
    private boolean isPanicOn;
    private boolean isRemoteStarterActive;

    private VehicleCurrentStatus() {}

    public static VehicleCurrentStatus decode(AppMessageEsp appMessageEsp) {
        if (appMessageEsp == null || !appMessageEsp.hasReadableData()) return null;
        return decode(appMessageEsp.getData());
    }

    /**
     * Example: a byte with bits 0, 2 and 4 set gives armed and remote starter active. Bit 2 is
     * dropped, so serialize returns a byte with only bits 0 and 4 set.
     */
    private static VehicleCurrentStatus decode(byte bitmask) {
        VehicleCurrentStatus vehicleStatus = new VehicleCurrentStatus();

        vehicleStatus.isArmed = Bytes.isBitSet(bitmask, 0);
        vehicleStatus.isValetModeActive = Bytes.isBitSet(bitmask, 1);
        vehicleStatus.isPanicOn = Bytes.isBitSet(bitmask, 3);
        vehicleStatus.isRemoteStarterActive = Bytes.isBitSet(bitmask, 4);

        return vehicleStatus;
    }

    public static VehicleCurrentStatus decode(String hexData) {
        byte[] decodedData = Bytes.hexToBytes(hexData);
        if (decodedData.length != 1) {
            Timber.e("App message payload data length should equal 1, current is [%d]. Returning null.", decodedData.length);
            return null;
        }

        return VehicleCurrentStatus.decode(decodedData[0]);
    }

    public boolean isArmed() {
        return isArmed;
    }

    public boolean isValetModeActive() {
        return isValetModeActive;
    }

    public boolean isPanicOn() {
        return isPanicOn;
    }

    public boolean isRemoteStarterActive() {
        return isRemoteStarterActive;
    }

    public String serialize() {
        byte bitmask = 0;

        bitmask = Bytes.setBit(bitmask, 0, isArmed);
        bitmask = Bytes.setBit(bitmask, 1, isValetModeActive);
        bitmask = Bytes.setBit(bitmask, 3, isPanicOn);
        bitmask = Bytes.setBit(bitmask, 4, isRemoteStarterActive);

        return Bytes.bytesToHex(bitmask);
    }

    @Override
    public String toString() {
        // The "Running" label prints isRemoteStarterActive.
        return String.format("Armed %b, Valet Mode %b, Panic %b, Running %b", isArmed, isValetModeActive, isPanicOn, isRemoteStarterActive);
    }
}
