/*
 * Persists one vehicle of the user's account through ActiveAndroid columns, adding identity, plan,
 * Bluetooth, aux-output, DS4 and last-command state to the inherited DeviceInfo fields. A vehicle
 * is created either empty for the ORM or from a server JSON object, and is then changed through
 * setters. Only clearLastCommand saves by itself, so callers must call save() after any other
 * change. Derived queries combine the stored flags with inherited plan and location fields to
 * decide what can be offered: buying a plan, GPS, smart schedule, inactivity and the map position.
 * The configId is matched against two fixed sets to answer isPowerSport and isViperConnect.
 */
package com.melrotro.viper.model.object;

import android.net.Uri;
import android.text.TextUtils;

import co.renrorio.directardware.status.ExtendedStatus;

import com.activeandroid.annotation.Column;
import com.google.android.gms.maps.model.LatLng;
import com.melrotro.viper.manager.command.CommandOrigin;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.PowerSportVehicleType;
import com.melrotro.viper.model.ViperConnectInstallType;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.utils.Dates;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import org.json.JSONObject;

import timber.log.Timber;

public class Vehicle extends DeviceInfo {

    /**
     * The two config-ID sets are filled once in the static block and only read afterwards, by
     * isPowerSport and isViperConnect.
     */
    private static final Set<String> POWER_SPORT_VEHICLE_CONFIG_ID = new HashSet<>();
    private static final Set<String> VIPER_CONNECT_VEHICLE_CONFIG_ID = new HashSet<>();
    /**
     * hasGPS searches the plan name for this substring, and the search is case-sensitive.
     */
    private static final CharSequence GPS = "GPS";
    /**
     * Separator for splitting plan names into a base part and a qualifier part in isUnlimitedPlan
     * and filtered.
     */
    private static final String DASH_CHARACTER = "-";

    static {
        POWER_SPORT_VEHICLE_CONFIG_ID.add("5152");
        POWER_SPORT_VEHICLE_CONFIG_ID.add("5155");
        POWER_SPORT_VEHICLE_CONFIG_ID.add("5156");

        VIPER_CONNECT_VEHICLE_CONFIG_ID.add("6005");
        VIPER_CONNECT_VEHICLE_CONFIG_ID.add("6006");
    }

    @Column(name = "Thumbnail")
    String thumbnail = "";
    /**
     * Stored as raw text and turned into a VehicleCommand only when getLastCommand reads it. An
     * empty string or an unknown name reads back as null.
     */
    @Column(name = "LastCommand")
    String lastCommand = "";
    @Column(name = "LastCommandIsFromPolling")
    boolean lastCommandIsFromPolling = false;
    @Column(name = "LastCommandSuccess")
    boolean lastCommandSuccess = false;
    /**
     * Holds the serialized form of an ExtendedStatus, so the column stores text; the getter and
     * setter convert it in both directions.
     */
    @Column(name = "LastCommandVehicleStatus")
    String lastCommandVehicleExtendedStatus;
    @Column(name = "LastCommandTime")
    long lastCommandTime;
    @Column(name = "LastCommandOrigin")
    CommandOrigin lastCommandOrigin;
    @Column(name = "LastGetStatusTimestamp")
    Date lastGetStatusTimestamp = null;
    /**
     * Decides how isNgmmDevice and isLegacyBluetoothDevice classify the vehicle, and through them
     * isInactive.
     */
    @Column(name = "IsDs4Device")
    boolean isDs4Device = false;
    /**
     * -1 is the default when no DS4 pairing key has been stored.
     */
    @Column(name = "Ds4PairingKey")
    int ds4PairingKey = -1;
    @Column(name = "IsBluetoothEnabled")
    boolean isBluetoothEnabled = false;
    @Column(name = "AccountId")
    private String accountId = "";
    @Column(name = "Name")
    private String name = "";
    @Column(name = "Vin")
    private String vin = "";
    @Column(name = "Year")
    private String year = "";
    @Column(name = "Model")
    private String model = "";
    @Column(name = "Make")
    private String make = "";
    @Column(name = "IsParked")
    private boolean isParked = false;
    @Column(name = "ParkedTime")
    private Date parkedTime = null;
    @Column(name = "Aux1Enabled")
    private boolean aux1Enabled = false;
    @Column(name = "Aux1Name")
    private String aux1Name = "";
    @Column(name = "Aux2Enabled")
    private boolean aux2Enabled = false;
    @Column(name = "Aux2Name")
    private String aux2Name = "";
    @Column(name = "BluetoothAddress")
    private String bluetoothAddress = "";
    @Column(name = "BluetoothName")
    private String bluetoothName = "";
    @Column(name = "BluetoothVehicleOnly")
    private boolean bluetoothVehicleOnly = false;
    @Column(name = "BluetoothVehicleLinked")
    private boolean bluetoothVehicleLinked = false;
    @Column(name = "IsSleepModeSet")
    private boolean isSleepModeSet = false;
    @Column(name = "IsSmartLockSet")
    private boolean isSmartLockSet = false;
    @Column(name = "IsSmartKeySet")
    private boolean isSmartKeySet = false;
    @Column(name = "isPlanActive")
    private boolean isPlanActive = false;
    @Column(name = "FreeTrial")
    private boolean isFreeTrial = false;
    @Column(name = "externalType")
    private String externalType = "";
    @Column(name = "is60DaysFreeTrialPlan")
    private boolean is60DaysFreeTrialPlan = false;
    @Column(name = "isEligibleFor60DaysFreeTrial")
    private boolean isEligibleFor60DaysFreeTrial = false;
    /**
     * Stored as the numeric id of a PowerSportVehicleType and defaults to the CAR id;
     * getVehicleTypeId converts it back.
     */
    @Column(name = "vehicleTypeId")
    private int vehicleTypeId = PowerSportVehicleType.CAR.getId();
    @Column(name = "isWaterModeEnabled")
    private boolean isWaterModeEnabled = false;
    @Column(name = "isNewInAccount")
    private boolean isNewInAccount = false;
    /**
     * Null by default, and then isViperConnectStandAlone is false and the aux settings are left
     * alone.
     */
    @Column(name = "ViperConnectInstallType")
    private ViperConnectInstallType viperConnectInstallType = null;
    @Column(name = "ViperConnectPairedTo")
    private String viperConnectPairedTo = null;
    /**
     * No default, so it stays null until set. HashSet.contains(null) returns false, so both
     * config-set checks report false in that case.
     */
    @Column(name = "ConfigId")
    private String configId;
    @Column(name = "NextPlan")
    private String nextPlan;

    /**
     * ActiveAndroid builds loaded rows through this constructor, so the field defaults above apply
     * before the columns are filled.
     */
    public Vehicle() {
    }

    /**
     * Each optString falls back to the field's current value, so a missing key keeps the default.
     * Field1, Field4, Field5, Field6 and Field8 feed vin, year, make, model and motorClubStatus.
     * The account id is taken from the signed-in user, not from the JSON, and timeOfFix is set to
     * the time of parsing. Any exception is only logged, which leaves a partly filled vehicle.
     */
    public Vehicle(final JSONObject jsonObject) {
        try {
            this.accountId = UserStore.getInstance().getUserAccountId();
            this.assetId = jsonObject.optString("Id", this.assetId);
            this.deviceId = jsonObject.optString("DeviceId", this.deviceId);
            this.airId = jsonObject.optString("AirId", this.airId);
            this.name = jsonObject.optString("Name", this.name);
            this.lastKnownLocation = jsonObject.optString("GeoPosition", this.lastKnownLocation);
            this.lastKnownAddress = jsonObject.optString("LastKnownAddress", this.lastKnownAddress);
            this.address = jsonObject.optString("Address", this.address);
            this.latitude = jsonObject.optString("Latitude", this.latitude);
            this.longitude = jsonObject.optString("Longitude", this.longitude);
            this.timeOfFix = new Date();
            this.interfaceType = jsonObject.optString("InterfaceType", this.interfaceType);
            this.actionType = jsonObject.optString("ActionType", this.actionType);
            this.vin = jsonObject.optString("Field1", this.vin);
            // Year goes through setYear with an empty fallback, so a null or "null" value is
            // normalized instead of copied.
            this.setYear(jsonObject.optString("Field4", ""));
            this.make = jsonObject.optString("Field5", this.make);
            this.model = jsonObject.optString("Field6", this.model);
            this.motorClubStatus = jsonObject.optString("Field8", this.motorClubStatus);
            this.configId = jsonObject.optString("configId", this.configId);
        } catch (final Exception e) {
            Timber.e(e, "Error while parsing vehicle JSON.");
        }
    }

    public String getVin() {
        return vin;
    }

    public void setVin(final String vin) {
        this.vin = vin;
    }

    public String getYear() {
        return year;
    }

    /**
     * Maps null, or any text containing "null", to an empty string. For example, "2019" is kept as
     * it is and "null" becomes "".
     */
    public void setYear(final String year) {
        this.year = (year == null || year.contains("null")) ? "" : year;
    }

    public String getModel() {
        return model;
    }

    public void setModel(final String model) {
        this.model = model;
    }

    public String getMake() {
        return make;
    }

    public void setMake(final String make) {
        this.make = make;
    }

    /**
     * An empty thumbnail means "no image" and returns null. Text that Uri.parse rejects is logged
     * and also returns null.
     */
    @Nullable
    public Uri getThumbnail() {
        if (thumbnail.isEmpty()) {
            return null;
        }
        try {
            return Uri.parse(thumbnail);
        } catch (final Exception e) {
            Timber.e(e, "Can't parse vehicle thumbnail.");
        }
        return null;
    }

    public void setThumbnail(final String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isParked() {
        return isParked;
    }

    public void setIsParked(final boolean isParked) {
        this.isParked = isParked;
    }

    public Date getParkedTime() {
        return parkedTime;
    }

    public void setParkedTime(final Date parkedTime) {
        this.parkedTime = parkedTime;
    }

    /**
     * Stamps the parking time with the current clock. clearParkedTime resets it to null without
     * touching isParked.
     */
    public void setParkedTime() {
        this.setParkedTime(new Date());
    }

    public void clearParkedTime() {
        this.parkedTime = null;
    }

    public boolean isAux1Enabled() {
        return aux1Enabled;
    }

    public void setAux1Enabled(final boolean aux1Enabled) {
        this.aux1Enabled = aux1Enabled;
    }

    public boolean isAux2Enabled() {
        return aux2Enabled;
    }

    public void setAux2Enabled(final boolean aux2Enabled) {
        this.aux2Enabled = aux2Enabled;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public void setBluetoothAddress(final String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(final String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    /**
     * Bluetooth is usable when either the Bluetooth-only flag or the linked flag is set.
     */
    public boolean isBluetoothCommunicationEnabled() {
        return isBluetoothVehicleOnly() || isBluetoothVehicleLinked();
    }

    public boolean isBluetoothVehicleOnly() {
        return bluetoothVehicleOnly;
    }

    public void setBluetoothVehicleOnly(final boolean bluetoothVehicleOnly) {
        this.bluetoothVehicleOnly = bluetoothVehicleOnly;
    }

    public boolean isBluetoothVehicleLinked() {
        return bluetoothVehicleLinked;
    }

    public void setBluetoothVehicleLinked(final boolean bluetoothVehicleLinked) {
        this.bluetoothVehicleLinked = bluetoothVehicleLinked;
    }

    public String getAux1Name() {
        return aux1Name;
    }

    public void setAux1Name(final String aux1Name) {
        this.aux1Name = aux1Name;
    }

    public String getAux2Name() {
        return aux2Name;
    }

    public void setAux2Name(final String aux2Name) {
        this.aux2Name = aux2Name;
    }

    public boolean isSleepModeSet() {
        return isSleepModeSet;
    }

    public void setIsSleepModeSet(final boolean isSleepModeSet) {
        this.isSleepModeSet = isSleepModeSet;
    }

    public boolean isSmartLockSet() {
        return isSmartLockSet;
    }

    public void setIsSmartLockSet(final boolean isSmartLockSet) {
        this.isSmartLockSet = isSmartLockSet;
    }

    public boolean isSmartKeySet() {
        return isSmartKeySet;
    }

    public void setIsSmartKeySet(final boolean isSmartKeySet) {
        this.isSmartKeySet = isSmartKeySet;
    }

    /**
     * Upper-cases the stored name before the enum lookup, so names stored in lower case still
     * match. The default empty string, or any name with no matching constant, gives null instead
     * of an exception.
     */
    @Nullable
    public VehicleCommand getLastCommand(){
        if(this.lastCommand == null){
            return null;
        }
        try {
            return VehicleCommand.valueOf(this.lastCommand.toUpperCase());
        } catch (IllegalArgumentException e){
            return null;
        }
    }

    public void setLastCommand(final String lastCommand) {
        this.lastCommand = lastCommand;
    }

    public boolean getLastCommandSuccess() {
        return lastCommandSuccess;
    }

    public void setLastCommandSuccess(final boolean lastCommandSuccess) {
        this.lastCommandSuccess = lastCommandSuccess;
    }

    public CommandOrigin getLastCommandOrigin() {
        return lastCommandOrigin;
    }

    public void setLastCommandOrigin(final CommandOrigin lastCommandSource) {
        this.lastCommandOrigin = lastCommandSource;
    }

    public long getLastCommandTime() {
        return lastCommandTime;
    }

    public void setLastCommandTime(long timestamp){
        this.lastCommandTime = timestamp;
    }

    public boolean isLastCommandFromPolling() {
        return lastCommandIsFromPolling;
    }

    /**
     * Rebuilt from the stored text on every call with ExtendedStatus.from, so each call returns a
     * new object.
     */
    @Nullable
    public ExtendedStatus getLastCommandVehicleExtendedStatus() {
        return lastCommandVehicleExtendedStatus == null ? null : ExtendedStatus.from(lastCommandVehicleExtendedStatus);
    }

    /**
     * A null status clears the column; otherwise the status is stored in serialized form.
     */
    public void setLastCommandVehicleExtendedStatus(@Nullable final ExtendedStatus lastCommandVehicleExtendedStatus) {
        this.lastCommandVehicleExtendedStatus = lastCommandVehicleExtendedStatus == null ? null : lastCommandVehicleExtendedStatus.serialize();
    }

    /**
     * Resets the command name, success flag, polling flag and extended status, then saves the row
     * right away. lastCommandTime and lastCommandOrigin keep their values.
     */
    public void clearLastCommand() {
        this.setLastCommand(null);
        this.setLastCommandSuccess(false);
        this.setLastCommandIsFromPolling(false);
        this.setLastCommandVehicleExtendedStatus(null);
        this.save();
    }

    public void setLastCommandIsFromPolling(boolean lastCommandIsFromPolling) {
        this.lastCommandIsFromPolling = lastCommandIsFromPolling;
    }

    public Date getLastGetStatusTimestamp() {
        return lastGetStatusTimestamp;
    }

    public void setLastGetStatusTimestamp(final Date lastGetStatusTimestamp) {
        this.lastGetStatusTimestamp = lastGetStatusTimestamp;
    }

    /**
     * Gives, for example, "My Car [123]" for the name "My Car" and device id "123".
     */
    @Override
    public String toString() {
        return getName() + " [" + getDeviceId() + "]";
    }

    public String getName() {
        return name;
    }

    public void setName(final String vehicleName) {
        this.name = vehicleName;
    }

    public void setDs4Device(final boolean ds4Device) {
        isDs4Device = ds4Device;
    }

    public int getDs4PairingKey() {
        return ds4PairingKey;
    }

    public void setDs4PairingKey(final int ds4PairingKey) {
        this.ds4PairingKey = ds4PairingKey;
    }

    public boolean isBluetoothEnabled() {
        return isBluetoothEnabled;
    }

    public void setBluetoothEnabled(final boolean bluetoothEnabled) {
        isBluetoothEnabled = bluetoothEnabled;
    }

    /**
     * Combines the account id with the ORM row id, so it is only stable after the first save gives
     * the row an id.
     */
    public String getImageFileName() {
        return "vehicle_" + this.getAccountId() + "_" + this.getId();
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(final String accountId) {
        this.accountId = accountId;
    }

    public boolean getIsFreeTrial() {
        return isFreeTrial;
    }

    public void setIsFreeTrial(final boolean isFreeTrial) {
        this.isFreeTrial = isFreeTrial;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(final String configId) {
        this.configId = configId;
    }

    public boolean isEligibleFor60DaysFreeTrial() {
        return isEligibleFor60DaysFreeTrial;
    }

    public void setEligibleFor60DaysFreeTrial(boolean eligibleFor60DaysFreeTrial) {
        isEligibleFor60DaysFreeTrial = eligibleFor60DaysFreeTrial;
    }

    /**
     * True only when the plan is active, an expiration date exists and isExpired reports false.
     */
    public boolean hasExpirationDate() {
        return isPlanActive() && getExpirationDate() != null && !DASH_CHARACTER.equals(getExpirationDate()) && !isExpired();
    }

    public boolean isPlanActive() {
        return isPlanActive;
    }

    public void setPlanActive(final boolean planActive) {
        isPlanActive = planActive;
    }

    /**
     * All of these must hold: not Bluetooth-only, not on the 60-day trial, not on an unlimited
     * plan, and no next plan queued. The expiration date must also be absent, already in the past,
     * or not older than a year according to Dates.isDateOlderThanAYear.
     */
    public boolean canPurchaseNewPlan() {
        return !isBluetoothVehicleOnly() &&
                !is60DaysFreeTrialPlan() &&
                !isUnlimitedPlan() &&
                TextUtils.isEmpty(getNextPlan()) &&
                (getExpirationDate() == null ||
                        (System.currentTimeMillis() > getExpirationDate().getTime()) ||
                        (getExpirationDate() != null && !Dates.isDateOlderThanAYear(getExpirationDate())));
    }

    public boolean is60DaysFreeTrialPlan() {
        return is60DaysFreeTrialPlan;
    }

    public String getNextPlan() {
        return nextPlan;
    }

    public void setNextPlan(String nextPlan) {
        this.nextPlan = nextPlan;
    }

    /**
     * Only the text after the first dash is checked, ignoring case. For example, "Gold-Unlimited"
     * gives true, while "Unlimited" alone has no dash and gives false.
     */
    public boolean isUnlimitedPlan() {
        if (planName == null) {
            return false;
        }

        String[] parts = planName.split(DASH_CHARACTER);

        if (parts.length <= 1) {
            return false;
        }

        return parts[1].toLowerCase().contains("unlimited".toLowerCase());
    }

    public void set60DaysFreeTrialPlan(boolean is60DaysFreeTrialPlan) {
        this.is60DaysFreeTrialPlan = is60DaysFreeTrialPlan;
    }

    /**
     * Shows the plan name with its qualifier only when the qualifier mentions a year or unlimited.
     */
    public String getFilteredPlanName() {
        return filtered(planName);
    }

    /**
     * Keeps the text before the first dash and appends " - " and the second part only if that part
     * contains "year" or "unlimited", ignoring case. For example, "Gold-1Year" becomes "Gold -
     * 1Year", "Gold-Monthly" becomes "Gold", and "Gold" without a dash comes back unchanged. Any
     * parts after the second are dropped.
     */
    @Nullable
    private String filtered(@Nullable String str) {
        if (str == null) {
            return null;
        }
        String[] parts = str.split(DASH_CHARACTER);
        if (parts.length <= 1) {
            return str;
        }
        String tempPlanName = parts[0];
        String secondPart = parts[1];

        String secondPartTmp = secondPart.toLowerCase();
        if (secondPartTmp.contains("year".toLowerCase())) {
            tempPlanName+=" - "+secondPart;
        } else if (secondPartTmp.contains("unlimited".toLowerCase())) {
            tempPlanName+=" - "+secondPart;
        }

        return tempPlanName;
    }

    @Nullable
    public String getFilteredNextPlanName() {
        return filtered(nextPlan);
    }

    /**
     * Converts the stored int id back to a PowerSportVehicleType through the companion's fromId.
     */
    public PowerSportVehicleType getVehicleTypeId() {
        return PowerSportVehicleType.Companion.fromId(vehicleTypeId);
    }

    /**
     * Stores only the id, so value must not be null.
     */
    public void setVehicleTypeId(PowerSportVehicleType value) {
        vehicleTypeId = value.getId();
    }

    /**
     * True when the plan name contains "GPS" or the configId is in either the power-sport set or
     * the Viper Connect set.
     */
    public boolean hasGPS() {
        return planName.contains(GPS) || isPowerSport() || isViperConnect();
    }

    public boolean isPowerSport() {
        return POWER_SPORT_VEHICLE_CONFIG_ID.contains(this.configId);
    }

    public boolean isViperConnect() {
        return VIPER_CONNECT_VEHICLE_CONFIG_ID.contains(this.configId);
    }

    public boolean isWaterModeEnabled() {
        return isWaterModeEnabled;
    }

    public void setWaterModeEnabled(final boolean waterModeEnabled) {
        isWaterModeEnabled = waterModeEnabled;
    }

    /**
     * Vehicles classed as legacy Bluetooth or DS4 are never inactive. Any other vehicle is
     * inactive exactly when isExpired reports true.
     */
    public boolean isInactive() {
        return !isLegacyBluetoothDevice() && !isNgmmDevice() && isExpired();
    }

    /**
     * A vehicle counts as legacy Bluetooth when it is not a DS4 device but has a non-empty
     * Bluetooth address.
     */
    public boolean isLegacyBluetoothDevice() {
        return !isDs4Device && !TextUtils.isEmpty(bluetoothAddress);
    }

    public boolean isNgmmDevice() {
        return isDs4Device;
    }

    /**
     * Smart schedule is offered unless the vehicle is Bluetooth-only or a power-sport config.
     */
    public boolean hasSmartSchedule() {
        return !isBluetoothVehicleOnly() && !isPowerSport();
    }

    public boolean isNewInAccount() {
        return isNewInAccount;
    }

    public void setIsNewInAccount(final boolean inAccount) {
        this.isNewInAccount = inAccount;
    }

    public String getExternalType() {
        return externalType;
    }

    public void setExternalType(String externalType) {
        this.externalType = externalType;
    }

    /**
     * For a standalone Viper Connect install, both aux outputs are disabled and their names
     * cleared; otherwise nothing changes. The change is not saved here.
     */
    public void updateAuxButtonsEnabledState() {
        if (this.isViperConnectStandAlone()) {
            this.aux1Enabled = false;
            this.aux1Name = "";
            this.aux2Enabled = false;
            this.aux2Name = "";
        }
    }

    /**
     * Compared by reference on the enum, so a null install type simply gives false.
     */
    public boolean isViperConnectStandAlone() {
        return ViperConnectInstallType.STANDALONE == this.viperConnectInstallType;
    }

    @Nullable
    public ViperConnectInstallType getViperConnectInstallType() {
        return viperConnectInstallType;
    }

    @Nullable
    public String getViperConnectInstallTypeAsString() {
        return viperConnectInstallType != null ? viperConnectInstallType.name() : null;
    }

    public void setViperConnectInstallType(@Nullable final ViperConnectInstallType viperConnectInstallType) {
        this.viperConnectInstallType = viperConnectInstallType;
    }

    @Nullable
    public String getViperConnectPairedTo() {
        return viperConnectPairedTo;
    }

    public void setViperConnectPairedTo(@Nullable final String viperConnectPairedTo) {
        this.viperConnectPairedTo = viperConnectPairedTo;
    }

    /**
     * Returns null if either parsed coordinate is null. When both are exactly 0 and a last known
     * location exists, its coordinates are used instead, and null is returned if they do not
     * parse. With (0, 0) and no last known location, the result is LatLng(0, 0).
     */
    @Nullable
    public LatLng getLatLng() {
        Double latitudeValue = getLatitudeValue();
        Double longitudeValue = getLongitudeValue();
        LatLng location = null;
        if (latitudeValue != null && longitudeValue != null) {
            if (latitudeValue == 0d && longitudeValue == 0d) {
                if (isLastKnownLocationExisting()) {
                    latitudeValue = getLastKnownLocationLatitude();
                    longitudeValue = getLastKnownLocationLongitude();
                    if (latitudeValue == null || longitudeValue == null) {
                        return null;
                    }
                }
            }
            location = new LatLng(latitudeValue, longitudeValue);
        }
        return location;
    }
}
