/*
 * Dagger Factory that builds CreatePowerSportScheduleUseCase from providers of its three
 * constructor dependencies. get() resolves every provider and calls the constructor in parameter
 * order. create only wraps the providers, while newInstance takes dependencies that are already
 * resolved and skips the providers.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePowerSportScheduleUseCase_Factory implements Factory<CreatePowerSportScheduleUseCase> {
  /**
   * There is one Provider per constructor parameter, and each is held so that get() can resolve it
   * at call time rather than at factory creation.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public CreatePowerSportScheduleUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public CreatePowerSportScheduleUseCase get() {
    // Builds a new use case on every call, so each result has its own assetId field. Whether the
    // schedulers and ApiManager are shared depends on what the providers return.
    return new CreatePowerSportScheduleUseCase(
        subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), apiManagerProvider.get());
  }

  public static CreatePowerSportScheduleUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    // Only stores the providers; no dependency is resolved until get() is called.
    return new CreatePowerSportScheduleUseCase_Factory(
        subscriberSchedulerProvider, observerSchedulerProvider, apiManagerProvider);
  }

  public static CreatePowerSportScheduleUseCase newInstance(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager) {
    // Constructs the use case directly from concrete dependencies without touching any provider,
    // keeping the same argument order as the constructor.
    return new CreatePowerSportScheduleUseCase(subscriberScheduler, observerScheduler, apiManager);
  }
}
