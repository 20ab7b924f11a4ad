/*
 * Builds EnableSmartFenceAlwaysUseCase objects for Dagger from four providers: the two schedulers,
 * the schedule-deletion use case and the on-device enable use case. The factory keeps the
 * providers it is given. On each get() it asks every provider for a value and passes the values to
 * a new use case, so the factory caches no use case itself. The static create and newInstance give
 * the same two paths without an existing factory.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableSmartFenceAlwaysUseCase_Factory implements Factory<EnableSmartFenceAlwaysUseCase> {
  /**
   * The factory holds providers rather than their values, so each dependency is resolved again on
   * every get(). Whether that yields a fresh or a shared object depends on how the provider was
   * bound.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider;

  private final Provider<EnableSmartFenceOnDeviceUseCase> enableSmartFenceOnDeviceUseCaseProvider;

  public EnableSmartFenceAlwaysUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<EnableSmartFenceOnDeviceUseCase> enableSmartFenceOnDeviceUseCaseProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.deleteSchedulesForAssetsUseCaseProvider = deleteSchedulesForAssetsUseCaseProvider;
    this.enableSmartFenceOnDeviceUseCaseProvider = enableSmartFenceOnDeviceUseCaseProvider;
  }

  @Override
  public EnableSmartFenceAlwaysUseCase get() {
    // Argument order must match the use case constructor: subscriber scheduler, observer
    // scheduler, deletion use case, then enable-on-device use case.
    return new EnableSmartFenceAlwaysUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        deleteSchedulesForAssetsUseCaseProvider.get(),
        enableSmartFenceOnDeviceUseCaseProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved until the returned factory's get() runs.
   */
  public static EnableSmartFenceAlwaysUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<EnableSmartFenceOnDeviceUseCase> enableSmartFenceOnDeviceUseCaseProvider) {
    return new EnableSmartFenceAlwaysUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        deleteSchedulesForAssetsUseCaseProvider,
        enableSmartFenceOnDeviceUseCaseProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold the four dependencies.
   */
  public static EnableSmartFenceAlwaysUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase,
      EnableSmartFenceOnDeviceUseCase enableSmartFenceOnDeviceUseCase) {
    return new EnableSmartFenceAlwaysUseCase(
        subscriberScheduler,
        observerScheduler,
        deleteSchedulesForAssetsUseCase,
        enableSmartFenceOnDeviceUseCase);
  }
}
