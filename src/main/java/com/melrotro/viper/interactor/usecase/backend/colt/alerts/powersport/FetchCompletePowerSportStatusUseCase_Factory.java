/*
 * Supplies FetchCompletePowerSportStatusUseCase instances to Dagger from five providers, one for
 * each constructor argument. The constructor and create only store the providers. get resolves
 * every provider on each call and passes the values in constructor order. newInstance skips
 * providers and builds the use case from values the caller already holds.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetSchedulesForAssetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchCompletePowerSportStatusUseCase_Factory
        implements Factory<FetchCompletePowerSportStatusUseCase> {
    /**
     * The providers are kept unresolved. Whether get receives shared or fresh dependencies depends
     * on how each bound type is scoped in the graph, not on this class.
     */
    private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

    private final Provider<ObserverScheduler> observerSchedulerProvider;

    private final Provider<FetchPartialPowerSportStatusUseCase>
            fetchPartialPowerSportStatusUseCaseProvider;

    private final Provider<GetSchedulesForAssetsUseCase> getSchedulesForAssetsUseCaseProvider;

    private final Provider<GetDatabasePowerSportStatusUseCase>
            getDatabasePowerSportStatusUseCaseProvider;

    /**
     * Stores the providers without calling them, so nothing is built until get runs.
     */
    public FetchCompletePowerSportStatusUseCase_Factory(
            Provider<SubscriberScheduler> subscriberSchedulerProvider,
            Provider<ObserverScheduler> observerSchedulerProvider,
            Provider<FetchPartialPowerSportStatusUseCase>
                    fetchPartialPowerSportStatusUseCaseProvider,
            Provider<GetSchedulesForAssetsUseCase> getSchedulesForAssetsUseCaseProvider,
            Provider<GetDatabasePowerSportStatusUseCase> getDatabasePowerSportStatusUseCaseProvider) {
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
        this.fetchPartialPowerSportStatusUseCaseProvider =
                fetchPartialPowerSportStatusUseCaseProvider;
        this.getSchedulesForAssetsUseCaseProvider = getSchedulesForAssetsUseCaseProvider;
        this.getDatabasePowerSportStatusUseCaseProvider = getDatabasePowerSportStatusUseCaseProvider;
    }

    /**
     * Each call builds a new use case. A vehicle set through prepare on one instance therefore
     * never leaks into an instance returned by another call.
     */
    @Override
    public FetchCompletePowerSportStatusUseCase get() {
        // The arguments follow the constructor order: subscriber scheduler, observer scheduler,
        // partial-status use case, schedules use case, database-status use case. If the
        // constructor changes, this call and newInstance must change with it.
        return new FetchCompletePowerSportStatusUseCase(subscriberSchedulerProvider.get(),
                observerSchedulerProvider.get(),
                fetchPartialPowerSportStatusUseCaseProvider.get(),
                getSchedulesForAssetsUseCaseProvider.get(),
                getDatabasePowerSportStatusUseCaseProvider.get());
    }

    /**
     * Static entry point for wiring code. It only wraps the five providers in a factory and calls
     * none of them yet.
     */
    public static FetchCompletePowerSportStatusUseCase_Factory create(
            Provider<SubscriberScheduler> subscriberSchedulerProvider,
            Provider<ObserverScheduler> observerSchedulerProvider,
            Provider<FetchPartialPowerSportStatusUseCase>
                    fetchPartialPowerSportStatusUseCaseProvider,
            Provider<GetSchedulesForAssetsUseCase> getSchedulesForAssetsUseCaseProvider,
            Provider<GetDatabasePowerSportStatusUseCase> getDatabasePowerSportStatusUseCaseProvider) {
        return new FetchCompletePowerSportStatusUseCase_Factory(subscriberSchedulerProvider,
                observerSchedulerProvider, fetchPartialPowerSportStatusUseCaseProvider,
                getSchedulesForAssetsUseCaseProvider, getDatabasePowerSportStatusUseCaseProvider);
    }

    /**
     * The use case constructor is protected, so code outside the package and its subclasses cannot
     * call it. This same-package static method gives such callers a way to build the use case from
     * resolved values.
     */
    public static FetchCompletePowerSportStatusUseCase newInstance(
            SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler,
            FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase,
            GetSchedulesForAssetsUseCase getSchedulesForAssetsUseCase,
            GetDatabasePowerSportStatusUseCase getDatabasePowerSportStatusUseCase) {
        return new FetchCompletePowerSportStatusUseCase(subscriberScheduler, observerScheduler,
                fetchPartialPowerSportStatusUseCase, getSchedulesForAssetsUseCase,
                getDatabasePowerSportStatusUseCase);
    }
}
