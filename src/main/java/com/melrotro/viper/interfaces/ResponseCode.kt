/*
 * Maps integer device response ids to response codes, resolving any unlisted id, such as 0xCF, to
 * UNKNOWN.
 */
package com.melrotro.viper.interfaces

enum class ResponseCode constructor(val id: Int) {
    NO_RESPONSE(0xC8),
    // Success messages
    SUCCESS_WITH_DATA(0xCE),
    SUCCESS(0xD0),
    // Error messages
    UNSUPPORTED_COMMAND(0xD1),
    NO_FEEDBACK(0xD2),
    DEVICE_BUSY(0xD3),
    UNKNOWN(0xFFFF);

    companion object {
        /**
         * Linear search over all values; the first matching id wins.
         */
        fun fromId(id: Int): ResponseCode {
            return ResponseCode.values().firstOrNull { it.id == id } ?: ResponseCode.UNKNOWN
        }
    }
}
