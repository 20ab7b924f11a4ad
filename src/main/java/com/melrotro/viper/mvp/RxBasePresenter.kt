package com.melrotro.viper.mvp

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Class that can be used as a presenter in the MVP pattern, which keeps track of Subscriptions
 * from Rx code, and unsubscribes them when the view is destroyed. Any rx code involving the View
 * and not just the Model needs to be added to subscriptions, so that it is unsubscribed,
 * otherwise it will hold references to the view (Activity, Fragment) that cannot get GC'ed and
 * will leak Context.
 */
abstract class RxBasePresenter<V : BaseView> : BasePresenter<V>() {
    protected val subscriptions: CompositeSubscription

    init {
        subscriptions = CompositeSubscription()
    }

    /**
     * Adds an rx Subscription to [subscriptions] so that it can be
     * unsubscribed onDestroy
     */
    protected fun addSubscription(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    /**
     * Unsubscribe everything when your activity/fragment is destroyed.
     */
    override fun detachView(retainInstance: Boolean) {
        // The view is detached first; pending subscriptions are cleared afterwards.
        super.detachView(retainInstance)
        clearAllSubscriptions()
    }

    fun clearAllSubscriptions() {
        // clear() unsubscribes current subscriptions but keeps the composite usable, so
        // addSubscription still works after a later attach.
        subscriptions.clear()
    }
}
