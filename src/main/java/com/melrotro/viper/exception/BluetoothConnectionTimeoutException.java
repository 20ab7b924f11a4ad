/*
 * Unchecked exception that carries the Vehicle whose Bluetooth connection timed out; whoever
 * catches it reads it through getVehicle().
 */
package com.melrotro.viper.exception;

import com.melrotro.viper.model.object.Vehicle;

public class BluetoothConnectionTimeoutException extends RuntimeException {

    private Vehicle vehicle;

    public BluetoothConnectionTimeoutException(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }
}
