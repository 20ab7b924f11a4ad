/*
 * Two pairing states, PAIRING and TRUSTED, with no data attached.
 */
package com.melrotro.viper.manager

enum class PairingState {
    PAIRING,
    TRUSTED
}
