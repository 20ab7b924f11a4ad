package com.melrotro.viper.interactor.subscriber;

import rx.Subscriber;

/**
 * onFinish runs once for either terminal event, whether completion or error; values are ignored
 * by default.
 */
public class DefaultObservableSubscriber<T> extends Subscriber<T> {

    protected void onFinish() {
        // Do nothing by default.
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        onFinish();
    }

    @Override
    public void onNext(T t) {
        // Do nothing by default.
    }
}
