package com.melrotro.viper.interactor.subscriber;

import com.melrotro.viper.api.json.response.ColtStatus;

import timber.log.Timber;

/**
 * onApiComplete runs first on every error or emission, before the success or error callback.
 */
public abstract class ColtApiStatusObservableSubscriber extends DefaultObservableSubscriber<ColtStatus> {

    @Override
    public void onError(final Throwable e) {
        onApiComplete();
        Timber.e(e, "An error occurred while performing API call.");
        // A thrown error carries no status, so GENERIC_ERROR is reported instead.
        onApiError(ColtStatus.GENERIC_ERROR);
    }

    @Override
    public void onNext(final ColtStatus status) {
        onApiComplete();
        // Any status other than OK, including null, goes to onApiError.
        if (status == ColtStatus.OK) {
            onApiSuccess();
        } else {
            onApiError(status);
        }
    }

    /**
     * Define behavior for any on complete state. This occurs once the API call has finished,
     * with or without an error.
     * Default: behavior is to ignore.
     */
    protected void onApiComplete() { }

    /**
     * Define behavior in the event the API was successful.
     */
    protected abstract void onApiSuccess();

    /**
     * Define behavior in the event the API resulted with an error.
     */
    protected abstract void onApiError(ColtStatus status);
}
