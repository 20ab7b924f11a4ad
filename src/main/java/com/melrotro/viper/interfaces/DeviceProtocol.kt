/*
 * Maps protocol id bytes to protocols; fromId resolves any unlisted byte, such as 0x05, to
 * UNKNOWN.
 */
package com.melrotro.viper.interfaces

enum class DeviceProtocol(internal val id: Byte) {
    ESP(0x01),
    D2D(0x02),
    UNKNOWN((-0x1).toByte());

    companion object {
        fun fromId(id: Byte): DeviceProtocol {
            return DeviceProtocol.values().firstOrNull { it.id == id } ?: DeviceProtocol.UNKNOWN
        }
    }
}
