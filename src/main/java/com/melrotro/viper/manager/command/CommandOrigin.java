package com.melrotro.viper.manager.command;

/**
 * Channel a CommandResponse arrived through; each CommandResponse factory method sets exactly one
 * value.
 */
public enum CommandOrigin {
  /**
   * The actual command was received over Bluetooth.
   */
  BLUETOOTH,
  /**
   * The actual response was received over the cellular network.
   */
  CELLULAR,
  /**
   * The response was received through NGMM.
   */
  NGMM;
}
