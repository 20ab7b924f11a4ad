/*
 * Runs a Completable built by the subclass, subscribing on the subscriber scheduler and delivering
 * the outcome on the observer scheduler. Both execute overloads share innerCompletable and give
 * the parent a lambda that subscribes and then returns the subscriber itself, which is also a
 * Subscription, so unsubscribe can cancel it.
 */
package com.melrotro.viper.interactor.usecase;

import android.support.annotation.NonNull;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import rx.Completable;
import rx.Subscriber;
import rx.observers.AsyncCompletableSubscriber;

public abstract class CompletableUseCase extends AbstractUseCase<Void> {

    protected CompletableUseCase(@NonNull final SubscriberScheduler subscriberScheduler,
                                 @NonNull final ObserverScheduler observerScheduler) {
        super(subscriberScheduler, observerScheduler);
    }

    /**
     * Builds the completable to be used by the use case.
     */
    protected abstract Completable completable();

    /**
     * Execute the use case with the provided CompletableSubscriber.
     */
    public void execute(AsyncCompletableSubscriber completableSubscriber) {
        execute((subscriberScheduler, observerScheduler) -> {
            innerCompletable(subscriberScheduler, observerScheduler).subscribe(completableSubscriber);
            // An AsyncCompletableSubscriber is a Subscription, so returning it hands the parent
            // something to cancel.
            return completableSubscriber;
        });
    }

    private Completable innerCompletable(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler) {
        // The subclass's completable() is called on every execute, so each run gets a freshly
        // built stream.
        return completable()
                .subscribeOn(subscriberScheduler)
                .observeOn(observerScheduler);
    }

    @Override
    public void execute(Subscriber<Void> subscriber) {
        execute((subscriberScheduler, observerScheduler) -> {
            innerCompletable(subscriberScheduler, observerScheduler).subscribe(subscriber);
            // A Subscriber<Void> here receives only onCompleted or onError, because a Completable
            // emits no items.
            return subscriber;
        });
    }
}
