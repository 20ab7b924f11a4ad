/*
 * Builds DeleteAlertSchedule instances for the dependency injection graph. It holds one provider
 * for each constructor dependency and asks them for values only when get is called. create wraps
 * ready providers into a factory, and newInstance builds the use case directly from ready values,
 * bypassing providers.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAlertSchedule_Factory implements Factory<DeleteAlertSchedule> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public DeleteAlertSchedule_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public DeleteAlertSchedule get() {
    // Each call constructs a new DeleteAlertSchedule. The arguments follow the constructor's
    // order: subscriber scheduler, observer scheduler, then ApiManager.
    return new DeleteAlertSchedule(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        apiManagerProvider.get());
  }

  public static DeleteAlertSchedule_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    return new DeleteAlertSchedule_Factory(
        subscriberSchedulerProvider, observerSchedulerProvider, apiManagerProvider);
  }

  public static DeleteAlertSchedule newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      ApiManager apiManager) {
    // Same construction as get, but with values the caller already holds.
    return new DeleteAlertSchedule(subscriberScheduler, observerScheduler, apiManager);
  }
}
