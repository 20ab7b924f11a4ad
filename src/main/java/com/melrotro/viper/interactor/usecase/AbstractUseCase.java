/*
 * Holds the two schedulers a use case runs on and the subscription from its latest run. Subclasses
 * build a stream and pass a UseCaseExecutor to execute, which receives both schedulers and returns
 * the subscription that unsubscribe later cancels.
 */
package com.melrotro.viper.interactor.usecase;

import android.support.annotation.NonNull;

import com.melrotro.viper.interactor.UseCase;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Base class for all use cases.
 */
public abstract class AbstractUseCase<T> implements UseCase<T> {
    private final SubscriberScheduler subscriberScheduler;
    private final ObserverScheduler observerScheduler;
    /**
     * Starts out empty, so unsubscribe can be called before any run.
     */
    private Subscription subscription = Subscriptions.empty();


    protected AbstractUseCase(@NonNull final SubscriberScheduler subscriberScheduler,
                              @NonNull final ObserverScheduler observerScheduler) {
        this.subscriberScheduler = subscriberScheduler;
        this.observerScheduler = observerScheduler;
    }

    protected void execute(UseCaseExecutor executor) {
        // Each call overwrites the stored subscription, so unsubscribe reaches only the latest
        // run.
        subscription = executor.execute(subscriberScheduler, observerScheduler);
    }

    @Override
    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    interface UseCaseExecutor {
        Subscription execute(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler);
    }
}
