/*
 * Dagger Factory that builds CreateAndEnableSpeedAlertUseCase from four Providers, one per
 * constructor argument. get() asks each provider for a value and passes the values in constructor
 * order. create() wraps a set of providers in a new factory, and newInstance() skips the providers
 * and passes ready values straight to the constructor.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAndEnableSpeedAlertUseCase_Factory
    implements Factory<CreateAndEnableSpeedAlertUseCase> {
  /**
   * The four providers are held without being resolved, so no dependency is requested until get()
   * runs.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<EnableSpeedAlertScheduledUseCase>
      enableSpeedAlertScheduledUseCaseProvider;

  private final Provider<EnableSpeedAlertAlwaysUseCase> enableSpeedAlertAlwaysUseCaseProvider;

  public CreateAndEnableSpeedAlertUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<EnableSpeedAlertScheduledUseCase> enableSpeedAlertScheduledUseCaseProvider,
      Provider<EnableSpeedAlertAlwaysUseCase> enableSpeedAlertAlwaysUseCaseProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.enableSpeedAlertScheduledUseCaseProvider = enableSpeedAlertScheduledUseCaseProvider;
    this.enableSpeedAlertAlwaysUseCaseProvider = enableSpeedAlertAlwaysUseCaseProvider;
  }

  @Override
  public CreateAndEnableSpeedAlertUseCase get() {
    // Each call builds a new use case object and calls each provider's get() once, in the order
    // the constructor takes its parameters. Whether the resulting dependencies are new or shared
    // depends on how each provider was bound.
    return new CreateAndEnableSpeedAlertUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        enableSpeedAlertScheduledUseCaseProvider.get(),
        enableSpeedAlertAlwaysUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; it keeps the given providers without
   * calling them.
   */
  public static CreateAndEnableSpeedAlertUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<EnableSpeedAlertScheduledUseCase> enableSpeedAlertScheduledUseCaseProvider,
      Provider<EnableSpeedAlertAlwaysUseCase> enableSpeedAlertAlwaysUseCaseProvider) {
    return new CreateAndEnableSpeedAlertUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        enableSpeedAlertScheduledUseCaseProvider,
        enableSpeedAlertAlwaysUseCaseProvider);
  }

  /** Proxies {@link CreateAndEnableSpeedAlertUseCase#CreateAndEnableSpeedAlertUseCase} */
  public static CreateAndEnableSpeedAlertUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      EnableSpeedAlertScheduledUseCase enableSpeedAlertScheduledUseCase,
      EnableSpeedAlertAlwaysUseCase enableSpeedAlertAlwaysUseCase) {
    // Suits callers that already hold the four values; no provider is involved, so nothing here is
    // deferred.
    return new CreateAndEnableSpeedAlertUseCase(
        subscriberScheduler,
        observerScheduler,
        enableSpeedAlertScheduledUseCase,
        enableSpeedAlertAlwaysUseCase);
  }
}
