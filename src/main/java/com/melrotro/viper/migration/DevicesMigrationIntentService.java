/*
 * Runs the legacy device migration on the IntentService worker thread. It saves every Vehicle
 * returned by DeviceBluetoothOnlyMigration, clears isRegisteredUser so that
 * MigrationPolicy.shouldMigrate returns false from then on, and stops itself.
 */
package com.melrotro.viper.migration;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melrotro.viper.model.object.Vehicle;

import java.util.List;

public class DevicesMigrationIntentService extends IntentService {

    public static void startMigration(Context context) {
        Intent intent = new Intent(context, DevicesMigrationIntentService.class);
        context.startService(intent);
    }

    public DevicesMigrationIntentService() {
        super("DevicesMigrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        migrateToNewDatabase();
    }

    private void migrateToNewDatabase() {
        List<Vehicle> devices = new DeviceBluetoothOnlyMigration().getListOfDevices(this);
        for (Vehicle vehicle : devices) {
            vehicle.save();
        }

        // The flag is cleared even when no devices were found, so an empty migration also ends the
        // migration state.
        SharedPreferences preferences = getSharedPreferences("credentials", Context.MODE_PRIVATE);
        preferences.edit()
                .putBoolean("isRegisteredUser", false)
                .apply();

        stopSelf();
    }
}
