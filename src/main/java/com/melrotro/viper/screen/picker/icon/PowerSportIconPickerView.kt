/*
 * Screen contract for the icon picker: closing with or without a chosen type, highlighting and
 * scrolling to an icon, and showing loading or an error for a vehicle command.
 */
package com.melrotro.viper.screen.picker.icon

import com.melrotro.viper.manager.command.VehicleCommand
import com.melrotro.viper.model.PowerSportVehicleType
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.BaseView

interface PowerSportIconPickerView : BaseView {
    fun close()
    fun closeWithResult(powerSportVehicleType: PowerSportVehicleType)
    fun selectIcon(type: PowerSportVehicleType)
    fun scrollToIcon(type: PowerSportVehicleType)
    fun showLoading()
    fun hideLoading()
    fun showError(throwable: Throwable, vehicle: Vehicle, vehicleCommand: VehicleCommand)
}
