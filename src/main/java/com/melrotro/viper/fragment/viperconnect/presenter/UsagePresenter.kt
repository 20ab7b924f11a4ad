/*
 * Fetches the Bluetooth devices not yet linked for the last logged-in account and sends the view
 * to the selection screen with their device ids. validateAndContinue shows a blocking loader and
 * starts the request. Its stream refills _unlinkedVehicles before the success callback runs, so
 * navigateToSelection always reads the freshly fetched list.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.fragment.viperconnect.view.UsageView
import com.melrotro.viper.manager.NgmmManager
import com.melrotro.viper.manager.SessionManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.rx.schedulers
import rx.Observable
import javax.inject.Inject

class UsagePresenter @Inject constructor(val sessionManager: SessionManager, val vehicleManager: VehicleManager, val ngmmManager: NgmmManager) : BaseViperConnectInstallationPresenter<UsageView>() {

    // property

    private var _unlinkedVehicles: MutableList<Vehicle> = ArrayList()

    // public functions

    fun validateAndContinue() {
        view.showBlockingLoading()

        // The concatMap clears the list before adding, so repeated calls replace the devices
        // instead of piling up duplicates. take(1) uses only the first emitted list. retry(1)
        // resubscribes once on error, so the request runs at most twice before showError.
        vehicleManager.getUnlinkedBluetoothDevices(sessionManager.lastUserLoggedInAccountId)
                .concatMap { _unlinkedVehicles.clear(); _unlinkedVehicles.addAll(it); Observable.just(it) }
                .take(1)
                .retry(1)
                .schedulers()
                .subscribe({
                    navigateToSelection()
                }, {
                    showError()
                })
    }

    // private functions

    private fun navigateToSelection() {
        // Each vehicle maps to its deviceId in fetched order, so two unlinked vehicles give a
        // two-element array.
        view.navigateToDs4Selection(_unlinkedVehicles.map { it.deviceId }.toTypedArray())
    }

    private fun showError() {
    }
}
