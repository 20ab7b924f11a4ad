/*
 * Builds GetAvailablePlansUseCase instances for Dagger. The factory holds a provider for each of
 * the two schedulers, and get() pulls a value from each and passes them to the use case
 * constructor in the same order. Each call therefore yields a new use case.
 */
package com.melrotro.viper.interactor.usecase.billing;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvailablePlansUseCase_Factory implements Factory<GetAvailablePlansUseCase> {
  /**
   * Supplies the first constructor argument and is queried once per get() call.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  public GetAvailablePlansUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Nothing is cached, so two calls return two distinct use cases, and each one needs its own
   * prepare call before it can emit.
   */
  @Override
  public GetAvailablePlansUseCase get() {
    return new GetAvailablePlansUseCase(
        subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two providers in the same order.
   */
  public static GetAvailablePlansUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider) {
    return new GetAvailablePlansUseCase_Factory(
        subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /** Proxies {@link GetAvailablePlansUseCase#GetAvailablePlansUseCase} */
  public static GetAvailablePlansUseCase newInstance(
      SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler) {
    // Builds the use case directly from already resolved schedulers, without going through the
    // providers.
    return new GetAvailablePlansUseCase(subscriberScheduler, observerScheduler);
  }
}
