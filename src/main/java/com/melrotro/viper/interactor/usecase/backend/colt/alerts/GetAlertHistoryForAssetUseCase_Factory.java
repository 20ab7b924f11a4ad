/*
 * Builds GetAlertHistoryForAssetUseCase instances for the dependency injection graph from
 * providers of the two schedulers, the ApiManager and the SessionManager. get draws one value from
 * each provider per call. create packages providers into a factory, and newInstance constructs the
 * use case directly from ready values.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.manager.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertHistoryForAssetUseCase_Factory implements Factory<GetAlertHistoryForAssetUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * Supplies the API client the built use case uses to request asset history.
   */
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public GetAlertHistoryForAssetUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GetAlertHistoryForAssetUseCase get() {
    // Each call constructs a new use case. The argument order matches the constructor: subscriber
    // scheduler, observer scheduler, ApiManager, then SessionManager.
    return new GetAlertHistoryForAssetUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        apiManagerProvider.get(),
        sessionManagerProvider.get());
  }

  public static GetAlertHistoryForAssetUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new GetAlertHistoryForAssetUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        apiManagerProvider,
        sessionManagerProvider);
  }

  /**
   * Same construction as get, for callers already holding the four dependencies.
   */
  public static GetAlertHistoryForAssetUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      ApiManager apiManager,
      SessionManager sessionManager) {
    return new GetAlertHistoryForAssetUseCase(
        subscriberScheduler, observerScheduler, apiManager, sessionManager);
  }
}
