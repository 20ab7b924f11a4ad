/*
 * Model picker contract with VehicleModel results, errors and image-not-found, plus the inherited
 * VIN error and port-image navigation.
 */
package com.melrotro.viper.fragment.viperconnect.view

import com.melrotro.viper.model.VehicleModel

interface ObdInstructionsSelectModelView : BaseObdInstructionsVinView {
    fun showResults(models: Array<VehicleModel>)
    fun showError(throwable: Throwable)
    fun navigateToImageNotFound()
}
