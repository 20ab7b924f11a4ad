/*
 * Pairs two publish relays: producers push values with onSuccess and failures with onFailure, and
 * subscribers listen through succeeds and fails. Both push methods first check that they run on
 * the main thread, and a non-null failure is logged before it is pushed. Publish relays emit only
 * to current subscribers, so anything pushed before a subscription is not seen by it.
 */
package com.melrotro.viper.rx;

import com.jakewharton.rxrelay.PublishRelay;
import com.melrotro.viper.utils.LooperUtils;

import rx.Observable;

import timber.log.Timber;

@Deprecated
public class RxStream<T_Success, T_Failure extends Throwable> {

    private final PublishRelay<T_Success> successRelay = PublishRelay.create();
    private final PublishRelay<T_Failure> failureRelay = PublishRelay.create();

    public Observable<T_Success> succeeds() {
        return successRelay;
    }

    public Observable<T_Failure> fails() {
        return failureRelay;
    }

    public void onSuccess(T_Success targetValue) {
        LooperUtils.checkMainThread();
        successRelay.call(targetValue);
    }

    public void onFailure(T_Failure e) {
        LooperUtils.checkMainThread();
        if (e != null) {
            Timber.e(e, "RxStream on failure.");
        }
        failureRelay.call(e);
    }

}
