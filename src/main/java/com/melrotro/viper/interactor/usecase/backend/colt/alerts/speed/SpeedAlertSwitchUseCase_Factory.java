/*
 * Creates SpeedAlertSwitchUseCase instances from providers of two schedulers, a create-and-enable
 * use case and a disable-on-device use case. get resolves all four and passes them positionally to
 * the constructor. create and newInstance give the provider-wrapping and direct-construction forms
 * of the same step.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedAlertSwitchUseCase_Factory implements Factory<SpeedAlertSwitchUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<CreateAndEnableSpeedAlertUseCase> createAndEnableSpeedAlertUseCaseProvider;

  private final Provider<DisableSpeedAlertOnDeviceUseCase> disableSpeedAlertOnDeviceUseCaseProvider;

  /**
   * Holding providers rather than instances defers building the two nested use cases until get
   * runs. Each switch use case then receives whatever instances the providers return at that
   * moment.
   */
  public SpeedAlertSwitchUseCase_Factory(Provider<SubscriberScheduler> subscriberSchedulerProvider, Provider<ObserverScheduler> observerSchedulerProvider, Provider<CreateAndEnableSpeedAlertUseCase> createAndEnableSpeedAlertUseCaseProvider, Provider<DisableSpeedAlertOnDeviceUseCase> disableSpeedAlertOnDeviceUseCaseProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.createAndEnableSpeedAlertUseCaseProvider = createAndEnableSpeedAlertUseCaseProvider;
    this.disableSpeedAlertOnDeviceUseCaseProvider = disableSpeedAlertOnDeviceUseCaseProvider;
  }

  @Override
  public SpeedAlertSwitchUseCase get() {
    // Makes four provider lookups per call. If any provider throws, the exception propagates and
    // no use case is returned.
    return new SpeedAlertSwitchUseCase(subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), createAndEnableSpeedAlertUseCaseProvider.get(), disableSpeedAlertOnDeviceUseCaseProvider.get());
  }

  public static SpeedAlertSwitchUseCase_Factory create(Provider<SubscriberScheduler> subscriberSchedulerProvider, Provider<ObserverScheduler> observerSchedulerProvider, Provider<CreateAndEnableSpeedAlertUseCase> createAndEnableSpeedAlertUseCaseProvider, Provider<DisableSpeedAlertOnDeviceUseCase> disableSpeedAlertOnDeviceUseCaseProvider) {
    return new SpeedAlertSwitchUseCase_Factory(subscriberSchedulerProvider, observerSchedulerProvider, createAndEnableSpeedAlertUseCaseProvider, disableSpeedAlertOnDeviceUseCaseProvider);
  }

  /**
   * Builds directly from dependencies the caller has already resolved, with no provider lookups.
   */
  public static SpeedAlertSwitchUseCase newInstance(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, CreateAndEnableSpeedAlertUseCase createAndEnableSpeedAlertUseCase, DisableSpeedAlertOnDeviceUseCase disableSpeedAlertOnDeviceUseCase) {
    return new SpeedAlertSwitchUseCase(subscriberScheduler, observerScheduler, createAndEnableSpeedAlertUseCase, disableSpeedAlertOnDeviceUseCase);
  }
}
