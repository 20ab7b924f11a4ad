package com.melrotro.viper.interactor.subscriber;

import com.melrotro.viper.api.json.response.ApiResponse;

import timber.log.Timber;

/**
 * onApiComplete always runs first. Thrown errors and unsuccessful responses both end in
 * onApiError, and only successful responses reach onApiSuccess.
 */
public abstract class ColtApiResponseObservableSubscriber<T extends ApiResponse<?>> extends DefaultObservableSubscriber< T > {

    @Override
    public void onError(final Throwable e) {
        // Completion handling runs before the error is logged and reported, matching the order in
        // onNext.
        onApiComplete();
        Timber.e(e, "An error occurred while performing API call.");
        onApiError();
    }

    @Override
    public void onNext(final T response) {
        onApiComplete();
        if (response.isSuccessful()) {
            onApiSuccess(response);
        } else {
            onApiError();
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
    protected abstract void onApiSuccess(final T response);

    /**
     * Define behavior in the event the API resulted with an error.
     */
    protected abstract void onApiError();
}
