/*
 * Dagger factory that builds the polling use case from three providers. Each get call asks every
 * provider for a value and constructs a new use case. create wraps the providers in a factory,
 * while newInstance builds directly from values already resolved.
 */
package com.melrotro.viper.interactor.usecase.backend.colt;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPartialPowerSportStatusRegularlyUseCase_Factory implements Factory<FetchPartialPowerSportStatusRegularlyUseCase> {
  /**
   * Providers are stored unresolved, so values are obtained only when get runs.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider;

  public FetchPartialPowerSportStatusRegularlyUseCase_Factory(Provider<SubscriberScheduler> subscriberSchedulerProvider, Provider<ObserverScheduler> observerSchedulerProvider, Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {  
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.fetchPartialPowerSportStatusUseCaseProvider = fetchPartialPowerSportStatusUseCaseProvider;
  }

  @Override
  public FetchPartialPowerSportStatusRegularlyUseCase get() {  
    // Resolves the arguments in constructor order: subscriber scheduler, observer scheduler, then
    // the single-fetch use case.
    return new FetchPartialPowerSportStatusRegularlyUseCase(subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), fetchPartialPowerSportStatusUseCaseProvider.get());
  }

  /**
   * Static entry point that simply wraps the three providers in a new factory.
   */
  public static FetchPartialPowerSportStatusRegularlyUseCase_Factory create(Provider<SubscriberScheduler> subscriberSchedulerProvider, Provider<ObserverScheduler> observerSchedulerProvider, Provider<FetchPartialPowerSportStatusUseCase> fetchPartialPowerSportStatusUseCaseProvider) {  
    return new FetchPartialPowerSportStatusRegularlyUseCase_Factory(subscriberSchedulerProvider, observerSchedulerProvider, fetchPartialPowerSportStatusUseCaseProvider);
  }

  /**
   * Skips the providers and passes the given values straight to the constructor.
   */
  public static FetchPartialPowerSportStatusRegularlyUseCase newInstance(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase) {
    return new FetchPartialPowerSportStatusRegularlyUseCase(subscriberScheduler, observerScheduler, fetchPartialPowerSportStatusUseCase);
  }
}
