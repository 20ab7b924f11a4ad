/*
 * Dagger Factory for CreateSpeedAlertScheduleUseCase that holds providers for the two schedulers
 * and ApiManager. get() builds a new use case from one value of each provider, create() wraps
 * providers in a new factory, and newInstance() calls the constructor with values already in hand.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.speed;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSpeedAlertScheduleUseCase_Factory
    implements Factory<CreateSpeedAlertScheduleUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * Resolved only inside get(), so building the factory does not request an ApiManager.
   */
  private final Provider<ApiManager> apiManagerProvider;

  public CreateSpeedAlertScheduleUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public CreateSpeedAlertScheduleUseCase get() {
    // Each call returns a new use case object whose prepared fields start null, rather than being
    // shared with objects from earlier calls.
    return new CreateSpeedAlertScheduleUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        apiManagerProvider.get());
  }

  public static CreateSpeedAlertScheduleUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    return new CreateSpeedAlertScheduleUseCase_Factory(
        subscriberSchedulerProvider, observerSchedulerProvider, apiManagerProvider);
  }

  /**
   * Proxies {@link CreateSpeedAlertScheduleUseCase#CreateSpeedAlertScheduleUseCase}
   */
  public static CreateSpeedAlertScheduleUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      ApiManager apiManager) {
    // No providers are involved: the given objects go straight to the constructor in the same
    // order.
    return new CreateSpeedAlertScheduleUseCase(subscriberScheduler, observerScheduler, apiManager);
  }
}
