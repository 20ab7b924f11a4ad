/*
 * Callbacks a pairing presenter uses to drive the screen: vehicle loading and linking results, the
 * trusted devices list or its failure, and moving on to the confirm page.
 */
package com.melrotro.viper.screen.pairing

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.BaseView

interface PairingViperConnectView : BaseView {
    fun handleLoadVehicleError(error: Throwable)
    fun vehiclesLoaded(viperConnectVehicle: Vehicle, bluetoothVehicle: Vehicle)
    fun vehiclesLinked()
    fun showConfiguredDevices(devices: TrustedDevices)
    fun showErrorGettingConfiguredBluetoothDevices(error: Throwable)
    fun showLinkingError(error: Throwable)
    fun goToConfirmPage()
}
