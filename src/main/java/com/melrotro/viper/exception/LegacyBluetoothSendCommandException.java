/*
 * Unchecked exception with a fixed message about a failed legacy Bluetooth send; it carries no
 * other data.
 */
package com.melrotro.viper.exception;

public class LegacyBluetoothSendCommandException extends RuntimeException { //legacy bluetooth device exception

    public LegacyBluetoothSendCommandException() {
        super("An exception has occurred when sending a legacy bluetooth command.");
    }
}
