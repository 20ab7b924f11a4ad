/*
 * Pairs each smart key operation with the fixed command string it carries in its command property.
 */
package com.melrotro.viper.activity.vehicle.settings.bluetooth

enum class SmartKeyCommand(val command: String) {
    SMART_KEY_ENABLE("setpke1"),
    SMART_KEY_DISABLE("setpke0"),
    SMART_KEY_STATUS("setpkeq"),
    RANGE_UNLOCK("setpkem,4"),
    SMART_LOCK_ENABLE("setpkesl,1,2"),
    SMART_LOCK_DISABLE("setpkesl,0,0"),
    SLEEP("sleep")
}
