/*
 * Queries and deletes ActiveAndroid Vehicle rows scoped by account id, and derives account-wide
 * checks from the full list. The list and first-vehicle queries sort names without regard to case.
 * The lookups by device id or asset id sort with plain Name ASC and take one row.
 */
package com.melrotro.viper.model.store;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.melrotro.viper.model.object.Vehicle;

import java.util.Collections;
import java.util.List;

public final class VehicleStore {

    private VehicleStore() {}

    /**
     * Returns the account's alphabetically first vehicle, ignoring letter case, or null when the
     * account has none.
     */
    public static Vehicle findFirstVehicle(String accountId) {
        return new Select()
                .from(Vehicle.class)
                .where("AccountId = ?", accountId)
                .orderBy("Name COLLATE NOCASE")
                .limit(1)
                .executeSingle();
    }

    public static List<Vehicle> getDevicesAll(String accountId) {
        List<Vehicle> rtn = new Select()
                .from(Vehicle.class)
                .where("AccountId = ?", accountId)
                .orderBy("Name COLLATE NOCASE")
                .execute();

        // A null result becomes an empty list, so the loops below can iterate without null checks.
        return rtn == null ? Collections.emptyList() : rtn;
    }

    public static Vehicle getDeviceById(String deviceId) {
        // A null id returns null without running a query.
        if(deviceId == null) {
            return null;
        }

        return new Select()
                .from(Vehicle.class)
                .where("DeviceId = ?", deviceId)
                .orderBy("Name ASC")
                .limit(1)
                .executeSingle();
    }

    public static Vehicle getDeviceByAssetId(String assetId) {
        if(assetId == null) {
            return null;
        }

        return new Select()
                .from(Vehicle.class)
                .where("AssetId = ?", assetId)
                .orderBy("Name ASC")
                .limit(1)
                .executeSingle();
    }

    public static void deleteDevice(String accountId, String deviceId) {
        new Delete().from(Vehicle.class)
            .where("AccountId = ?",  accountId)
            .where("DeviceId = ?",  deviceId)
            .execute();
    }

    public static void deleteAllDevices(String accountId) {
        new Delete().from(Vehicle.class)
            .where("AccountId = ?",  accountId)
            .execute();
    }

    public static void deleteLastCommandForAllVehicles(String accountId) {
        List<Vehicle> vehicles = getDevicesAll(accountId);
        // Calls clearLastCommand on each vehicle of the account, in name order.
        for (int i = 0; i < vehicles.size(); i++) {
            (vehicles.get(i)).clearLastCommand();
        }
    }

    /**
     * Returns true for an account with no vehicles, since no vehicle fails the check; a single
     * vehicle that is not power-sport makes it false.
     */
    public static boolean hasUserOnlyPowerSportVehicles(String accountId) {
        List<Vehicle> vehicles = getDevicesAll(accountId);
        for(Vehicle vehicle : vehicles) {
            if(!vehicle.isPowerSport()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true as soon as one vehicle is neither power-sport nor inactive; an account with no
     * vehicles returns false.
     */
    public static boolean isExistingDeviceWorkingWithWidget(String accountId) {
        List<Vehicle> vehicles = getDevicesAll(accountId);
        for(Vehicle vehicle : vehicles) {
            if(!vehicle.isPowerSport() && !vehicle.isInactive()) {
                return true;
            }
        }

        return false;
    }
}
