/*
 * Receives the outcome of a trusted devices request: the list, notice that the request went out,
 * or an error.
 */
package com.melrotro.viper.screen.pairing

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices

interface TrustedDevicesListener {
    fun onTrustedDevicesLoaded(devices: TrustedDevices)
    fun onTrustedDevicesRequestSent()
    fun onTrustedDevicesLoadingError(error: Throwable)
}
