/*
 * Three connection modes: REGULAR, PAIRING_AGAIN and PAIRING_END, with no data.
 */
package com.melrotro.viper.model

enum class ConnectionState {
    REGULAR,
    PAIRING_AGAIN,
    PAIRING_END
}
