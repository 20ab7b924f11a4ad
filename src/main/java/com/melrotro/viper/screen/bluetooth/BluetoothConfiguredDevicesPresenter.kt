/*
 * Shows the trusted-device list of a unit identified by a MAC address, asking NgmmCommandManager
 * for it and pushing results or errors to a BluetoothConfiguredDevicesView through withView. Each
 * public method starts one reactive request, routes it through schedulers(), and hands the
 * resulting subscription to addSubscription. Deleting a device answers with the updated list,
 * which is shown again right away. Before moving on, the list is fetched again so the view is sent
 * either to the next screen or to delete a device first.
 */
package com.melrotro.viper.screen.bluetooth

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.mvp.RxBasePresenter
import com.melrotro.viper.rx.schedulers
import javax.inject.Inject
import timber.log.Timber

class BluetoothConfiguredDevicesPresenter @Inject constructor() : RxBasePresenter<BluetoothConfiguredDevicesView>() {

    @Inject
    lateinit var ngmmCommandManager: NgmmCommandManager
    @Inject
    lateinit var vehicleManager: VehicleManager

    /**
     * On success the view gets the TrustedDevices object as returned; on failure it gets the
     * Throwable itself.
     */
    fun loadConfiguredBluetoothDevices(macAddress: String) {
        val subscription = ngmmCommandManager.getTrustedDevices(macAddress)
            .schedulers()
            .subscribe(
                { devices -> showConfiguredDevices(devices) },
                { error -> showErrorGettingConfiguredBluetoothDevices(error) }
            )

        addSubscription(subscription)
    }

    private fun showConfiguredDevices(devices: TrustedDevices) {
        withView { it.showConfiguredDevices(devices) }
    }

    private fun showErrorGettingConfiguredBluetoothDevices(error: Throwable) {
        withView { it.showErrorGettingConfiguredBluetoothDevices(error) }
    }

    fun deleteDevice(macAddress: String, device: TrustedDevice) {
        val subscription = ngmmCommandManager.deleteTrustedDevice(macAddress, device)
            .schedulers()
            .subscribe(
                { devices -> showConfiguredDeviceDeleted(devices) },
                { error -> showErrorDeletingDevice(error) }
            )

        addSubscription(subscription)
    }

    /**
     * The delete call yields the remaining list, so the view is redrawn from it without a second
     * fetch.
     */
    private fun showConfiguredDeviceDeleted(devices: TrustedDevices) {
        withView {
            it.showConfiguredDeviceDeleted()
            it.showConfiguredDevices(devices)
        }
    }

    private fun showErrorDeletingDevice(throwable: Throwable) {
        withView { it.showErrorDeletingDevice() }
    }

    /**
     * Fetches the list anew instead of reusing one already shown, so the isFull check reflects
     * what the unit reports at that moment.
     */
    fun validateNumberOfDevices(macAddress: String) {
        addSubscription(
            ngmmCommandManager.getTrustedDevices(macAddress)
                .schedulers()
                .subscribe(
                    { validateIfCanGoToNextScreen(it) },
                    { showErrorGettingDevicesNumber(it) }
                )
        )
    }

    private fun showErrorGettingDevicesNumber(throwable: Throwable) {
        Timber.e(throwable)
        withView { it.showErrorGettingDevicesNumber() }
    }

    private fun validateIfCanGoToNextScreen(trustedDevices: TrustedDevices) {
        when {
            // A full list of trusted devices needs one deleted before continuing
            trustedDevices.isFull -> withView { it.deleteDeviceToGoToNextScreen() }
            else -> withView { it.goToNextScreen() }
        }
    }

    /**
     * The devices list is passed through unchanged alongside the loaded vehicle; a failed lookup
     * is only logged, and the view gets no callback.
     */
    fun loadViperConnect(viperConnectDeviceId: String, devices: TrustedDevices) {
        val subscription = vehicleManager.getVehicle(viperConnectDeviceId)
            .schedulers()
            .subscribe(
                { loadedVehicle -> withView { it.viperConnectLoaded(loadedVehicle, devices) } },
                { Timber.e(it) }
            )

        addSubscription(subscription)
    }
}
