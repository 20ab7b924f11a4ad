/*
 * Builds EnableSpeedAlertOnDeviceUseCase instances for dependency injection. The three providers
 * held here are each queried once per get call, and their results are passed to the use case
 * constructor in its parameter order. The static create and newInstance methods offer the same two
 * steps separately: one wraps providers in a new factory, the other constructs directly from
 * values already resolved.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableSpeedAlertOnDeviceUseCase_Factory implements Factory<EnableSpeedAlertOnDeviceUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public EnableSpeedAlertOnDeviceUseCase_Factory(Provider<SubscriberScheduler> subscriberSchedulerProvider, Provider<ObserverScheduler> observerSchedulerProvider, Provider<ApiManager> apiManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public EnableSpeedAlertOnDeviceUseCase get() {
    // Each call asks every provider anew, so whether the schedulers and ApiManager are shared
    // between use cases depends on how those providers are bound, not on this factory.
    return new EnableSpeedAlertOnDeviceUseCase(subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), apiManagerProvider.get());
  }

  public static EnableSpeedAlertOnDeviceUseCase_Factory create(Provider<SubscriberScheduler> subscriberSchedulerProvider, Provider<ObserverScheduler> observerSchedulerProvider, Provider<ApiManager> apiManagerProvider) {
    return new EnableSpeedAlertOnDeviceUseCase_Factory(subscriberSchedulerProvider, observerSchedulerProvider, apiManagerProvider);
  }

  /**
   * Skips providers entirely; a caller that already holds the three dependencies gets a fresh use
   * case on every call.
   */
  public static EnableSpeedAlertOnDeviceUseCase newInstance(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager) {
    return new EnableSpeedAlertOnDeviceUseCase(subscriberScheduler, observerScheduler, apiManager);
  }
}
