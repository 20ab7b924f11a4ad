/*
 * Supplies EnableSpeedAlertScheduledUseCase to the injector from five providers: two schedulers
 * and the three use cases that the scheduled flow chains together. get resolves each provider and
 * hands the results to the injected constructor in order. create wraps providers in a new factory,
 * and newInstance constructs from values already resolved.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableSpeedAlertScheduledUseCase_Factory implements Factory<EnableSpeedAlertScheduledUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * Providers for the delete, device update and schedule creation steps. Every get pulls instances
   * from them afresh, so whether built use cases share these nested objects depends on how the
   * providers are bound.
   */
  private final Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider;

  private final Provider<EnableSpeedAlertOnDeviceUseCase> enableSpeedAlertOnDeviceUseCaseProvider;

  private final Provider<CreateSpeedAlertScheduleUseCase> createSpeedAlertScheduleUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get runs.
   */
  public EnableSpeedAlertScheduledUseCase_Factory(Provider<SubscriberScheduler> subscriberSchedulerProvider, Provider<ObserverScheduler> observerSchedulerProvider, Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider, Provider<EnableSpeedAlertOnDeviceUseCase> enableSpeedAlertOnDeviceUseCaseProvider, Provider<CreateSpeedAlertScheduleUseCase> createSpeedAlertScheduleUseCaseProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.deleteSchedulesForAssetsUseCaseProvider = deleteSchedulesForAssetsUseCaseProvider;
    this.enableSpeedAlertOnDeviceUseCaseProvider = enableSpeedAlertOnDeviceUseCaseProvider;
    this.createSpeedAlertScheduleUseCaseProvider = createSpeedAlertScheduleUseCaseProvider;
  }

  @Override
  public EnableSpeedAlertScheduledUseCase get() {
    // Argument order mirrors the use case constructor: the schedulers first, then the delete,
    // device and create use cases. The five types all differ, so a misordering would fail to
    // compile rather than pass a dependency into the wrong slot.
    return new EnableSpeedAlertScheduledUseCase(subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), deleteSchedulesForAssetsUseCaseProvider.get(), enableSpeedAlertOnDeviceUseCaseProvider.get(), createSpeedAlertScheduleUseCaseProvider.get());
  }

  /**
   * Gives the same result as the constructor, as a static entry point that takes the five
   * providers unchanged.
   */
  public static EnableSpeedAlertScheduledUseCase_Factory create(Provider<SubscriberScheduler> subscriberSchedulerProvider, Provider<ObserverScheduler> observerSchedulerProvider, Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider, Provider<EnableSpeedAlertOnDeviceUseCase> enableSpeedAlertOnDeviceUseCaseProvider, Provider<CreateSpeedAlertScheduleUseCase> createSpeedAlertScheduleUseCaseProvider) {
    return new EnableSpeedAlertScheduledUseCase_Factory(subscriberSchedulerProvider, observerSchedulerProvider, deleteSchedulesForAssetsUseCaseProvider, enableSpeedAlertOnDeviceUseCaseProvider, createSpeedAlertScheduleUseCaseProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies and bypasses the providers entirely.
   */
  public static EnableSpeedAlertScheduledUseCase newInstance(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase, EnableSpeedAlertOnDeviceUseCase enableSpeedAlertOnDeviceUseCase, CreateSpeedAlertScheduleUseCase createSpeedAlertScheduleUseCase) {
    return new EnableSpeedAlertScheduledUseCase(subscriberScheduler, observerScheduler, deleteSchedulesForAssetsUseCase, enableSpeedAlertOnDeviceUseCase, createSpeedAlertScheduleUseCase);
  }
}
