/*
 * The callback the adapter invokes with the device whose delete button was tapped.
 */
package com.melrotro.viper.screen.bluetooth

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice

interface DeleteListener {
    fun delete(device: TrustedDevice)
}
