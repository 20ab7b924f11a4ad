/*
 * Builds EnableSmartFenceScheduledUseCase objects for Dagger from five providers: the two
 * schedulers and the three use cases it chains, which delete schedules, disable the fence on the
 * device and create the new schedule. Providers are stored once, and every get() asks each of them
 * for a value before calling the constructor, so each call returns a new use case. create wraps
 * providers without resolving them, and newInstance constructs from plain values.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableSmartFenceScheduledUseCase_Factory implements Factory<EnableSmartFenceScheduledUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * The three delegate use cases are resolved together with the schedulers on each get(). A new
   * scheduled use case gets whatever instances these providers supply at that moment.
   */
  private final Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider;

  private final Provider<DisableSmartFenceOnDeviceUseCase> disableSmartFenceOnDeviceUseCaseProvider;

  private final Provider<CreateSmartFenceScheduleUseCase> createSmartFenceScheduleUseCaseProvider;

  public EnableSmartFenceScheduledUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<DisableSmartFenceOnDeviceUseCase> disableSmartFenceOnDeviceUseCaseProvider,
      Provider<CreateSmartFenceScheduleUseCase> createSmartFenceScheduleUseCaseProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.deleteSchedulesForAssetsUseCaseProvider = deleteSchedulesForAssetsUseCaseProvider;
    this.disableSmartFenceOnDeviceUseCaseProvider = disableSmartFenceOnDeviceUseCaseProvider;
    this.createSmartFenceScheduleUseCaseProvider = createSmartFenceScheduleUseCaseProvider;
  }

  @Override
  public EnableSmartFenceScheduledUseCase get() {
    // The order must match the constructor: the two schedulers first, then the delete, disable and
    // create use cases.
    return new EnableSmartFenceScheduledUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        deleteSchedulesForAssetsUseCaseProvider.get(),
        disableSmartFenceOnDeviceUseCaseProvider.get(),
        createSmartFenceScheduleUseCaseProvider.get());
  }

  /**
   * Nothing is resolved here; the returned factory resolves the providers only when its get()
   * runs.
   */
  public static EnableSmartFenceScheduledUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<DisableSmartFenceOnDeviceUseCase> disableSmartFenceOnDeviceUseCaseProvider,
      Provider<CreateSmartFenceScheduleUseCase> createSmartFenceScheduleUseCaseProvider) {
    return new EnableSmartFenceScheduledUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        deleteSchedulesForAssetsUseCaseProvider,
        disableSmartFenceOnDeviceUseCaseProvider,
        createSmartFenceScheduleUseCaseProvider);
  }

  /**
   * Skips the providers, for callers that already hold the five dependencies; each call makes a
   * new use case.
   */
  public static EnableSmartFenceScheduledUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase,
      DisableSmartFenceOnDeviceUseCase disableSmartFenceOnDeviceUseCase,
      CreateSmartFenceScheduleUseCase createSmartFenceScheduleUseCase) {
    return new EnableSmartFenceScheduledUseCase(
        subscriberScheduler,
        observerScheduler,
        deleteSchedulesForAssetsUseCase,
        disableSmartFenceOnDeviceUseCase,
        createSmartFenceScheduleUseCase);
  }
}
