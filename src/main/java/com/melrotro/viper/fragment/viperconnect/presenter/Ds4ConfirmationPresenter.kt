/*
 * Looks up one vehicle record by the given DS4 device ID and passes it to view.showDs4Info,
 * registering the subscription through addSubscription.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.fragment.viperconnect.view.Ds4ConfirmationView
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.rx.schedulers
import timber.log.Timber
import javax.inject.Inject

class Ds4ConfirmationPresenter @Inject constructor(
        val vehicleManager: VehicleManager)
    : BaseViperConnectInstallationPresenter<Ds4ConfirmationView>() {

    fun loadSelectedDs4(ds4DeviceId: String) {
        addSubscription(vehicleManager.getVehicle(ds4DeviceId)
                .schedulers()
                .subscribe(view::showDs4Info, {
                    // A failed lookup is only logged, so the view gets no call and stays as it
                    // was.
                    Timber.e(it)
                }))
    }
}
