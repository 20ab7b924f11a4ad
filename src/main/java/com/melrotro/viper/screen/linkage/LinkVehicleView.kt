/*
 * Declares the screen callbacks for linking a cellular vehicle to a Bluetooth vehicle: the
 * Bluetooth range check result or its error, the link outcome, lists of unlinked vehicles, a
 * single vehicle and general errors.
 */
package com.melrotro.viper.screen.linkage

import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.BaseView

interface LinkVehicleView : BaseView {
    fun showBluetoothRangeValidation(viperConnect: Vehicle, bluetoothVehicle: Vehicle, inRange: Boolean)
    fun showBluetoothRangeValidationError(error: Throwable)
    fun showVehiclesLinked(cellularVehicle: Vehicle, bluetoothVehicle: Vehicle)
    fun showErrorLinkingVehicles()
    fun showUnlinkedVehicles(vehicles: List<Vehicle>)
    fun showVehicle(vehicle: Vehicle)
    fun showError(error: Throwable)
}
