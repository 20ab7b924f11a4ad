/*
 * Kinds of device interface, including an UNKNOWN value.
 */
package com.melrotro.viper.model.`object`

enum class InterfaceType {
    ESP2, D2D, DS4, PAGER, UNKNOWN
}
