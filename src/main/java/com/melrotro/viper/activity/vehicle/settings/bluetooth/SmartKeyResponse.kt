/*
 * Maps each expected smart key reply to its exact response text.
 */
package com.melrotro.viper.activity.vehicle.settings.bluetooth

enum class SmartKeyResponse(val response: String) {
    OK("OK"),
    ON("ON"),
    OFF("OFF"),
    ERROR("ERR")

}
