package com.melrotro.viper.interactor.scheduler.subscriber;

import android.support.annotation.NonNull;

import rx.Scheduler;

/**
 * Subscriber scheduler used by use cases that hands its work to another scheduler.
 */
public class DelegateSubscriberScheduler extends SubscriberScheduler {
    private Scheduler delegate;

    protected DelegateSubscriberScheduler(@NonNull Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        // Every worker comes from the delegate, so threading and ordering follow the delegate.
        return delegate.createWorker();
    }

    protected Scheduler getDelegate() {
        return delegate;
    }
}
