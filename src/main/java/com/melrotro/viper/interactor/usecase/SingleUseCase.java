package com.melrotro.viper.interactor.usecase;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;

/**
 * Base class for SingleUseCase.
 */
public abstract class SingleUseCase<T> extends AbstractUseCase<T> {

    protected SingleUseCase(final SubscriberScheduler subscriberScheduler,
                            final ObserverScheduler observerScheduler) {
        super(subscriberScheduler, observerScheduler);
    }

    /**
     * Builds the single to be used by the use case.
     */
    protected abstract Single<T> single();

    /**
     * Execute the use case with the provided SingleSubscriber.
     */
    public void execute(SingleSubscriber<T> singleSubscriber) {
        // A fresh single is built on each execute. Its work runs on the subscriber scheduler and
        // the result arrives on the observer scheduler.
        execute((subscriberScheduler, observerScheduler) ->
                single().subscribeOn(subscriberScheduler)
                    .observeOn(observerScheduler)
                    .subscribe(singleSubscriber));
    }

    /**
     * Execute the use case with the provided Subscriber.
     */
    @Override
    public void execute(Subscriber<T> useCaseSubscriber) {
        // A plain Subscriber receives the value as one onNext followed by onCompleted.
        execute((subscriberScheduler, observerScheduler) ->
                single().subscribeOn(subscriberScheduler)
                        .observeOn(observerScheduler)
                        .subscribe(useCaseSubscriber));
    }
}
