/*
 * Unchecked exception that pairs a Vehicle with the VehicleCommand it concerns, shaped like
 * CommandTimeOutException but with no message. Catchers read both values through the getters.
 */
package com.melrotro.viper.exception;

import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.model.object.Vehicle;

public class GenericColtException extends RuntimeException {

    private Vehicle vehicle;
    private VehicleCommand vehicleCommand;

    public GenericColtException(Vehicle vehicle, VehicleCommand vehicleCommand) {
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
