package com.melrotro.viper.interactor.usecase.vehicle

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler
import com.melrotro.viper.interactor.usecase.SingleUseCase
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.model.store.UserStore

import javax.inject.Inject

import rx.Single

/**
 * [SingleUseCase] implementation for retrieving the user's list of vehicles.
 */
class RefreshVehiclesListUseCase @Inject constructor(val subscriberScheduler: SubscriberScheduler,
                                                     val observerScheduler: ObserverScheduler,
                                                     val vehicleManager: VehicleManager)
    : SingleUseCase<List<Vehicle>>(subscriberScheduler, observerScheduler) {

    //--------------------------------------------------------------------------
    // Interface Methods - SingleUseCase
    //--------------------------------------------------------------------------

    override fun single(): Single<List<Vehicle>> =
            vehicleManager.loadDevices(UserStore.getInstance().userAccountId)

}
