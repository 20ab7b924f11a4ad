/*
 * Dagger Factory that creates CreateSmartFenceScheduleUseCase from providers for its subscriber
 * scheduler, observer scheduler and ApiManager. get() returns a new instance on every call, so the
 * many fields set by prepare are never shared between two results of get().
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSmartFenceScheduleUseCase_Factory implements Factory<CreateSmartFenceScheduleUseCase> {
  /**
   * The providers are stored unresolved and are asked for a value on each get() call rather than
   * once.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public CreateSmartFenceScheduleUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public CreateSmartFenceScheduleUseCase get() {
    // Resolves the three providers in constructor parameter order and returns a new use case. It
    // carries no prepared state until the caller invokes prepare.
    return new CreateSmartFenceScheduleUseCase(
        subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), apiManagerProvider.get());
  }

  public static CreateSmartFenceScheduleUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    // Only wraps the given providers in a new factory; nothing is resolved at this point.
    return new CreateSmartFenceScheduleUseCase_Factory(
        subscriberSchedulerProvider, observerSchedulerProvider, apiManagerProvider);
  }

  public static CreateSmartFenceScheduleUseCase newInstance(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager) {
    // Builds the use case directly from concrete dependencies, bypassing the providers. This is
    // useful where the scheduler and ApiManager instances are already at hand.
    return new CreateSmartFenceScheduleUseCase(subscriberScheduler, observerScheduler, apiManager);
  }
}
