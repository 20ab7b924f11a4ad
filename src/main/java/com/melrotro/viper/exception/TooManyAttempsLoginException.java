/*
 * LoginException with a fixed account-locked message; its code stays at the default 0.
 */
package com.melrotro.viper.exception;

public class TooManyAttempsLoginException extends LoginException {
    public TooManyAttempsLoginException() {
        super("Your account has been temporarily locked based on too many failed login attempts. Please try again in 10 minutes.");
    }
}
