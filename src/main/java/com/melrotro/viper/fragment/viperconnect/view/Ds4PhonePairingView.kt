/*
 * Pairing screen contract that receives only a success or failure result.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface Ds4PhonePairingView : BaseViperConnectInstallationView {
  fun showResult(success: Boolean)
}
