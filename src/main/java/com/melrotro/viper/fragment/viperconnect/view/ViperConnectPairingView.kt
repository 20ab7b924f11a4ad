/*
 * Pairing screen contract for failures in pairing mode, missing or wrong pairing, updating,
 * linking and verification, some with error codes. It also reports a successful install.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface ViperConnectPairingView : BaseViperConnectInstallationView {
  fun errorViperConnectNotInPairingMode(errorCode: Int)
  fun errorDs4NotInPairingMode()
  fun errorNotPaired()
  fun errorPairedToTheWrongDs4()

  fun errorUpdatingDevice(errorCode: Int)
  fun errorUnableToLinkDevices()

  fun viperConnectedInstalled()

  fun errorCouldNotVerifyInstallation(errorCode: Int)
}
