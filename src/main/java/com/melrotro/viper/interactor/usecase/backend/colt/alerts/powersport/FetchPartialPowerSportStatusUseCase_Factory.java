/*
 * Supplies FetchPartialPowerSportStatusUseCase instances to Dagger from four providers, one for
 * each constructor argument. The constructor and create only store the providers. get resolves
 * every provider again on each call and passes the values in constructor order. newInstance builds
 * the use case directly from values the caller already holds, without touching any provider.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.FetchAndSaveAlertHistoryForAllAssetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPartialPowerSportStatusUseCase_Factory
        implements Factory<FetchPartialPowerSportStatusUseCase> {
    /**
     * Held unresolved. The scoping of each bound type in the graph decides whether successive get
     * calls receive the same dependency or a new one.
     */
    private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

    private final Provider<ObserverScheduler> observerSchedulerProvider;

    private final Provider<FetchAndSaveAlertHistoryForAllAssetsUseCase>
            fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider;

    private final Provider<GetDatabasePowerSportStatusUseCase>
            getDatabasePowerSportStatusUseCaseProvider;

    /**
     * Only assigns fields. No provider is called until get runs, so building this factory triggers
     * no other construction.
     */
    public FetchPartialPowerSportStatusUseCase_Factory(
            Provider<SubscriberScheduler> subscriberSchedulerProvider,
            Provider<ObserverScheduler> observerSchedulerProvider,
            Provider<FetchAndSaveAlertHistoryForAllAssetsUseCase>
                    fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider,
            Provider<GetDatabasePowerSportStatusUseCase> getDatabasePowerSportStatusUseCaseProvider) {
        this.subscriberSchedulerProvider = subscriberSchedulerProvider;
        this.observerSchedulerProvider = observerSchedulerProvider;
        this.fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider =
                fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider;
        this.getDatabasePowerSportStatusUseCaseProvider = getDatabasePowerSportStatusUseCaseProvider;
    }

    /**
     * Each call returns a new use case. That keeps the vehicle field set by prepare separate
     * between callers that ask for separate instances.
     */
    @Override
    public FetchPartialPowerSportStatusUseCase get() {
        // The arguments follow the constructor order: subscriber scheduler, observer scheduler,
        // history use case, database-status use case. This call, create and newInstance must all
        // change together if the constructor changes.
        return new FetchPartialPowerSportStatusUseCase(subscriberSchedulerProvider.get(),
                observerSchedulerProvider.get(),
                fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider.get(),
                getDatabasePowerSportStatusUseCaseProvider.get());
    }

    /**
     * Static entry point used by wiring code. It wraps the four providers in a new factory and
     * calls none of them.
     */
    public static FetchPartialPowerSportStatusUseCase_Factory create(
            Provider<SubscriberScheduler> subscriberSchedulerProvider,
            Provider<ObserverScheduler> observerSchedulerProvider,
            Provider<FetchAndSaveAlertHistoryForAllAssetsUseCase>
                    fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider,
            Provider<GetDatabasePowerSportStatusUseCase> getDatabasePowerSportStatusUseCaseProvider) {
        return new FetchPartialPowerSportStatusUseCase_Factory(subscriberSchedulerProvider,
                observerSchedulerProvider, fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider,
                getDatabasePowerSportStatusUseCaseProvider);
    }

    /**
     * Builds the use case from already-resolved values, for callers that hold instances rather
     * than providers. It calls the public constructor directly, with no extra logic.
     */
    public static FetchPartialPowerSportStatusUseCase newInstance(
            SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler,
            FetchAndSaveAlertHistoryForAllAssetsUseCase fetchAndSaveAlertHistoryForAllAssetsUseCase,
            GetDatabasePowerSportStatusUseCase getDatabasePowerSportStatusUseCase) {
        return new FetchPartialPowerSportStatusUseCase(subscriberScheduler, observerScheduler,
                fetchAndSaveAlertHistoryForAllAssetsUseCase, getDatabasePowerSportStatusUseCase);
    }
}
