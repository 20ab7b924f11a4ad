/*
 * Names shared between apps that exchange data: intent actions, extra keys, message paths, and
 * byte codes for vehicle commands. Both sides must use the same strings and numbers for a message
 * to match.
 */
package com.melrotro.viper.shared;

/**
 * Values that are shared by multiple applications and are used to
 * send data between them.
 */
public interface SharedConstants {

  /**
   * Local intent actions
   */
  interface Actions {
    /**
     * Action string for local intents about aux state changes.
     */
    String AUX_STATE_CHANGE = "com.melrotro.viper.sharedintent.action.AUX_STATE_CHANGE";
  }

  /**
   * Extra keys
   */
  interface Keys {

    /**
     * Key values mix two styles, a plain word and a slash-prefixed path. Each one must be used
     * exactly as written.
     */
    String EXTRA_COMMAND_STATE = "command_state";
    String EXTRA_CURRENT_VEHICLE_NAME = "/extra-current-vehicle-name";
    String EXTRA_IS_CURRENT_VEHICLE_POWER_SPORT = "/extra-is-current-vehicle-power-sport";
    String EXTRA_IS_CURRENT_VEHICLE_AUX_ENABLED = "/viper-is-current-vehicle-aux-enabled";
    /**
     * The value ends in "logged-in" even though the constant name differs, so senders and
     * receivers must go by the value.
     */
    String EXTRA_IS_USER_LOGGED_ID = "/extra-is-user-logged-in";
    String EXTRA_IS_UPDATE_AVAILABLE = "update_available";
  }

  /**
   * Running actions
   */
  interface Viper {

    // Send messages
    String SEND_DATA_ITEM = "/viper-send-data-item";
    /**
     * Path-style names: each one begins with "/" and is compared as a whole string.
     */
    String SEND_ENABLE_AUX = "/viper-send-enable-aux";

    // Open screen in another application
    String OPEN_NOTIFICATION_START_CAR = "/viper-open-notification-start-car";
    String OPEN_MOBILE = "/start-car-open-mobile";
    String OPEN_WEARABLE = "/start-car-open-wearable";

    // Command states
    String COMMAND_EXECUTING = "/command-executing";
    String COMMAND_SUCCESS = "/command-success";
    String COMMAND_FAILED = "/command-failed";

    // Application events
    String USER_LOGGED_OUT = "/viper-user-logged-out";

    // Requests
    String IS_POWER_SPORT_VEHICLE = "/is-power-sport-vehicle";
    /**
     * This value mixes hyphens and an underscore, so it must be matched exactly.
     */
    String CHECK_IF_USER_LOGGED_IN = "/viper-check-if_user-logged-in";
    String CHECK_ENABLE_AUX_BUTTONS = "/viper-check-enable-aux-buttons";

    // AUX button enablement states
    int ENABLE_AUX_ONE = 0;
    /**
     * Aux enablement states run 0 through 3. ENABLE_AUX_ONE is 0, so zero here means one button is
     * enabled, not none.
     */
    int ENABLE_AUX_TWO = 1;
    int ENABLE_AUX_ALL = 2;
    int ENABLE_AUX_NONE = 3;
  }

  /**
   * Start Car actions
   */
  interface StartCar {

    /**
     * Each Start Car path names one remote action. AUX_1 and AUX_2 pair with AUX1 and AUX2 below.
     */
    String SMART_START = "/start-car-smart-start";
    String TRUNK = "/start-car-trunk";
    String UNLOCK = "/start-car-unlock";
    String LOCK = "/start-car-lock";
    String PANIC = "/start-car-panic";
    String AUX_1 = "/start-car-aux-one";
    String AUX_2 = "/start-car-aux-two";
  }

  /**
   * Viper commands
   */
  interface VehicleCommand {

    /**
     * Single-byte command codes. START is written in hex but equals 1, and no command in this set
     * uses 6.
     */
    byte START = 0x01;
    byte LOCK = 2;
    byte UNLOCK = 3;
    byte PANIC = 4;
    byte TRUNK = 5;
    byte AUX1 = 7;
    byte AUX2 = 8;
  }
}
