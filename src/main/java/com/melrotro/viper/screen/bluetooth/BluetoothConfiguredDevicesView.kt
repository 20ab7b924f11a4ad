/*
 * Declares the callbacks for the configured Bluetooth devices screen: showing a TrustedDevices
 * list, or a vehicle together with one, reporting errors from loading, counting or deleting
 * devices, and moving to the next screen.
 */
package com.melrotro.viper.screen.bluetooth

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.BaseView

interface BluetoothConfiguredDevicesView : BaseView {
    fun goToNextScreen()
    fun deleteDeviceToGoToNextScreen()
    fun showErrorGettingConfiguredBluetoothDevices(error: Throwable)
    fun showConfiguredDevices(devices: TrustedDevices)
    fun showErrorGettingDevicesNumber()
    fun showErrorDeletingDevice()
    fun showConfiguredDeviceDeleted()
    fun viperConnectLoaded(vehicle: Vehicle, devices: TrustedDevices)
}
