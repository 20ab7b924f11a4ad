/*
 * Declares the callbacks a pairing search screen receives: a new list of devices in pairing mode,
 * a failure to fetch that list, and whether pairing succeeded.
 */
package com.melrotro.viper.fragment.views

import com.melrotro.viper.mvp.BaseView
import com.melrotro.viper.ngmm.NgmmDeviceDescriptor

interface PairingSearchView : BaseView {
    fun updatePairingList(devicesInPairingMode: List<NgmmDeviceDescriptor>)
    fun errorRetrievingPairingList(error: Throwable)
    fun handlePairingDone(success: Boolean)
}
