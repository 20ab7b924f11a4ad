/*
 * Reads the stored user's rows from the legacy cars table, turns each active row into a Vehicle
 * and then drops the table. A row with an empty asset_id becomes a new Bluetooth-only Vehicle. Any
 * other row adds its Bluetooth details to an existing Vehicle found in VehicleStore, and is left
 * out of the result if none matches.
 */
package com.melrotro.viper.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.melrotro.viper.constants.Databaseconstants;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;

import java.util.ArrayList;
import java.util.List;

public class DeviceBluetoothOnlyMigration {

    /**
     * Column positions in the current cursor, filled by setupFieldIndex before any row is read.
     */
    private int flagIndex;
    private int assetIdIndex;
    private int deviceIdIndex;
    private int bluetoothNameIndex;
    private int bluetoothAddressIndex;

    public List<Vehicle> getListOfDevices(Context context) {
        List<Vehicle> listOfDevices = new ArrayList<>();
        String login = getLoginFromPrefs(context);
        // A missing or empty login skips the database and yields an empty, non-null list.
        if (login != null && !login.isEmpty()) {
            listOfDevices = fetchAllBluetoothOnlyDevices(context, login);
        }
        return listOfDevices;
    }

    private List<Vehicle> fetchAllBluetoothOnlyDevices(Context context, String login) {
        List<Vehicle> carList = new ArrayList<Vehicle>();

        Databaseconstants database = new Databaseconstants(context, "db", null, 0);
        Cursor cursorToFetchCarDetail = fetchDevicesFromDatabase(login, database);

        // A null cursor means the query threw in fetchDevicesFromDatabase, and the empty list is
        // returned.
        if (cursorToFetchCarDetail != null) {
            try {
                setupFieldIndex(cursorToFetchCarDetail);

                if (cursorToFetchCarDetail.moveToFirst()) {

                    do {
                        // Boolean.valueOf is true only for the text "true" in any case, so a null,
                        // "1" or "yes" flag makes the row inactive and it is skipped.
                        boolean isActive = Boolean.valueOf(cursorToFetchCarDetail.getString(flagIndex));
                        if (isActive) {
                            boolean bluetoothOnly = TextUtils.isEmpty(cursorToFetchCarDetail.getString(assetIdIndex));
                            Vehicle currentVehicle = fromCursorToVehicle(cursorToFetchCarDetail, bluetoothOnly);
                            // Null here means a linked row's device_id matched no existing
                            // vehicle, so the row is not migrated.
                            if (currentVehicle != null) {
                                carList.add(currentVehicle);
                            }
                        }
                    } while (cursorToFetchCarDetail.moveToNext());

                    cursorToFetchCarDetail.close();
                    // The table is dropped only after at least one row was read; an empty result
                    // leaves it in place.
                    database.getWritableDatabase().execSQL("DROP TABLE cars");
                }
            } finally {
                // Also runs when getColumnIndexOrThrow fails on a missing column, so the cursor
                // and database are released before the exception propagates.
                cursorToFetchCarDetail.close();
                database.close();
            }
        }

        return carList;
    }

    private String getLoginFromPrefs(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        return sharedPref.getString("username", null);
    }

    private Vehicle fromCursorToVehicle(Cursor cursorToFetchCarDetail, boolean bluetoothOnly) {
        return bluetoothOnly ? buildVehicleBluetoothOnly(cursorToFetchCarDetail) : linkVehicleBluetooth(cursorToFetchCarDetail);
    }

    private Vehicle buildVehicleBluetoothOnly(Cursor carCursor) {
        Vehicle vehicle = new Vehicle();
        vehicle.setName(carCursor.getString(bluetoothNameIndex));
        // The device id is the Bluetooth name plus "1", so "MyCar" gives "MyCar1".
        vehicle.setDeviceId(carCursor.getString(bluetoothNameIndex) + "1");
        vehicle.setBluetoothName(carCursor.getString(bluetoothNameIndex));
        vehicle.setBluetoothAddress(carCursor.getString(bluetoothAddressIndex));
        vehicle.setBluetoothVehicleOnly(true);
        // A user must already be in UserStore, because its account id is read here.
        vehicle.setAccountId(UserStore.getInstance().get().getAccountId());
        return vehicle;
    }

    /**
     * Linking the bluetooth device to
     * the respective VIPER box
     */
    private Vehicle linkVehicleBluetooth(Cursor carCursor) {
        Vehicle currentVehicle;
        Vehicle deviceById = VehicleStore.getDeviceById(carCursor.getString(deviceIdIndex));

        if (deviceById == null) {
            currentVehicle = null;
        } else {
            currentVehicle = deviceById;
            currentVehicle.setBluetoothName(carCursor.getString(bluetoothNameIndex));
            currentVehicle.setBluetoothAddress(carCursor.getString(bluetoothAddressIndex));
            currentVehicle.setBluetoothVehicleOnly(false);
            currentVehicle.setBluetoothVehicleLinked(true);
        }
        return currentVehicle;
    }

    private void setupFieldIndex(Cursor cursorToFetchCarDetail) {
        flagIndex = cursorToFetchCarDetail.getColumnIndexOrThrow("Flag");
        assetIdIndex = cursorToFetchCarDetail.getColumnIndexOrThrow("asset_id");
        deviceIdIndex = cursorToFetchCarDetail.getColumnIndexOrThrow("device_id");
        bluetoothNameIndex = cursorToFetchCarDetail.getColumnIndexOrThrow("bluetooth_name");
        bluetoothAddressIndex = cursorToFetchCarDetail.getColumnIndexOrThrow("bluetooth_address");
    }

    private Cursor fetchDevicesFromDatabase(String login, Databaseconstants database) {
        Cursor cursor = null;
        try {
            // Rows come in ascending lastupdated order, which sets the order of the returned list.
            final String sqlStatement = "select * from cars where login=? order by lastupdated";

            SQLiteDatabase sqlDb = database.getReadableDatabase();
            cursor = sqlDb.rawQuery(sqlStatement, new String[]{login});
        } catch (Exception ignored) {
        }
        return cursor;
    }
}
