/*
 * Unchecked exception that records both the Vehicle and the VehicleCommand that timed out, so a
 * handler can tell which command failed on which vehicle. Neither value is checked for null.
 */
package com.melrotro.viper.exception;

import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;

public class CommandTimeOutException extends RuntimeException {

    private Vehicle vehicle;
    private VehicleCommand vehicleCommand;

    public CommandTimeOutException(Vehicle vehicle, VehicleCommand vehicleCommand) {
        this.vehicle = vehicle;
        this.vehicleCommand = vehicleCommand;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public VehicleCommand getVehicleCommand() {
        return vehicleCommand;
    }
}
