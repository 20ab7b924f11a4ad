/*
 * Builds SendMessageToWatchUseCase instances for Dagger. The factory stores providers for the
 * subscriber and observer schedulers, and get() resolves both and passes them to the use case
 * constructor, returning a new instance on every call. The context, timeout and message are not
 * injected here and must still come from prepare.
 */
package com.melrotro.viper.interactor.usecase.user;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageToWatchUseCase_Factory implements Factory<SendMessageToWatchUseCase> {
  /**
   * Supplies the scheduler passed as the first constructor argument.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  public SendMessageToWatchUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SendMessageToWatchUseCase get() {
    // Both providers are queried on every call, and nothing is cached between calls.
    return new SendMessageToWatchUseCase(
        subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the providers in constructor order.
   */
  public static SendMessageToWatchUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider) {
    return new SendMessageToWatchUseCase_Factory(
        subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /** Proxies {@link SendMessageToWatchUseCase#SendMessageToWatchUseCase} */
  public static SendMessageToWatchUseCase newInstance(
      SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler) {
    // Builds the use case from already resolved schedulers, bypassing the providers.
    return new SendMessageToWatchUseCase(subscriberScheduler, observerScheduler);
  }
}
