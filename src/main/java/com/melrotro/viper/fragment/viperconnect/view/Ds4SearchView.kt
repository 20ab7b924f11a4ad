/*
 * Search screen contract: searching state, a list of found descriptors, scan or
 * none-in-pairing-mode errors, and navigation with the selected descriptor.
 */
package com.melrotro.viper.fragment.viperconnect.view

import com.melrotro.viper.ngmm.NgmmDeviceDescriptor

interface Ds4SearchView: BaseViperConnectInstallationView {
    fun setSearchingState()
    fun showDs4List(ds4Devices: List<NgmmDeviceDescriptor>)
    fun showErrorScanningDs4Devices()
    fun navigateToDeviceConnection(selectedDevice: NgmmDeviceDescriptor)
    fun showNoDs4InPairingModeFound()
}
