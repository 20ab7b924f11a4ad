/*
 * Shared AirID outcomes: already installed, validation error code, invalid AirID, or moving on to
 * device availability.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface BaseAirIdInfoView : BaseViperConnectInstallationView {
  fun showAirIdAlreadyInstalled(airId: String)
  fun showErrorValidatingAirId(airId: String, errorCode: Int)
  fun showInvalidViperConnectAirId(airId: String)
  fun navigateToDeviceAvailable()

}
