/*
 * Base for the installation presenters; it adds a uiSubscription composite that detachView clears
 * before the parent detach runs, and onViewCreated simply attaches the view.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.fragment.viperconnect.view.BaseViperConnectInstallationView
import com.melrotro.viper.mvp.RxBasePresenter
import rx.subscriptions.CompositeSubscription

abstract class BaseViperConnectInstallationPresenter<V: BaseViperConnectInstallationView>: RxBasePresenter<V>() {

    @Volatile
    var uiSubscription = CompositeSubscription()

    open fun onViewCreated(view: V) {
        attachView(view)
    }

    override fun detachView(retainInstance: Boolean) {
        uiSubscription.clear()
        super.detachView(retainInstance)
    }
}
