package com.melrotro.viper.interactor.scheduler.observer;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * Executes an operation immediately, blocking the calling thread until the result is available.
 */
public class ImmediateObserverScheduler extends DelegateObserverScheduler {

    @Inject
    public ImmediateObserverScheduler() {
        // Work runs on the calling thread, so results are available synchronously.
        super(Schedulers.immediate());
    }
}
