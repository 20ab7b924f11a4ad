package com.melrotro.viper.interactor.scheduler.observer;

import android.support.annotation.NonNull;

import rx.Scheduler;

/**
 * Executes a use case on a delegate {@link Scheduler}. The delegate scheduler is allowed to execute the
 * use case asynchronously or synchronously, and the behavior does not need to be consistent over
 * the lifetime of the {@link DelegateObserverScheduler}.
 */
public class DelegateObserverScheduler extends ObserverScheduler {
    /**
     * Every worker comes from this scheduler. It is set only in the constructor.
     */
    private Scheduler delegate;

    protected DelegateObserverScheduler(@NonNull Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        // Threading is whatever the delegate's worker does; this class adds no scheduling of its
        // own.
        return delegate.createWorker();
    }

    protected Scheduler getDelegate() {
        return delegate;
    }
}
