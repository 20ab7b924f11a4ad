/*
 * Contract for reading, storing and removing a session key kept per vehicle identifier.
 */
package com.melrotro.viper.repository;

public interface NgmmSessionKeyRepository {
    byte[] getSessionKey(String vehicleIdentifier);

    void setSessionKey(String vehicleIdentifier, byte[] sessionKey);

    void removeSessionKey(String vehicleIdentifier);
}
