/*
 * Result screen contract: advance to the next screen, or report that the install type could not be
 * saved.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface ViperConnectInstallResultView : BaseViperConnectInstallationView {
  fun goToNextScreen()
  fun showErrorNotAbleToSaveInstallType()
}
