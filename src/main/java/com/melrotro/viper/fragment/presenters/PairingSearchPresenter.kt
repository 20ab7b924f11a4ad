/*
 * Connects the NGMM managers to a PairingSearchView. One scan for devices in pairing mode feeds
 * updatePairingList. A pairing attempt ends in handlePairingDone with true or false. Both streams
 * are registered through addSubscription.
 */
package com.melrotro.viper.fragment.presenters

import com.melrotro.viper.fragment.views.PairingSearchView
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.manager.NgmmManager
import com.melrotro.viper.mvp.RxBasePresenter
import com.melrotro.viper.ngmm.NgmmDeviceDescriptor
import com.melrotro.viper.rx.schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * Presenter which handles bluetooth pairing related actions
 */
class PairingSearchPresenter @Inject constructor(val ngmmManager: NgmmManager, val ngmmCommandManager: NgmmCommandManager) : RxBasePresenter<PairingSearchView>() {

    fun searchBluetoothDevicesInPairingMode() {
        // Each call starts another scan. Results and errors go straight to the view.
        addSubscription(ngmmManager.scanPairingNgmmDevicesOnce()
                .schedulers()
                .subscribe(view::updatePairingList, view::errorRetrievingPairingList))
    }

    fun pairWith(item: NgmmDeviceDescriptor) {
        // Only the first emitted value counts, and a stream that completes without one gives
        // false. On true, the device is stored as the paired DS4 before the view is told.
        addSubscription(ngmmCommandManager.pair(item.macAddress)
                .firstOrDefault(false).doOnNext {
                    if (it) {
                        ngmmManager.createOrUpdatePairedDs4Device(item)
                    }
                }
                .subscribe(view::handlePairingDone, this::handlePairingError))
    }

    /**
     * Errors are logged and then reported as a failed pairing, so the view only ever gets
     * handlePairingDone.
     */
    private fun handlePairingError(t: Throwable) {
        Timber.e(t, "Error trying to pair with a bluetooth device")
        view.handlePairingDone(false)
    }
}
