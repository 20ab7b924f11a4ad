/*
 * Supplies GetAlertsForVehiclesCounterUseCase objects through Dagger's Factory interface from five
 * providers: two schedulers, the alert-history fetch use case, the vehicle manager and the session
 * manager. Building the factory, through the constructor or create(), only stores the providers.
 * Nothing is resolved until get() runs; it asks each provider for a value and passes the five
 * values to the use case constructor. newInstance() bypasses the providers and builds the use case
 * from arguments the caller has already resolved.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertsForVehiclesCounterUseCase_Factory implements Factory<GetAlertsForVehiclesCounterUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<FetchAndSaveAlertHistoryForAllAssetsUseCase> fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory never creates any
   * dependency.
   */
  public GetAlertsForVehiclesCounterUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<FetchAndSaveAlertHistoryForAllAssetsUseCase> fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider = fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GetAlertsForVehiclesCounterUseCase get() {
    // Resolves the providers on every call, in constructor-argument order, and builds a new use
    // case each time; whether calls share dependency objects depends on how each provider is
    // bound.
    return new GetAlertsForVehiclesCounterUseCase(
        subscriberSchedulerProvider.get(), 
        observerSchedulerProvider.get(), 
        fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider.get(), 
        vehicleManagerProvider.get(), 
        sessionManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same five providers.
   */
  public static GetAlertsForVehiclesCounterUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<FetchAndSaveAlertHistoryForAllAssetsUseCase> fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new GetAlertsForVehiclesCounterUseCase_Factory(subscriberSchedulerProvider, observerSchedulerProvider, fetchAndSaveAlertHistoryForAllAssetsUseCaseProvider, vehicleManagerProvider, sessionManagerProvider);
  }

  /**
   * The argument order must match the use case constructor: the subscriber scheduler, the observer
   * scheduler, the fetch use case, the vehicle manager, then the session manager.
   */
  public static GetAlertsForVehiclesCounterUseCase newInstance(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, FetchAndSaveAlertHistoryForAllAssetsUseCase fetchAndSaveAlertHistoryForAllAssetsUseCase, VehicleManager vehicleManager, SessionManager sessionManager) {
    return new GetAlertsForVehiclesCounterUseCase(subscriberScheduler, observerScheduler, fetchAndSaveAlertHistoryForAllAssetsUseCase, vehicleManager, sessionManager);
  }
}
