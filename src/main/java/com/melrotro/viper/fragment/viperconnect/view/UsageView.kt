/*
 * Usage screen contract: go to Ds4 selection with the unlinked device strings, or show an error.
 */
package com.melrotro.viper.fragment.viperconnect.view

interface UsageView : BaseViperConnectInstallationView {
    fun navigateToDs4Selection(unlinkedDevices: Array<String>)
    fun showError()
}
