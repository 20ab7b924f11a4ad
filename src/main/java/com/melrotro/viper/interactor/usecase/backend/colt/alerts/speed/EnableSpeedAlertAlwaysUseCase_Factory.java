/*
 * Dagger Factory for EnableSpeedAlertAlwaysUseCase that holds providers for its four constructor
 * arguments in parameter order: subscriber scheduler, observer scheduler, schedule-deleting use
 * case and device-command use case. get() resolves each provider once and constructs a new use
 * case. create() builds the factory from providers, and newInstance() constructs the use case from
 * values the caller already holds.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableSpeedAlertAlwaysUseCase_Factory
    implements Factory<EnableSpeedAlertAlwaysUseCase> {
  /**
   * The two scheduler providers feed the ObservableUseCase superclass, because the use case's
   * constructor hands both schedulers to super.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * Both use-case providers are read only inside get(), so building the factory asks none of them
   * for a value.
   */
  private final Provider<DeleteSchedulesForAssetsUseCase>
      deleteSchedulesForAssetsUseCaseProvider;

  private final Provider<EnableSpeedAlertOnDeviceUseCase>
      enableSpeedAlertOnDeviceUseCaseProvider;

  public EnableSpeedAlertAlwaysUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<EnableSpeedAlertOnDeviceUseCase> enableSpeedAlertOnDeviceUseCaseProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.deleteSchedulesForAssetsUseCaseProvider = deleteSchedulesForAssetsUseCaseProvider;
    this.enableSpeedAlertOnDeviceUseCaseProvider = enableSpeedAlertOnDeviceUseCaseProvider;
  }

  @Override
  public EnableSpeedAlertAlwaysUseCase get() {
    // Each call returns a new EnableSpeedAlertAlwaysUseCase whose four prepare fields stay null
    // until prepare is called.
    return new EnableSpeedAlertAlwaysUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        deleteSchedulesForAssetsUseCaseProvider.get(),
        enableSpeedAlertOnDeviceUseCaseProvider.get());
  }

  public static EnableSpeedAlertAlwaysUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<EnableSpeedAlertOnDeviceUseCase> enableSpeedAlertOnDeviceUseCaseProvider) {
    // Stores the providers only; nothing is resolved here.
    return new EnableSpeedAlertAlwaysUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        deleteSchedulesForAssetsUseCaseProvider,
        enableSpeedAlertOnDeviceUseCaseProvider);
  }

  /** Proxies {@link EnableSpeedAlertAlwaysUseCase#EnableSpeedAlertAlwaysUseCase} */
  public static EnableSpeedAlertAlwaysUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase,
      EnableSpeedAlertOnDeviceUseCase enableSpeedAlertOnDeviceUseCase) {
    // Constructs the use case directly with the given objects; no provider is consulted.
    return new EnableSpeedAlertAlwaysUseCase(
        subscriberScheduler,
        observerScheduler,
        deleteSchedulesForAssetsUseCase,
        enableSpeedAlertOnDeviceUseCase);
  }
}
