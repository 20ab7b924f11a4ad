/*
 * Builds RefreshVehiclesListUseCase instances for Dagger from three providers: the two schedulers
 * and a VehicleManager. get() resolves each one and passes them in constructor order, returning a
 * new use case per call. create wraps providers, and newInstance takes values that are already
 * resolved.
 */
package com.melrotro.viper.interactor.usecase.vehicle;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshVehiclesListUseCase_Factory implements Factory<RefreshVehiclesListUseCase> {
  /**
   * Supplies the first constructor argument, the subscriber scheduler.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * Supplies the VehicleManager, the third and last argument.
   */
  private final Provider<VehicleManager> vehicleManagerProvider;

  public RefreshVehiclesListUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  @Override
  public RefreshVehiclesListUseCase get() {
    // Every call queries all three providers and builds a separate use case.
    return new RefreshVehiclesListUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        vehicleManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static RefreshVehiclesListUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    return new RefreshVehiclesListUseCase_Factory(
        subscriberSchedulerProvider, observerSchedulerProvider, vehicleManagerProvider);
  }

  /** Proxies {@link RefreshVehiclesListUseCase#RefreshVehiclesListUseCase} */
  public static RefreshVehiclesListUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      VehicleManager vehicleManager) {
    // Direct construction that skips the providers.
    return new RefreshVehiclesListUseCase(
        subscriberScheduler, observerScheduler, vehicleManager);
  }
}
