/*
 * Single subscriber that routes success and error alike into one onFinish hook, discarding the
 * value and the error.
 */
package com.melrotro.viper.interactor.subscriber;

import rx.SingleSubscriber;

public class DefaultSingleSubscriber<T> extends SingleSubscriber<T> {

    protected void onFinish() {
        // Do nothing by default.
    }

    @Override
    public void onSuccess(T value) {
        onFinish();
    }

    @Override
    public void onError(Throwable item) {
        onFinish();
    }
}
