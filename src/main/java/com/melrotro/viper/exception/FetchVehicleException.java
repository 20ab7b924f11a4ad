/*
 * Unchecked exception with a fixed message about failing to fetch the user's vehicles.
 */
package com.melrotro.viper.exception;

public class FetchVehicleException extends RuntimeException {

	public FetchVehicleException() {
        super("Exception while fetching user vehicles.");
    }
}
