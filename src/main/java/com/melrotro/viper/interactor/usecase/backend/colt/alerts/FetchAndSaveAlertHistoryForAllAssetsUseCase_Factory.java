/*
 * Builds FetchAndSaveAlertHistoryForAllAssetsUseCase instances for the dependency injection graph.
 * It keeps one provider each for the subscriber scheduler, observer scheduler,
 * GetAlertHistoryForAssetUseCase and SessionManager, and pulls from them only inside get. create
 * turns providers into a factory, while newInstance constructs the use case straight from values
 * the caller supplies.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.manager.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAndSaveAlertHistoryForAllAssetsUseCase_Factory implements Factory<FetchAndSaveAlertHistoryForAllAssetsUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * Supplies the per-vehicle history use case that the built instance prepares and subscribes to
   * once per vehicle.
   */
  private final Provider<GetAlertHistoryForAssetUseCase> getAlertHistoryForAssetUseCaseProvider;

  /**
   * Supplies the session whose last logged-in account id keys the saved per-vehicle success dates.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public FetchAndSaveAlertHistoryForAllAssetsUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<GetAlertHistoryForAssetUseCase> getAlertHistoryForAssetUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.getAlertHistoryForAssetUseCaseProvider = getAlertHistoryForAssetUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FetchAndSaveAlertHistoryForAllAssetsUseCase get() {
    // Each call yields a new use case. The arguments follow the constructor: subscriber scheduler,
    // observer scheduler, history use case, then SessionManager.
    return new FetchAndSaveAlertHistoryForAllAssetsUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        getAlertHistoryForAssetUseCaseProvider.get(),
        sessionManagerProvider.get());
  }

  public static FetchAndSaveAlertHistoryForAllAssetsUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<GetAlertHistoryForAssetUseCase> getAlertHistoryForAssetUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FetchAndSaveAlertHistoryForAllAssetsUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        getAlertHistoryForAssetUseCaseProvider,
        sessionManagerProvider);
  }

  /**
   * Same construction as get, without going through providers.
   */
  public static FetchAndSaveAlertHistoryForAllAssetsUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      GetAlertHistoryForAssetUseCase getAlertHistoryForAssetUseCase,
      SessionManager sessionManager) {
    return new FetchAndSaveAlertHistoryForAllAssetsUseCase(
        subscriberScheduler,
        observerScheduler,
        getAlertHistoryForAssetUseCase,
        sessionManager);
  }
}
