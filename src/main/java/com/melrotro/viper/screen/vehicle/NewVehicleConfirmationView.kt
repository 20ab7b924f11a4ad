/*
 * Callbacks NewVehicleConfirmationPresenter drives: show a loaded vehicle, or go to settings,
 * creation or dashboard.
 */
package com.melrotro.viper.screen.vehicle

import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.mvp.BaseView

interface NewVehicleConfirmationView : BaseView {

    fun showVehicle(vehicle: Vehicle)

    fun goToVehicleSettings()

    fun goToCreateNewVehicle()

    fun goToDashboard()
}
