/*
 * Supplies GetSchedulesForAssetsUseCase objects through Dagger's Factory interface from three
 * providers: the two schedulers and ApiManager. The constructor or create() only keeps the
 * providers. get() resolves them and returns a new use case without an asset id.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSchedulesForAssetsUseCase_Factory implements Factory<GetSchedulesForAssetsUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public GetSchedulesForAssetsUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public GetSchedulesForAssetsUseCase get() {
    // Each call resolves all three providers and returns a new instance, so callers must still
    // call prepare() with an asset id.
    return new GetSchedulesForAssetsUseCase(
        subscriberSchedulerProvider.get(), 
        observerSchedulerProvider.get(), 
        apiManagerProvider.get());
  }

  public static GetSchedulesForAssetsUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    return new GetSchedulesForAssetsUseCase_Factory(subscriberSchedulerProvider, observerSchedulerProvider, apiManagerProvider);
  }

  /**
   * Bypasses the providers; the argument order must match the use case constructor.
   */
  public static GetSchedulesForAssetsUseCase newInstance(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager) {
    return new GetSchedulesForAssetsUseCase(subscriberScheduler, observerScheduler, apiManager);
  }
}
