/*
 * Supplies GetDatabasePowerSportStatusUseCase instances to Dagger from two scheduler providers.
 * get resolves both providers on each call and builds a new use case. create only stores the
 * providers. newInstance builds the use case from schedulers the caller already holds.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDatabasePowerSportStatusUseCase_Factory
        implements Factory<GetDatabasePowerSportStatusUseCase> {
    private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

    private final Provider<ObserverScheduler> observerSchedulerProvider;

    public GetDatabasePowerSportStatusUseCase_Factory(
            Provider<SubscriberScheduler> subscriberSchedulerProvider,
            Provider<ObserverScheduler> observerSchedulerProvider) {
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
    }

    /**
     * A new instance per call keeps the vehicle field set by prepare separate between instances.
     */
    @Override
    public GetDatabasePowerSportStatusUseCase get() {
        return new GetDatabasePowerSportStatusUseCase(subscriberSchedulerProvider.get(),
                observerSchedulerProvider.get());
    }

    public static GetDatabasePowerSportStatusUseCase_Factory create(
            Provider<SubscriberScheduler> subscriberSchedulerProvider,
            Provider<ObserverScheduler> observerSchedulerProvider) {
        return new GetDatabasePowerSportStatusUseCase_Factory(subscriberSchedulerProvider,
                observerSchedulerProvider);
    }

    public static GetDatabasePowerSportStatusUseCase newInstance(
            SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler) {
        return new GetDatabasePowerSportStatusUseCase(subscriberScheduler, observerScheduler);
    }
}
