/*
 * Presenter that loads the vehicles not yet linked to a device id and passes them to its view;
 * failures are only logged, so the view receives nothing.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.fragment.viperconnect.view.ExistingDs4SelectorView
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.rx.schedulers
import timber.log.Timber
import javax.inject.Inject

class ExistingDs4SelectorPresenter @Inject constructor(
    val vehicleManager: VehicleManager
) : BaseViperConnectInstallationPresenter<ExistingDs4SelectorView>() {

    fun loadListOfUnlinkedVehicles(viperConnectDeviceId: String) {
        // The subscription goes through addSubscription so the base presenter can drop it;
        // view::showUnlinkedVehicles binds the current view at this call.
        addSubscription(vehicleManager.getUnlinkedVehiclesForVehicle(viperConnectDeviceId)
            .schedulers()
            .subscribe(view::showUnlinkedVehicles, Timber::e))
    }

}
