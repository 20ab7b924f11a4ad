package com.melrotro.viper.interactor.scheduler.subscriber;

import rx.schedulers.Schedulers;

/**
 * Scheduler implementation used by use cases to perform work on the same thread in a blocking fashion.
 */
public class ImmediateSubscriberScheduler extends DelegateSubscriberScheduler {

    public ImmediateSubscriberScheduler() {
        // Work runs on the calling thread, so subscribing blocks until it finishes.
        super(Schedulers.immediate());
    }
}
