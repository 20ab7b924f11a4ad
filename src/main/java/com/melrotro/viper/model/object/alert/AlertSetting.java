/*
 * Holds one device's alert preferences for an account in the ActiveAndroid "AlertSetting" table.
 * Plain boolean columns switch the battery, lockdown and three power-sport alerts, with battery
 * and lockdown off and tilt, tow and tamper on by default. Speed and two smartfence settings live
 * in their own rows and are referenced through foreign-key columns. Both constructors create fresh
 * child objects, so the getters return non-null children until a setter replaces them; the device
 * constructor also takes the account id from the UserStore singleton.
 */
package com.melrotro.viper.model.object.alert;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melrotro.viper.model.store.UserStore;

/**
 * Each row is identified by the DeviceId and AccountId pair; nothing here enforces that pair being
 * unique.
 */
@Table(name = "AlertSetting")
public class AlertSetting extends Model {

    @Column(name = "DeviceId")
    private String deviceId = "";

    @Column(name = "AccountId")
    private String accountId = "";

    @Column(name = "BatteryAlert")
    private boolean batteryAlertEnabled = false;

    @Column(name = "LockdownAlert")
    private boolean lockdownAlertEnabled = false;

    /**
     * The three power-sport alerts default to enabled, unlike battery and lockdown.
     */
    @Column(name = "PowerSportTiltAlert")
    private boolean powerSportTiltAlertEnabled = true;

    @Column(name = "PowerSportTowAlert")
    private boolean powerSportTowAlertEnabled = true;

    @Column(name = "PowerSportTamperAlert")
    private boolean powerSportTamperAlertEnabled = true;

    /**
     * Column references a SpeedAlert row; with CASCADE, deleting or re-keying that row also
     * deletes or updates this setting row.
     */
    @Column(name = "SpeedAlert",
            onDelete = Column.ForeignKeyAction.CASCADE,
            onUpdate = Column.ForeignKeyAction.CASCADE)
    private SpeedAlert speedAlert;

    /**
     * Two separate smartfence slots, each pointing at its own SmartfenceAlert row with the same
     * cascade rules.
     */
    @Column(name = "SmartfenceAlert1",
            onDelete = Column.ForeignKeyAction.CASCADE,
            onUpdate = Column.ForeignKeyAction.CASCADE)
    private SmartfenceAlert smartfenceAlert1;

    @Column(name = "SmartfenceAlert2",
            onDelete = Column.ForeignKeyAction.CASCADE,
            onUpdate = Column.ForeignKeyAction.CASCADE)
    private SmartfenceAlert smartfenceAlert2;

    /**
     * Leaves deviceId and accountId empty; the device constructor is the one that fills them.
     */
    public AlertSetting() {
        super();
        speedAlert = new SpeedAlert();
        smartfenceAlert1 = new SmartfenceAlert();
        smartfenceAlert2 = new SmartfenceAlert();
    }

    public AlertSetting(String deviceId) {
        super();
        this.deviceId = deviceId;
        // The account id is read once at construction, so the setting keeps it even if the
        // signed-in account later changes.
        this.accountId = UserStore.getInstance().getUserAccountId();
        speedAlert = new SpeedAlert();
        smartfenceAlert1 = new SmartfenceAlert();
        smartfenceAlert2 = new SmartfenceAlert();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public SmartfenceAlert getSmartfenceAlert2() {
        return smartfenceAlert2;
    }

    public void setSmartfenceAlert2(SmartfenceAlert smartfenceAlert2) {
        this.smartfenceAlert2 = smartfenceAlert2;
    }

    public SmartfenceAlert getSmartfenceAlert1() {
        return smartfenceAlert1;
    }

    public void setSmartfenceAlert1(SmartfenceAlert smartfenceAlert1) {
        this.smartfenceAlert1 = smartfenceAlert1;
    }

    public SpeedAlert getSpeedAlert() {
        return speedAlert;
    }

    public void setSpeedAlert(SpeedAlert speedAlert) {
        this.speedAlert = speedAlert;
    }

    public boolean isLockdownAlertEnabled() {
        return lockdownAlertEnabled;
    }

    public void setLockdownAlertEnabled(boolean lockdownAlertEnabled) {
        this.lockdownAlertEnabled = lockdownAlertEnabled;
    }

    public boolean isBatteryAlertEnabled() {
        return batteryAlertEnabled;
    }

    public void setBatteryAlertEnabled(boolean batteryAlertEnabled) {
        this.batteryAlertEnabled = batteryAlertEnabled;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public boolean isPowerSportTiltAlertEnabled() {
        return powerSportTiltAlertEnabled;
    }

    public void setPowerSportTiltAlertEnabled(boolean powerSportTiltAlertEnabled) {
        this.powerSportTiltAlertEnabled = powerSportTiltAlertEnabled;
    }

    public boolean isPowerSportTowAlertEnabled() {
        return powerSportTowAlertEnabled;
    }

    public void setPowerSportTowAlertEnabled(boolean powerSportTowAlertEnabled) {
        this.powerSportTowAlertEnabled = powerSportTowAlertEnabled;
    }

    public boolean isPowerSportTamperAlertEnabled() {
        return powerSportTamperAlertEnabled;
    }

    public void setPowerSportTamperAlertEnabled(boolean powerSportTamperAlertEnabled) {
        this.powerSportTamperAlertEnabled = powerSportTamperAlertEnabled;
    }
}
