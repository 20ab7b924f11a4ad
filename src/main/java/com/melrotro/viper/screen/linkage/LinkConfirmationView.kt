/*
 * Declares the callbacks LinkConfirmationPresenter drives: one success and one error callback for
 * each of its two lookups, loading the vehicle and reading its trusted devices.
 */
package com.melrotro.viper.screen.linkage

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices

import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.BaseView

interface LinkConfirmationView : BaseView {

    fun showBluetoothVehicle(bluetoothVehicle: Vehicle)

    fun setNumberOfDevicesPaired(trustedDevices: TrustedDevices)

    fun handleErrorLoadingVehicle(error: Throwable)

    fun handleErrorCountingTrustedDevices(error: Throwable)

}
