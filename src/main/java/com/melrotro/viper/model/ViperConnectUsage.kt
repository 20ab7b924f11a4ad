/*
 * Ways the device is used: on its own, or paired with an existing or a new DS4.
 */
package com.melrotro.viper.model

enum class ViperConnectUsage {
    STAND_ALONE,
    PAIRED_EXISTING_DS4,
    PAIRED_NEW_DS4
}
