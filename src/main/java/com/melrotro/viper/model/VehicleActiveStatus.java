/*
 * Turns a one-byte vehicle active-status payload into eight flags and turns them back into hex.
 * The AppMessageEsp overload checks the message and passes its data to another decode overload.
 * The hex overload converts the string to bytes, accepts exactly one byte and hands it to the
 * private byte decoder. serialize writes each flag back to the bit position it was read from.
 */
package com.melrotro.viper.model;

import com.melrotro.viper.interfaces.AppMessageEsp;
import com.melrotro.viper.utils.Bytes;

import timber.log.Timber;

/**
 * Vehicle active status data application message.
 */
public class VehicleActiveStatus {
    private boolean isTrunkTriggerOpen;
    private boolean isSensor1Active;
    private boolean isDoorTriggerOpen;
    private boolean isSensor2Active;
    private boolean isIgnitionOn;
    private boolean isHoodTriggerOpen;
    private boolean isSensor3Active;
    private boolean isZone8Set;

    /**
     * Private, so instances come only from the decode methods.
     */
    private VehicleActiveStatus() {}

    public static VehicleActiveStatus decode(AppMessageEsp appMessageEsp) {
        // A missing message or one without readable data gives null, so callers must check the
        // result.
        if (appMessageEsp == null || !appMessageEsp.hasReadableData()) return null;
        return decode(appMessageEsp.getData());
    }

    /**
     * Example, with bits numbered as Bytes.isBitSet numbers them: a byte with only bits 0 and 4
     * set decodes as trunk trigger open and ignition on, with every other flag false.
     */
    private static VehicleActiveStatus decode(byte bitmask) {
        VehicleActiveStatus vehicleStatus = new VehicleActiveStatus();

        vehicleStatus.isTrunkTriggerOpen = Bytes.isBitSet(bitmask, 0);
        vehicleStatus.isSensor1Active = Bytes.isBitSet(bitmask, 1);
        vehicleStatus.isDoorTriggerOpen = Bytes.isBitSet(bitmask, 2);
        vehicleStatus.isSensor2Active = Bytes.isBitSet(bitmask, 3);
        vehicleStatus.isIgnitionOn = Bytes.isBitSet(bitmask, 4);
        vehicleStatus.isHoodTriggerOpen = Bytes.isBitSet(bitmask, 5);
        vehicleStatus.isSensor3Active = Bytes.isBitSet(bitmask, 6);
        vehicleStatus.isZone8Set = Bytes.isBitSet(bitmask, 7);

        return vehicleStatus;
    }

    public static VehicleActiveStatus decode(String hexData) {
        byte[] decodedData = Bytes.hexToBytes(hexData);
        // A payload that decodes to zero bytes or to more than one byte is logged and gives null,
        // never a partial result.
        if (decodedData.length != 1) {
            Timber.e("App message payload data length should equal 1, current is [%d]. Returning null.", decodedData.length);
            return null;
        }

        return VehicleActiveStatus.decode(decodedData[0]);
    }

    public boolean isTrunkTriggerOpen() {
        return isTrunkTriggerOpen;
    }

    public boolean isSensor1Active() {
        return isSensor1Active;
    }

    public boolean isDoorTriggerOpen() {
        return isDoorTriggerOpen;
    }

    public boolean isSensor2Active() {
        return isSensor2Active;
    }

    public boolean isIgnitionOn() {
        return isIgnitionOn;
    }

    public boolean isHoodTriggerOpen() {
        return isHoodTriggerOpen;
    }

    public boolean isSensor3Active() {
        return isSensor3Active;
    }

    public boolean isZone8Set() {
        return isZone8Set;
    }

    public String serialize() {
        // Starts at zero, so any flag that is false leaves its bit clear.
        byte bitmask = 0;

        bitmask = Bytes.setBit(bitmask, 0, isTrunkTriggerOpen);
        bitmask = Bytes.setBit(bitmask, 1, isSensor1Active);
        bitmask = Bytes.setBit(bitmask, 2, isDoorTriggerOpen);
        bitmask = Bytes.setBit(bitmask, 3, isSensor2Active);
        bitmask = Bytes.setBit(bitmask, 4, isIgnitionOn);
        bitmask = Bytes.setBit(bitmask, 5, isHoodTriggerOpen);
        bitmask = Bytes.setBit(bitmask, 6, isSensor3Active);
        bitmask = Bytes.setBit(bitmask, 7, isZone8Set);

        return Bytes.bytesToHex(bitmask);
    }

    @Override
    public String toString() {
        // Only the trunk, door, ignition and hood flags are printed; the sensor and zone flags are
        // left out.
        return String.format("Trunk Open %b, Door Open %b, Ignition On %b, Hood Open %b", isTrunkTriggerOpen, isDoorTriggerOpen, isIgnitionOn, isHoodTriggerOpen);
    }
}
