/*
 * Builds DeleteSchedulesForAssetsUseCase instances for the dependency injection graph from four
 * providers. These supply the two schedulers, the ApiManager and a GetSchedulesForAssetsUseCase.
 * get pulls one value from each provider per call, create packages providers into a factory, and
 * newInstance skips providers and takes the four values directly.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSchedulesForAssetsUseCase_Factory implements Factory<DeleteSchedulesForAssetsUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  /**
   * Supplies the nested use case that lists schedules before the deletes run.
   */
  private final Provider<GetSchedulesForAssetsUseCase> getSchedulesForAssetsUseCaseProvider;

  public DeleteSchedulesForAssetsUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<GetSchedulesForAssetsUseCase> getSchedulesForAssetsUseCaseProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.getSchedulesForAssetsUseCaseProvider = getSchedulesForAssetsUseCaseProvider;
  }

  @Override
  public DeleteSchedulesForAssetsUseCase get() {
    // Every call constructs a new use case. The argument order has to match the constructor:
    // subscriber scheduler, observer scheduler, ApiManager, then the schedules use case.
    return new DeleteSchedulesForAssetsUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        apiManagerProvider.get(),
        getSchedulesForAssetsUseCaseProvider.get());
  }

  public static DeleteSchedulesForAssetsUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<GetSchedulesForAssetsUseCase> getSchedulesForAssetsUseCaseProvider) {
    return new DeleteSchedulesForAssetsUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        apiManagerProvider,
        getSchedulesForAssetsUseCaseProvider);
  }

  /**
   * Same construction as get, for callers that already hold all four dependencies.
   */
  public static DeleteSchedulesForAssetsUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      ApiManager apiManager,
      GetSchedulesForAssetsUseCase getSchedulesForAssetsUseCase) {
    return new DeleteSchedulesForAssetsUseCase(
        subscriberScheduler, observerScheduler, apiManager, getSchedulesForAssetsUseCase);
  }
}
