package com.melrotro.viper.interactor.subscriber;

import com.melrotro.viper.api.json.response.dccs.ResponseBase;
import com.melrotro.viper.api.json.response.dccs.result.ResultBase;

import timber.log.Timber;

/**
 * Success is decided by the response's isSuccessful. Thrown errors are logged and then handled
 * like unsuccessful responses. onApiComplete runs before either outcome.
 */
public abstract class DccsApiResponseObservableSubscriber<T extends ResponseBase<K>, K extends ResultBase>
        extends DefaultObservableSubscriber<T> {

    @Override
    public void onError(final Throwable e) {
        onApiComplete();
        Timber.e(e, "An error occurred while performing API call.");
        onApiError();
    }

    @Override
    public void onNext(final T base) {
        // Runs before the success check, so completion handling happens even if a callback throws.
        onApiComplete();
        if (base.isSuccessful()) {
            onApiSuccess(base);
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
    protected abstract void onApiSuccess(final T base);

    /**
     * Define behavior in the event the API resulted with an error.
     */
    protected abstract void onApiError();
}
