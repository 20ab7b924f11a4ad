/*
 * Runs the two lookups behind the link confirmation screen: loading a vehicle by device id, and
 * fetching the devices that vehicle trusts by its Bluetooth address. Each lookup is an Rx stream
 * registered through addSubscription. Its success and error results are handed to
 * LinkConfirmationView through withView. The trusted-device lookup needs a Vehicle, so it can only
 * run once one is available, for example from loadBluetoothVehicle.
 */
package com.melrotro.viper.screen.linkage

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices

import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.RxBasePresenter
import com.melrotro.viper.rx.schedulers

import javax.inject.Inject

class LinkConfirmationPresenter @Inject constructor() : RxBasePresenter<LinkConfirmationView>() {

    /**
     * Both managers are field-injected, so they must be set before either public method runs,
     * because reading a lateinit property earlier throws.
     */
    @Inject lateinit var vehicleManager: VehicleManager
    @Inject lateinit var ngmmCommandManager: NgmmCommandManager

    fun loadBluetoothVehicle(deviceId: String) {
        // Each vehicle emitted is forwarded to the view, while an error ends the stream and goes
        // to the error callback instead.
        addSubscription(vehicleManager.getVehicle(deviceId)
                .schedulers()
                .subscribe(
                        { vehicle -> showBluetoothVehicle(vehicle) },
                        { error -> handleErrorLoadingVehicle(error) }
                ))
    }

    private fun showBluetoothVehicle(bluetoothVehicle: Vehicle) = withView { it.showBluetoothVehicle(bluetoothVehicle) }

    private fun handleErrorLoadingVehicle(error: Throwable) = withView { it.handleErrorLoadingVehicle(error) }

    /**
     * Fetches the devices trusted by the bluetooth vehicle and passes them to the view.
     */
    fun checkHowManyDevicesPaired(bluetoothVehicle: Vehicle) {
        // Only the vehicle's bluetoothAddress is sent, and the whole TrustedDevices result, not a
        // count, is passed on, so the view does the counting.
        addSubscription(ngmmCommandManager.getTrustedDevices(bluetoothVehicle.bluetoothAddress)
                .schedulers()
                .subscribe(
                        { trustedDevices -> setNumberOfDevicesPaired(trustedDevices) },
                        { error -> handleErrorCountingTrustedDevices(error) }
                ))
    }

    private fun setNumberOfDevicesPaired(trustedDevices: TrustedDevices) = withView { it.setNumberOfDevicesPaired(trustedDevices) }

    private fun handleErrorCountingTrustedDevices(error: Throwable) = withView { it.handleErrorCountingTrustedDevices(error) }

}
