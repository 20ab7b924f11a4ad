/*
 * Runs the Observable a subclass builds. The Observable is subscribed on the subscriber scheduler,
 * and its items are delivered on the observer scheduler. The Subscription that subscribe returns
 * is what the parent stores for unsubscribe.
 */
package com.melrotro.viper.interactor.usecase;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import rx.Observable;
import rx.Subscriber;

public abstract class ObservableUseCase< T > extends AbstractUseCase<T> {

    protected ObservableUseCase(final SubscriberScheduler subscriberScheduler,
                                final ObserverScheduler observerScheduler) {
        super(subscriberScheduler, observerScheduler);
    }

    /**
     * Builds the observable to be used by the use case.
     */
    public abstract Observable< T > observable();

    /**
     * Execute the use case with the provided Subscriber.
     */
    @Override
    public void execute(Subscriber< T > useCaseSubscriber) {
        // observable() is rebuilt on each execute, so any state set by a prepare call is read at
        // that moment.
        execute((subscriberScheduler, observerScheduler) ->
                observable()
                        .subscribeOn(subscriberScheduler)
                        .observeOn(observerScheduler)
                        .subscribe(useCaseSubscriber));
    }
}
