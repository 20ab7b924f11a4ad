/*
 * Selector screen contract that receives the unlinked vehicles to display.
 */
package com.melrotro.viper.fragment.viperconnect.view

import com.melrotro.viper.model.`object`.Vehicle

interface ExistingDs4SelectorView : BaseViperConnectInstallationView {
  fun showUnlinkedVehicles(vehicles: List<Vehicle>)
}
