/*
 * Stores one DS4 device as an ActiveAndroid row of name, MAC address and pairing key, with every
 * field defaulting to an empty string rather than null.
 */
package com.melrotro.viper.model.object;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

public class Ds4Device extends Model {

    @Column(name = "DeviceName")
    private String deviceName = "";

    /**
     * Unique with REPLACE on conflict, so saving a second device with the same MAC address
     * replaces the existing row instead of failing.
     */
    @Column(name = "MacAddress", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String macAddress = "";

    @Column(name = "PairingKey")
    private String pairingKey = "";

    public Ds4Device() {
    }

    /**
     * A newly named device always starts with an empty pairing key, which is set later with
     * setPairingKey.
     */
    public Ds4Device(final String deviceName, final String macAddress) {
        this.deviceName = deviceName;
        this.macAddress = macAddress;
        this.pairingKey = "";
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(final String macAddress) {
        this.macAddress = macAddress;
    }

    public String getPairingKey() {
        return pairingKey;
    }

    public void setPairingKey(final String pairingKey) {
        this.pairingKey = pairingKey;
    }
}
