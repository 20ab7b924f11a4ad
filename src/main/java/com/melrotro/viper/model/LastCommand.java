/*
 * Records the last command sent to a vehicle: the command, its origin, the extended status
 * reported with it, whether it came from polling, whether it succeeded, and when. fromVehicle
 * copies these values from a Vehicle. empty() gives a placeholder with null fields, false flags
 * and the current time. The D2D checks build on one shared base test.
 */
package com.melrotro.viper.model;

import co.renrorio.directardware.status.ExtendedStatus;

import com.melrotro.viper.manager.command.CommandOrigin;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.InterfaceType;
import com.melrotro.viper.model.object.Vehicle;

import org.threeten.bp.Instant;

/**
 * Last command data class.
 */
public class LastCommand {
    private final VehicleCommand command;
    private final CommandOrigin origin;
    private final ExtendedStatus extendedStatus;
    private final Instant timestamp;
    private boolean isFromPolling = false;
    private boolean isSuccessful = false;

    public LastCommand(
            VehicleCommand command,
            CommandOrigin commandOrigin,
            ExtendedStatus vehicleExtendedStatus,
            boolean isFromPolling,
            boolean isSuccessful,
            Instant timestamp
    ) {
        this.command = command;
        this.origin = commandOrigin;
        this.extendedStatus = vehicleExtendedStatus;
        this.isFromPolling = isFromPolling;
        this.isSuccessful = isSuccessful;
        this.timestamp = timestamp;
    }

    public static LastCommand fromVehicle(Vehicle vehicle) {
        // The stored command time is read as epoch seconds, so a value of 90 becomes an Instant
        // ninety seconds after the epoch.
        return new LastCommand(
                vehicle.getLastCommand(),
                vehicle.getLastCommandOrigin(),
                vehicle.getLastCommandVehicleExtendedStatus(),
                vehicle.isLastCommandFromPolling(),
                vehicle.getLastCommandSuccess(),
                Instant.ofEpochSecond(vehicle.getLastCommandTime())
        );
    }

    /**
     * Callers can spot this placeholder by its null command; its timestamp is the moment it was
     * created, not any vehicle event.
     */
    public static LastCommand empty() {
        return new LastCommand(
                null,
                null,
                null,
                false,
                false,
                Instant.now()
        );
    }

    public VehicleCommand getCommand() {
        return command;
    }

    public CommandOrigin getOrigin() {
        return origin;
    }

    public boolean isFromPolling() {
        return isFromPolling;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public ExtendedStatus getExtendedStatus() {
        return extendedStatus;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    /**
     * Same as the base check, but only when the result was not flagged as coming from polling.
     */
    public boolean isSuccessfulD2DStartEngine(Vehicle vehicle) {
        return isSuccessfulD2DStartOrPolling(vehicle) && !isFromPolling;
    }

    /**
     * Needs success, a START command and a vehicle whose second interface type is D2D. A null
     * vehicle or command gives false, and isFromPolling is not checked.
     */
    public boolean isSuccessfulD2DStartOrPolling(Vehicle vehicle) {
        return isSuccessful
                && command != null
                && command == VehicleCommand.START
                && vehicle != null
                && InterfaceType.D2D == vehicle.getInterfaceType2();
    }

    /**
     * Also requires a polled result whose extended status reports the engine started or stopped; a
     * null status gives false.
     */
    public boolean isSuccessfulD2DPollingEngine(Vehicle vehicle) {
        return isSuccessfulD2DStartOrPolling(vehicle)
                && isFromPolling
                && extendedStatus != null
                && (extendedStatus.hasEngineStarted() || extendedStatus.hasEngineStopped());
    }
}
