package com.melrotro.viper.exception;

/**
 * Unchecked: thrown or emitted when something runs in a state it can't run in.
 */
public class InvalidStateException extends RuntimeException {
    public InvalidStateException(String message) {
        super(message);
    }
}
