/*
 * Starts a trusted devices load and registers the listener that receives its results.
 */
package com.melrotro.viper.screen.pairing

interface TrustedDevicesProvider {
    fun loadTrustedDevices()
    fun registerTrustedDevicesListener(listener: TrustedDevicesListener)
}
