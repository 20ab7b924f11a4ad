/*
 * Checks whether a prepared vehicle is within Bluetooth range and emits the answer as a
 * Single<Boolean>. prepare() must be called first to store the vehicle in a mutable field;
 * single() reads that field and throws InvalidParameterException at once, not through the Single,
 * when it is still null. NGMM devices are checked by the command manager using their Bluetooth
 * address. Any other vehicle is checked through the Bluetooth status helper.
 */
package com.melrotro.viper.interactor.usecase.vehicle

import android.content.Context

import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler
import com.melrotro.viper.interactor.usecase.SingleUseCase
import com.melrotro.viper.manager.BluetoothStatus
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.model.`object`.Vehicle

import java.security.InvalidParameterException

import javax.inject.Inject

import rx.Single

/**
 * [SingleUseCase] implementation for checking whether the prepared vehicle is in bluetooth range.
 */
class CheckBluetoothInRange @Inject constructor(private val context: Context,
                                                private val subscriberScheduler: SubscriberScheduler,
                                                private val observerScheduler: ObserverScheduler,
                                                private val ngmmCommandManager: NgmmCommandManager,
                                                private val btHelper: BluetoothStatusHelper)
    : SingleUseCase<Boolean>(subscriberScheduler, observerScheduler) {

    //--------------------------------------------------------------------------
    // Internal Members
    //--------------------------------------------------------------------------
    private var vehicle: Vehicle? = null

    //--------------------------------------------------------------------------
    // Interface Methods - SingleUseCase
    //--------------------------------------------------------------------------

    override fun single(): Single<Boolean> =
            vehicle?.let {
                // Chooses the check path: an NGMM vehicle returns the command manager's Single
                // directly, and any other vehicle falls through to the status helper below.
                if (it.isNgmmDevice) {
                    ngmmCommandManager.isSecureDeviceInRange(it.bluetoothAddress)
                } else {

                    // fromCallable defers the status lookup until subscription and turns a thrown
                    // exception into an error; only BluetoothStatus.OK yields true, and every
                    // other status yields false.
                    Single.fromCallable { btHelper.getBluetoothStatus(context, vehicle) == BluetoothStatus.OK }
                }
            } ?: throw InvalidParameterException("The bluetooth vehicle to check is empty")

    //--------------------------------------------------------------------------
    // Public
    //--------------------------------------------------------------------------

    fun prepare(vehicle: Vehicle) {
        // A later call replaces the stored vehicle, so the next single() checks the most recently
        // prepared one.
        this.vehicle = vehicle
    }
}
