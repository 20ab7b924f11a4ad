/*
 * Connection screen contract: show connecting status, route to phone pairing, Viper Connect
 * pairing or white list, or report failures.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface ConnectToDs4View : BaseViperConnectInstallationView {
  fun showConnectingStatus()
  fun goToPhonePairing()
  fun goToViperConnectPairing()
  fun goToWhiteList()
  fun errorReadingWhiteList()
  fun ds4ConnectionError()
  fun ds4NotFound()
}
