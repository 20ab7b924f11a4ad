/*
 * LoginException with a fixed not-authorized message; its code stays at 0.
 */
package com.melrotro.viper.exception;

public class ForbiddenLoginException extends LoginException {
    public ForbiddenLoginException() {
        super("User is not authorized to log in.");
    }
}
