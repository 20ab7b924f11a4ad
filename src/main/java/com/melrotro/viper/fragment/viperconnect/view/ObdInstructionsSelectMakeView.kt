/*
 * Make picker contract: show VehicleMake results or an error, then go to model or image-not-found.
 */
package com.melrotro.viper.fragment.viperconnect.view

import com.melrotro.viper.model.VehicleMake

interface ObdInstructionsSelectMakeView : BaseViperConnectInstallationView {
    fun showResults(makes: Array<VehicleMake>)
    fun showError(throwable: Throwable)
    fun navigateToModel()
    fun navigateToImageNotFound()
}
