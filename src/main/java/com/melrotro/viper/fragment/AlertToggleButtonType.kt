/*
 * Defines eight fixed enum constants, one for each alert toggle kind.
 */
package com.melrotro.viper.fragment

enum class AlertToggleButtonType {
    BATTERY,
    LOCK_DOWN,
    SPEED,
    SMART_FENCE_A,
    SMART_FENCE_B,
    POWER_SPORT_TILT,
    POWER_SPORT_TOW,
    POWER_SPORT_TAMPER
}
