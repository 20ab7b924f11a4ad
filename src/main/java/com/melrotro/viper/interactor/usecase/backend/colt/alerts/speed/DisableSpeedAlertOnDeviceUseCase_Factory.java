/*
 * Dagger Factory that produces DisableSpeedAlertOnDeviceUseCase from providers of its four
 * constructor arguments: the two schedulers, the schedule-deleting use case and the device-command
 * use case. get() resolves every provider and calls the constructor. create() is the static way to
 * build the factory from providers, and newInstance() builds the use case from values already
 * resolved.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.DeleteSchedulesForAssetsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableSpeedAlertOnDeviceUseCase_Factory
    implements Factory<DisableSpeedAlertOnDeviceUseCase> {
  /**
   * The scheduler values reach the ObservableUseCase superclass through the use case's
   * constructor, which passes both to super.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * The providers are stored unresolved, and each is read only when get() runs.
   */
  private final Provider<DeleteSchedulesForAssetsUseCase>
      deleteSchedulesForAssetsUseCaseProvider;

  private final Provider<EnableSpeedAlertOnDeviceUseCase>
      enableSpeedAlertOnDeviceUseCaseProvider;

  public DisableSpeedAlertOnDeviceUseCase_Factory(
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
  public DisableSpeedAlertOnDeviceUseCase get() {
    // Each call returns a new DisableSpeedAlertOnDeviceUseCase whose assetId and deviceId stay
    // null until its prepare is called. Each provider's get() runs once per call, in
    // constructor-parameter order.
    return new DisableSpeedAlertOnDeviceUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        deleteSchedulesForAssetsUseCaseProvider.get(),
        enableSpeedAlertOnDeviceUseCaseProvider.get());
  }

  public static DisableSpeedAlertOnDeviceUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<DeleteSchedulesForAssetsUseCase> deleteSchedulesForAssetsUseCaseProvider,
      Provider<EnableSpeedAlertOnDeviceUseCase> enableSpeedAlertOnDeviceUseCaseProvider) {
    // Keeps the four providers without resolving any of them.
    return new DisableSpeedAlertOnDeviceUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        deleteSchedulesForAssetsUseCaseProvider,
        enableSpeedAlertOnDeviceUseCaseProvider);
  }

  /**
   * Proxies {@link DisableSpeedAlertOnDeviceUseCase#DisableSpeedAlertOnDeviceUseCase}
   */
  public static DisableSpeedAlertOnDeviceUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      DeleteSchedulesForAssetsUseCase deleteSchedulesForAssetsUseCase,
      EnableSpeedAlertOnDeviceUseCase enableSpeedAlertOnDeviceUseCase) {
    // The arguments pass through unchanged, in the same order as the constructor's parameters.
    return new DisableSpeedAlertOnDeviceUseCase(
        subscriberScheduler,
        observerScheduler,
        deleteSchedulesForAssetsUseCase,
        enableSpeedAlertOnDeviceUseCase);
  }
}
