/*
 * Refreshes the stored alert history for the logged-in account's vehicles, then reads how many
 * alerts have not been viewed yet. These steps run in order on the subscriber scheduler, and the
 * count is delivered on the observer scheduler.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler
import com.melrotro.viper.manager.SessionManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.`object`.alert.Alert
import rx.Single
import javax.inject.Inject

class GetAlertsForVehiclesCounterUseCase @Inject constructor(
      private val subscriberScheduler: SubscriberScheduler
    , private val observerScheduler: ObserverScheduler
    , private val fetchAndSaveAlertHistoryForAllAssetsUseCase: FetchAndSaveAlertHistoryForAllAssetsUseCase
    , private val vehicleManager: VehicleManager
    , private val sessionManager: SessionManager
) {

    fun execute(): Single<Long> {
        // The account id here is read when execute is called. Only the first vehicle list emitted
        // is used, and an empty or absent list skips the fetch.
        return vehicleManager
            .getAllVehicles(sessionManager.lastUserLoggedInAccountId)
            .firstOrDefault(listOf())
            .filter { it.isNotEmpty() }
            .flatMapCompletable {
                fetchAndSaveAlertHistoryForAllAssetsUseCase
                    .prepare(it)
                    .completable()
            }
            .toCompletable()
            .andThen(Single.fromCallable {
                Alert.getAlertsNotViewedCount(sessionManager.lastUserLoggedInAccountId)
            })
            .subscribeOn(subscriberScheduler)
            .observeOn(observerScheduler)
    }

}
