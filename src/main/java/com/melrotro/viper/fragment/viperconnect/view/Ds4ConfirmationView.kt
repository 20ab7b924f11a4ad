/*
 * Confirmation screen contract that displays the Vehicle for the Ds4.
 */
package com.melrotro.viper.fragment.viperconnect.view

import com.melrotro.viper.model.`object`.Vehicle

interface Ds4ConfirmationView: BaseViperConnectInstallationView {
    fun showDs4Info(ds4Vehicle: Vehicle)
}
