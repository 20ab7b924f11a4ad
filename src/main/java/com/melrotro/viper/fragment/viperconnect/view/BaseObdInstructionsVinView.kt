/*
 * Common VIN callbacks: report a validation error code, or move to the port image.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface BaseObdInstructionsVinView: BaseViperConnectInstallationView {
  fun showErrorValidatingVin(errorCode: Int)
  fun navigateToPortImage()
}
