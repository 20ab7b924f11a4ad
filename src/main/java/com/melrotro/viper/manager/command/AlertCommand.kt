/*
 * Pairs each alert command with a fixed backendValue string. The strings do not always match the
 * constant names; lock-down maps to movement and water mode maps to payment reminder. Read
 * backendValue rather than building text from name.
 */
package com.melrotro.viper.manager.command

enum class AlertCommand(val backendValue: String) {
    ENABLE_BATTERY_ALERT("enable_battery_alert"),
    DISABLE_BATTERY_ALERT("disable_battery_alert"),
    ENABLE_LOCK_DOWN_ALERT("enable_movement_alert"),
    DISABLE_LOCK_DOWN_ALERT("disable_movement_alert"),
    /**
     * This is the only command with no matching enable/disable partner.
     */
    SET_SPEED_ALERT("set_speed_alert"),
    ENABLE_POWER_SPORT_TILT_ALERT("enable_sleep_mode"),
    DISABLE_POWER_SPORT_TILT_ALERT("disable_sleep_mode"),
    ENABLE_POWER_SPORT_TOW_ALERT("enable_towing_alert"),
    DISABLE_POWER_SPORT_TOW_ALERT("disable_towing_alert"),
    ENABLE_POWER_SPORT_TAMPER_ALERT("enable_tamper_alert"),
    DISABLE_POWER_SPORT_TAMPER_ALERT("disable_tamper_alert"),
    ENABLE_POWER_SPORT_WATER_MODE("enable_payment_reminder"),
    DISABLE_POWER_SPORT_WATER_MODE("disable_payment_reminder")
}
