/*
 * Completable subscriber that routes both completion and error into one onFinish hook, which does
 * nothing unless a subclass overrides it.
 */
package com.melrotro.viper.interactor.subscriber;

import rx.observers.AsyncCompletableSubscriber;

public class DefaultCompletableSubscriber extends AsyncCompletableSubscriber {

    protected void onFinish() {
        // Do nothing by default.
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(final Throwable e) {
        onFinish();
    }
}
