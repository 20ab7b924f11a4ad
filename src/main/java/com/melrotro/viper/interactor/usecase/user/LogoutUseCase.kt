/*
 * Logs the user out as a deferred Completable: nothing runs until it is subscribed, and then
 * vehicle state for the last logged-in account is reset, the session destroyed, then Bluetooth
 * reset, in that order; an exception from any step ends the action there and reaches the
 * subscriber as an error.
 */
package com.melrotro.viper.interactor.usecase.user

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler
import com.melrotro.viper.interactor.usecase.CompletableUseCase
import com.melrotro.viper.manager.BluetoothManager
import com.melrotro.viper.manager.SessionManager
import com.melrotro.viper.manager.VehicleManager

import javax.inject.Inject

import rx.Completable

class LogoutUseCase @Inject constructor(
        val subscriberScheduler: SubscriberScheduler,
        val observerScheduler: ObserverScheduler,
        val sessionManager: SessionManager,
        val vehicleManager: VehicleManager,
        val bluetoothManager: BluetoothManager)
    : CompletableUseCase(subscriberScheduler, observerScheduler) {

    override fun completable(): Completable = run()

    fun run(): Completable =
            Completable.fromAction {
                // Reads the last logged-in account id here, while the session is still in place,
                // before destroy() runs on the next line.
                vehicleManager.reset(sessionManager.lastUserLoggedInAccountId)
                sessionManager.destroy()
                bluetoothManager.reset()
            }
}
