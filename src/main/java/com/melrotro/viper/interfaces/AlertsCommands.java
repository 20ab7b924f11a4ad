/*
 * Command strings for alert settings, plus a builder for the speed-alert command.
 */
package com.melrotro.viper.interfaces;

public class AlertsCommands {
    public static final String SET_SPEED_ALERT = "set_speed_alert";
    public static final String ENABLE_LOCKDOWN_ALERT = "enable_movement_alert";
    public static final String DISABLE_LOCKDOWN_ALERT = "disable_movement_alert";
    public static final String ENABLE_BATTERY_ALERT = "enable_battery_alert";
    public static final String DISABLE_BATTERY_ALERT = "disable_battery_alert";

    public static String getSpeedAlertCommand(String selectedSpeed, String selectedUnits) {
        // Speed and units are joined with no separator, so "65" and "mph" give
        // "set_speed_alert/65mph".
        return SET_SPEED_ALERT + "/" + selectedSpeed + selectedUnits;
    }
}
