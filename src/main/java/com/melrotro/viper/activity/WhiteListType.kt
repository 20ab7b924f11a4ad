/*
 * Picks WhiteListActivity's fragment: the max-devices screen or, otherwise, the manage screen.
 */
package com.melrotro.viper.activity

enum class WhiteListType {
    MAX_DEVICES_REACHED,
    MANAGE_TRUSTED_DEVICES
}
