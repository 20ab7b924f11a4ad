/*
 * Presents the pairing screen's work of matching a ViPER Connect vehicle with a Bluetooth vehicle
 * and linking them. Each public method builds an Rx chain, runs it through the project's
 * schedulers() helper and registers the Subscription with addSubscription. Results reach the view
 * through withView or view. Linking reloads both vehicles, links them, saves the linked devices,
 * updates the selected vehicle and then stores the Bluetooth device name, strictly in that order.
 */
package com.melrotro.viper.screen.pairing

import android.content.Context

import com.melrotro.viper.manager.BluetoothManager
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.RxBasePresenter
import com.melrotro.viper.rx.schedulers

import javax.inject.Inject

import rx.Completable
import rx.Observable
import rx.Subscription

import timber.log.Timber

class PairingViperConnectPresenter @Inject constructor() : RxBasePresenter<PairingViperConnectView>() {
    @Inject lateinit var bluetoothManager: BluetoothManager
    @Inject lateinit var ngmmCommandManager: NgmmCommandManager
    @Inject lateinit var vehicleManager: VehicleManager

    fun loadVehicles(viperConnectDeviceId: String, bluetoothDeviceId: String) {
        // concat subscribes to the two lookups one after the other, so the list holds the ViPER
        // Connect vehicle first and the Bluetooth vehicle second.
        val vehicles: Subscription = Observable.concat(
                vehicleManager.getVehicle(viperConnectDeviceId),
                vehicleManager.getVehicle(bluetoothDeviceId))
                .toList()
                .schedulers()
                .subscribe(::showVehiclesLoaded, ::handleLoadVehicleError)
        addSubscription(vehicles)
    }

    private fun showVehiclesLoaded(devices: List<Vehicle>) {
        // If a lookup emits nothing or more than one item, the size is not 2, and the failure is
        // only logged; the view is not told.
        if (devices.size == 2) {
            withView { it.vehiclesLoaded(devices.get(0), devices.get(1)) }
        } else { Timber.e("Error loading pairing devices") }
    }

    private fun handleLoadVehicleError(throwable: Throwable) {
        withView { it.handleLoadVehicleError(throwable) }
    }

    fun loadTrustedDevices(macAddress: String) {
        // The success and error handlers are view methods bound when the chain is subscribed.
        val trustedDevices: Subscription = ngmmCommandManager.getTrustedDevices(macAddress)
            .schedulers()
            .subscribe(view::showConfiguredDevices, view::showErrorGettingConfiguredBluetoothDevices)
        addSubscription(trustedDevices)
    }

    fun linkVehicles(context: Context, viperConnectDeviceId: String, bluetoothDeviceId: String) {
        // The vehicle loading repeats loadVehicles, so linking does not depend on an earlier load
        // call.
        val linkVehicles: Subscription = Observable.concat(
                vehicleManager.getVehicle(viperConnectDeviceId),
                vehicleManager.getVehicle(bluetoothDeviceId))
                .toList()
                .filter { it.size == 2 }
                .switchIfEmpty(Observable.error<List<Vehicle>>(IllegalStateException("Error loading pairing devices")))
                .take(1)
                .flatMapCompletable { devices ->
                    vehicleManager.linkBluetoothVehicleWithCellularVehicle(devices.get(0), devices.get(1))
                            .flatMapCompletable { linkedVehicle ->
                                vehicleManager.saveLinkedDevices(linkedVehicle, devices.get(1))
                                        .andThen(Completable.fromAction {
                                            // Each andThen step starts only after the previous one
                                            // completes, so a failed save skips the later steps.
                                            vehicleManager.updateSelectedVehicle(linkedVehicle)
                                        })
                                        .andThen(Completable.fromAction {
                                            bluetoothManager.saveLinkedBluetoothDevice(context, devices.get(1).name)
                                        })
                            }
                }
                .toCompletable()
                .schedulers()
                .subscribe({ vehiclesLinked() }, { showLinkingError(it) })
        addSubscription(linkVehicles)
    }

    private fun vehiclesLinked() {
        withView { it.vehiclesLinked() }
    }

    private fun showLinkingError(throwable: Throwable) {
        // Failures from any step of the chain arrive here once and are logged before the view
        // shows them.
        Timber.e(throwable, "Error linking vehicles")
        withView { it.showLinkingError(throwable) }
    }
}
