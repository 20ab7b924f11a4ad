/*
 * Dagger Factory for DisableSmartFenceOnDeviceUseCase, whose constructor takes a
 * SendCellularCommandUseCase in addition to the two schedulers and ApiManager. get() resolves all
 * four providers and builds a new instance. create only stores providers, and newInstance takes
 * resolved dependencies.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.interactor.usecase.backend.colt.SendCellularCommandUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableSmartFenceOnDeviceUseCase_Factory implements Factory<DisableSmartFenceOnDeviceUseCase> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  /**
   * Supplies the cellular command use case that the built object prepares and calls for the
   * disable step. Whether separate results of get() share one such instance depends on this
   * provider.
   */
  private final Provider<SendCellularCommandUseCase> sendCellularCommandUseCaseProvider;

  public DisableSmartFenceOnDeviceUseCase_Factory(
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
  public DisableSmartFenceOnDeviceUseCase get() {
    // Resolves every provider on each call, in the same order as the constructor's parameters, and
    // returns a new use case. Each result gets its own smart fence fields, while the inherited
    // state is set by the parent's constructor and prepare.
    return new DisableSmartFenceOnDeviceUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        apiManagerProvider.get(),
        sendCellularCommandUseCaseProvider.get());
  }

  public static DisableSmartFenceOnDeviceUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<SendCellularCommandUseCase> sendCellularCommandUseCaseProvider) {
    // Does not resolve anything. It only captures the four providers so that get() can call them
    // later, one call per dependency on each get().
    return new DisableSmartFenceOnDeviceUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        apiManagerProvider,
        sendCellularCommandUseCaseProvider);
  }

  public static DisableSmartFenceOnDeviceUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      ApiManager apiManager,
      SendCellularCommandUseCase sendCellularCommandUseCase) {
    // Bypasses the providers entirely. The caller supplies concrete schedulers, ApiManager and
    // cellular use case, and these are handed to the constructor in the same order as its
    // parameters.
    return new DisableSmartFenceOnDeviceUseCase(
        subscriberScheduler,
        observerScheduler,
        apiManager,
        sendCellularCommandUseCase);
  }
}
