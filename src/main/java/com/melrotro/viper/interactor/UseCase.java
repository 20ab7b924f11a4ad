package com.melrotro.viper.interactor;

import rx.Subscriber;

/**
 * Results reach the caller only through the subscriber. Calling unsubscribe stops delivery that
 * has not yet happened.
 */
public interface UseCase<T> {
    /**
     * Executes this use case, and then notifies the provided subscriber with its result.
     *
     * @param subscriber the subscriber that will be notified of the result of this use case.
     */
    void execute(Subscriber<T> subscriber);

    /**
     * If the execution of this use case was successful in the sense that the provided subscriber
     * has not yet been notified,
     * then its execution will be aborted as far as possible, and the subscriber will not be notified.
     */
    void unsubscribe();

}
