package com.melrotro.viper.manager

/**
 * Possible results of a Bluetooth command.
 */
enum class BluetoothStatus {
  /**
   * Only OK reports success; the rest name why a command failed.
   */
  OK,
  COMMAND_ERROR,
  SMARTSTART_ERROR,
  CONNECTION_ERROR,
  INVALID_RESPONSE,
  TIMEOUT,
  PHONE_BLUETOOTH_DISABLED,
  APP_BLUETOOTH_DISABLED,
  VEHICLE_BLUETOOTH_DISABLED
}
