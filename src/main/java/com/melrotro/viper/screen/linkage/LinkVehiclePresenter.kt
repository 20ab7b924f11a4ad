/*
 * Links a cellular vehicle with a Bluetooth vehicle for a linking screen and reports each result
 * to the attached LinkVehicleView. The public methods load a vehicle, list its unlinked
 * candidates, check whether the Bluetooth device is in range, and run the link. Each one starts an
 * Rx stream from an injected manager, registers it with addSubscription and sends success or
 * failure to a private method that forwards it through withView. Linking chains several manager
 * calls so that the view hears about success only after every persistence step has finished.
 */
package com.melrotro.viper.screen.linkage

import com.melrotro.viper.application.ViperApplication
import com.melrotro.viper.manager.BluetoothManager
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.RxBasePresenter
import com.melrotro.viper.rx.schedulers

import javax.inject.Inject

import rx.Completable

import timber.log.Timber

class LinkVehiclePresenter @Inject constructor() : RxBasePresenter<LinkVehicleView>() {

    /**
     * Field-injected and lateinit, so injection must happen before any public method runs, or the
     * first access throws.
     */
    @Inject
    lateinit var vehicleManager: VehicleManager

    @Inject
    lateinit var bluetoothManager: BluetoothManager

    @Inject
    lateinit var ngmmCommandManager: NgmmCommandManager

    /**
     * Hands the vehicle fetched for deviceId to the view; a failure is logged and then passed to
     * the view's generic error display.
     */
    fun getVehicle(deviceId: String) {
        val vehicleFullInfoSingle = vehicleManager.getVehicle(deviceId)
        addSubscription(vehicleFullInfoSingle.schedulers()
                .subscribe({ showVehicle(it) },
                        { handleGetVehicleError(it) }))
    }

    private fun showVehicle(vehicle: Vehicle) {
        withView { it.showVehicle(vehicle) }
    }

    private fun handleGetVehicleError(error: Throwable) {
        Timber.e(error, "Error getting the vehicle while linking a vehicle")
        withView { it.showError(error) }
    }

    fun getUnlinkedVehiclesForVehicle(vehicle: Vehicle) {
        val listOfUnlinkedVehiclesSingle = vehicleManager.getUnlinkedVehiclesForVehicle(vehicle)
        addSubscription(listOfUnlinkedVehiclesSingle.schedulers()
                .subscribe({ showUnlinkedVehiclesForVehicle(it) },
                        { handleErrorGettingListOfUnlinkedVehicles(it) }))
    }

    private fun showUnlinkedVehiclesForVehicle(listOfUnlinkedVehicles: List<Vehicle>) {
        withView { it.showUnlinkedVehicles(listOfUnlinkedVehicles) }
    }

    /**
     * Unlike the vehicle fetch, this failure is not logged; it only reaches the view.
     */
    private fun handleErrorGettingListOfUnlinkedVehicles(error: Throwable) {
        withView { it.showError(error) }
    }

    /**
     * Both public link methods take the same arguments and differ only in the flag, which picks
     * the manager call used for the link.
     */
    fun linkCellularVehicleWithBluetoothVehicle(cellularVehicle: Vehicle, bluetoothVehicle: Vehicle) {
        linkVehicles(cellularVehicle = cellularVehicle, bluetoothVehicle = bluetoothVehicle, isBluetoothToCellularLink = false)
    }

    fun linkBluetoothVehicleWithCellularVehicle(cellularVehicle: Vehicle, bluetoothVehicle: Vehicle) {
        linkVehicles(cellularVehicle = cellularVehicle, bluetoothVehicle = bluetoothVehicle, isBluetoothToCellularLink = true)
    }

    private fun linkVehicles(cellularVehicle: Vehicle, bluetoothVehicle: Vehicle, isBluetoothToCellularLink: Boolean) {
        // Runs synchronously before the link stream starts, so the cellular vehicle is marked as
        // not new even if linking later fails.
        cellularVehicle.setIsNewInAccount(false)

        // For example, linkBluetoothVehicleWithCellularVehicle passes true, so
        // vehicleManager.linkBluetoothVehicleWithCellularVehicle produces the Single.
        val singleLinkedVehicle = if (isBluetoothToCellularLink) {
            vehicleManager.linkBluetoothVehicleWithCellularVehicle(cellularVehicle, bluetoothVehicle)
        } else {
            vehicleManager.linkCellularVehicleWithBluetoothVehicle(cellularVehicle, bluetoothVehicle)
        }

        // Persist the linked vehicle on the server and locally, select it and remember the bluetooth device
        addSubscription(singleLinkedVehicle.flatMapCompletable { linkedVehicle ->
            vehicleManager.updateVehicleOnServer(linkedVehicle)
                    .andThen(vehicleManager.saveLinkedDevices(linkedVehicle, bluetoothVehicle))
                    .andThen(Completable.fromAction { vehicleManager.updateSelectedVehicle(linkedVehicle) })
                    .andThen(Completable.fromAction { bluetoothManager.saveLinkedBluetoothDevice(ViperApplication.sAppContext, bluetoothVehicle.bluetoothName) })
        }.schedulers().subscribe({ showVehiclesLinked(cellularVehicle, bluetoothVehicle) }, { showLinkingError(it) }))
    }

    /**
     * The view receives the caller's original vehicles, not the linkedVehicle returned by the
     * manager.
     */
    private fun showVehiclesLinked(cellularVehicle: Vehicle, bluetoothVehicle: Vehicle) {
        withView { it.showVehiclesLinked(cellularVehicle = cellularVehicle, bluetoothVehicle = bluetoothVehicle) }
    }

    private fun showLinkingError(error: Throwable) {
        Timber.e(error, "Exception linking vehicles")
        withView { it.showErrorLinkingVehicles() }
    }

    /**
     * Only the Bluetooth vehicle's address is checked; viperConnect is passed through unchanged to
     * the view with the result.
     */
    fun checkVehicleIsInRange(viperConnect: Vehicle, bluetoothVehicle: Vehicle) {
        val singleDeviceInRangeCheck = ngmmCommandManager.isSecureDeviceInRange(bluetoothVehicle.bluetoothAddress)
        addSubscription(singleDeviceInRangeCheck.schedulers()
                .subscribe({ isInRange ->
                    showBluetoothRangeValidation(viperConnect = viperConnect, bluetoothVehicle = bluetoothVehicle, isInRange = isInRange)
                }, {
                    showBluetoothRangeValidationError(it)
                }))
    }

    private fun showBluetoothRangeValidationError(error: Throwable) {
        withView { it.showBluetoothRangeValidationError(error) }
    }

    private fun showBluetoothRangeValidation(viperConnect: Vehicle, bluetoothVehicle: Vehicle, isInRange: Boolean) {
        withView { it.showBluetoothRangeValidation(viperConnect = viperConnect, bluetoothVehicle = bluetoothVehicle, inRange = isInRange) }
    }
}
