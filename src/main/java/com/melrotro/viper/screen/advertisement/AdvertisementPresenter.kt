/*
 * Presenter that loads one advertisement through AdvertisementManager and passes it to the
 * attached view. It also reports dismiss, open and close events back to the manager. Every call
 * subscribes on IO and delivers on the main thread, and failures are only logged.
 */
package com.melrotro.viper.screen.advertisement

import com.melrotro.viper.manager.AdvertisementManager
import com.melrotro.viper.model.AdvertisementResult
import com.melrotro.viper.model.`object`.Advertisement
import com.melrotro.viper.mvp.RxBasePresenter
import com.melrotro.viper.rx.schedulers

import javax.inject.Inject

import timber.log.Timber

class AdvertisementPresenter @Inject constructor() : RxBasePresenter<AdvertisementView>() {

    @Inject lateinit var advertisementManager: AdvertisementManager

    fun loadAdvertisement() {
        val subscription = advertisementManager
            .loadAdvertisement()
            .schedulers()
            .subscribe(this::showAdvertisement, this::handleError)
        // Only the load subscription is passed to addSubscription; the report subscriptions below
        // are not.
        addSubscription(subscription)
    }

    private fun showAdvertisement(advertisement: Advertisement) {
        withView { it.showAdvertisement(advertisement) }
    }

    private fun handleError(error: Throwable) {
        Timber.e(error)
    }

    fun dismissAdvertisement(campaignTargetId: Long) {
        advertisementManager
            .dismissAdvertisement(campaignTargetId)
            .schedulers()
            .subscribe({ Timber.d("Advertise dismissed") }, { Timber.e(it) })
    }

    fun openAdvertisement(campaignTargetId: Long) {
        sendResult(campaignTargetId, true)
    }

    fun closeAdvertisement(campaignTargetId: Long) {
        sendResult(campaignTargetId, false)
    }

    /**
     * clicked is true for an open and false for a close. The flag goes into AdvertisementResult
     * and also picks the log message.
     */
    private fun sendResult(campaignTargetId: Long, clicked: Boolean) {
        advertisementManager
            .advertisementResult(AdvertisementResult(campaignTargetId, clicked))
            .schedulers()
            .subscribe({ Timber.d(if(clicked) "Advertise opened" else "Advertise closed") },
                { Timber.e(it) })
    }

}
