/*
 * Presenter that builds the model years and hands them to the view after a one-second delay,
 * showing a blocking loader meanwhile. Any pending load is cancelled before a new one starts.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.fragment.viperconnect.view.ObdInstructionsSelectYearView
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * OBD port instructions presenter
 */

class ObdInstructionsSelectYearPresenter : BaseViperConnectInstallationPresenter<ObdInstructionsSelectYearView>() {

    fun loadData() {
        val years = ArrayList<Int>()
        // This yields 40 years, from 2019 down to 1980, newest first.
        for (year in 2019 downTo 1980) {
            years.add(year)
        }

        uiSubscription.clear()
        view.showBlockingLoading()
        uiSubscription.add(
            Observable.just(years)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    uiSubscription.clear()
                    view.hideBlockingLoading()
                    // No sorting happens here, so the view gets the years newest first, exactly as
                    // built.
                    view.showResults(it.toTypedArray())
                }, { it ->
                    uiSubscription.clear()
                    view.hideBlockingLoading()
                    Timber.e(it)
                    view.showError(it)
                })
        )

    }

}
