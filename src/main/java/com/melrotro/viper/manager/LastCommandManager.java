/*
 * Keeps the most recent vehicle command in memory and mirrors each of its parts into shared
 * preferences. The constructor rebuilds a LastCommand from the stored values, so the state
 * survives restarts. update swaps the in-memory value and then writes every field back through
 * save. updateWithVehicle also copies the command onto a Vehicle and persists it, and clear stores
 * an empty command and then discards the engine status.
 */
package com.melrotro.viper.manager;

import co.renrorio.directardware.status.ExtendedStatus;

import com.melrotro.viper.manager.command.CommandOrigin;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.LastCommand;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.preferences.SharedPreferencesLastCommand;

import org.threeten.bp.Instant;

import timber.log.Timber;

public class LastCommandManager {
    /**
     * Assigned by load during construction and replaced only through update, so getLastCommand
     * returns the loaded value until the first update or clear.
     */
    private LastCommand lastCommand;

    private final SharedPreferencesLastCommand preferences;
    private final EngineStatusManager engineStatusManager;


    public LastCommandManager(SharedPreferencesLastCommand preferences, EngineStatusManager engineStatusManager) {
        this.preferences = preferences;
        this.engineStatusManager = engineStatusManager;

        load();
    }

    private void load() {
        VehicleCommand command = preferences.getLastCommand();
        String extendedStatus = preferences.getLastCommandVehicleExtendedStatus();
        long timestamp = preferences.getLastCommandDate();
        boolean fromPolling = preferences.isLastCommandFromPolling();
        boolean isSucceed = preferences.getLastCommandSuccess();
        CommandOrigin commandOrigin = preferences.getLastCommandOrigin();

        // The extended status is kept as a serialized string, and save writes null when there is
        // none, so a missing status round-trips back to null here.
        ExtendedStatus status = extendedStatus != null ? ExtendedStatus.from(extendedStatus) : null;

        // Stored milliseconds become an Instant; for example a stored 1500 gives 1.5 seconds after
        // the epoch.
        lastCommand = new LastCommand(command, commandOrigin, status, fromPolling, isSucceed,
                Instant.ofEpochMilli(timestamp));
    }

    /**
     * Clear last command from shared preferences and set an empty last command to replace it
     */
    public void clear() {
        Timber.d("Clear last command.");
        // The empty command is saved to preferences before the engine status is discarded.
        update(LastCommand.empty());
        engineStatusManager.discardStatus();
    }

    /**
     * Update last command
     */
    private void update(LastCommand lastCommand) {
        Timber.d("Update last command [%s].", lastCommand.getCommand());
        this.lastCommand = lastCommand;
        save();
    }

    private void save() {
        preferences.setLastCommand(lastCommand.getCommand());
        preferences.setLastCommandIsFromPolling(lastCommand.isFromPolling());
        // Milliseconds are written here so that load can rebuild the Instant with
        // Instant.ofEpochMilli without losing precision.
        preferences.setLastCommandDate(lastCommand.getTimestamp().toEpochMilli());
        preferences.setLastCommandSuccess(lastCommand.isSuccessful());
        preferences.setLastCommandOrigin(lastCommand.getOrigin());
        ExtendedStatus extendedStatus = lastCommand.getExtendedStatus();
        preferences.setLastCommandVehicleExtendedStatus(extendedStatus == null ? null : extendedStatus.serialize());
    }

    /**
     * Updates the last command for a vehicle
     */
    public void updateWithVehicle(LastCommand lastCommand, Vehicle vehicle) {
        update(lastCommand);
        Timber.d("Update last command with vehicle [%s].", vehicle);
        // The vehicle receives the command as its name() string, so the command must be non-null
        // here or this call throws.
        vehicle.setLastCommand(lastCommand.getCommand().name());
        vehicle.setLastCommandIsFromPolling(lastCommand.isFromPolling());
        vehicle.setLastCommandSuccess(lastCommand.isSuccessful());
        vehicle.setLastCommandVehicleExtendedStatus(lastCommand.getExtendedStatus());
        // Unlike preferences, the vehicle stores whole seconds; for example 1500 ms is stored here
        // as 1.
        vehicle.setLastCommandTime(lastCommand.getTimestamp().getEpochSecond());
        vehicle.setLastCommandOrigin(lastCommand.getOrigin());
        // The setters above only change the object, and this call persists them.
        vehicle.save();
    }

    public LastCommand getLastCommand() {
        return lastCommand;
    }
}
