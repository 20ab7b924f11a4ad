/*
 * Builds EnableSmartFenceOnDeviceUseCase objects for Dagger from providers of the two schedulers,
 * the ApiManager and the cellular command use case. get() resolves all four providers on each call
 * and hands the values to a new use case, so the factory holds no use case between calls. create
 * and newInstance give static entry points to the same construction.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.SendCellularCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableSmartFenceOnDeviceUseCase_Factory implements Factory<EnableSmartFenceOnDeviceUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * The ApiManager goes to the ToggleSmartFenceOnDeviceUseCase base, which uses it to send the geo
   * circle. The cellular command use case is kept by the subclass for the later steps.
   */
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<SendCellularCommandUseCase> sendCellularCommandUseCaseProvider;

  public EnableSmartFenceOnDeviceUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<SendCellularCommandUseCase> sendCellularCommandUseCaseProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.sendCellularCommandUseCaseProvider = sendCellularCommandUseCaseProvider;
  }

  @Override
  public EnableSmartFenceOnDeviceUseCase get() {
    // Each call yields a distinct use case, which matters because prepare stores per-request state
    // on the instance.
    return new EnableSmartFenceOnDeviceUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        apiManagerProvider.get(),
        sendCellularCommandUseCaseProvider.get());
  }

  public static EnableSmartFenceOnDeviceUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<SendCellularCommandUseCase> sendCellularCommandUseCaseProvider) {
    return new EnableSmartFenceOnDeviceUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        apiManagerProvider,
        sendCellularCommandUseCaseProvider);
  }

  /**
   * Used when the dependencies are already at hand; the constructor arguments follow the same
   * order as in get().
   */
  public static EnableSmartFenceOnDeviceUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      ApiManager apiManager,
      SendCellularCommandUseCase sendCellularCommandUseCase) {
    return new EnableSmartFenceOnDeviceUseCase(
        subscriberScheduler,
        observerScheduler,
        apiManager,
        sendCellularCommandUseCase);
  }
}
