/*
 * Dagger Factory for DisableSmartFenceUseCase, built from the two schedulers plus the two use
 * cases it chains: DeleteSchedulesForAssetsUseCase and DisableSmartFenceOnDeviceUseCase. get()
 * asks each provider for a value on every call and passes the values to the constructor in
 * parameter order. create only wraps providers, and newInstance takes ready dependencies.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableSmartFenceUseCase_Factory implements Factory<DisableSmartFenceUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * Provides the schedule-deletion step that the built use case runs first in its chain.
   */
  private final Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider;

  /**
   * Provides the device step that runs after deletion. The object it returns is prepared again by
   * every observable() call of the built use case.
   */
  private final Provider<DisableSmartFenceOnDeviceUseCase> disableSmartFenceOnDeviceUseCaseProvider;

  public DisableSmartFenceUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<DisableSmartFenceOnDeviceUseCase> disableSmartFenceOnDeviceUseCaseProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.deleteSchedulesForAssetsUseCaseProvider = deleteSchedulesForAssetsUseCaseProvider;
    this.disableSmartFenceOnDeviceUseCaseProvider = disableSmartFenceOnDeviceUseCaseProvider;
  }

  @Override
  public DisableSmartFenceUseCase get() {
    // Builds a new DisableSmartFenceUseCase on each call. Whether two results share the same
    // nested use case instances depends on what these providers return.
    return new DisableSmartFenceUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        deleteSchedulesForAssetsUseCaseProvider.get(),
        disableSmartFenceOnDeviceUseCaseProvider.get());
  }

  public static DisableSmartFenceUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<DisableSmartFenceOnDeviceUseCase> disableSmartFenceOnDeviceUseCaseProvider) {
    // Stores the providers without calling them, so each dependency is resolved only when get()
    // runs.
    return new DisableSmartFenceUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        deleteSchedulesForAssetsUseCaseProvider,
        disableSmartFenceOnDeviceUseCaseProvider);
  }

  public static DisableSmartFenceUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase,
      DisableSmartFenceOnDeviceUseCase disableSmartFenceOnDeviceUseCase) {
    // Skips the providers and wires concrete dependencies straight into the constructor, in the
    // same order as its parameters.
    return new DisableSmartFenceUseCase(
        subscriberScheduler,
        observerScheduler,
        deleteSchedulesForAssetsUseCase,
        disableSmartFenceOnDeviceUseCase);
  }
}
