/*
 * Exposes a nullable pairing name, so callers must handle its absence.
 */
package com.melrotro.viper.screen.pairing

interface ViperConnectPairingProvider {
    val viperConnectPairingName: String?
}
