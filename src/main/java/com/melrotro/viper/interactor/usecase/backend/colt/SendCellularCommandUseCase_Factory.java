/*
 * Dagger factory that builds the command-sending use case from providers of the two schedulers and
 * the API manager. Each get call resolves all three providers and constructs a new use case.
 */
package com.melrotro.viper.interactor.usecase.backend.colt;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendCellularCommandUseCase_Factory implements Factory<SendCellularCommandUseCase> {
  /**
   * Kept as providers, so nothing is resolved until get is called.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public SendCellularCommandUseCase_Factory(Provider<SubscriberScheduler> subscriberSchedulerProvider, Provider<ObserverScheduler> observerSchedulerProvider, Provider<ApiManager> apiManagerProvider) {  
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SendCellularCommandUseCase get() {  
    // Arguments are passed in constructor order: subscriber scheduler, observer scheduler, API
    // manager.
    return new SendCellularCommandUseCase(subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), apiManagerProvider.get());
  }

  public static SendCellularCommandUseCase_Factory create(Provider<SubscriberScheduler> subscriberSchedulerProvider, Provider<ObserverScheduler> observerSchedulerProvider, Provider<ApiManager> apiManagerProvider) {  
    // Static entry point that simply wraps the three providers in a new factory.
    return new SendCellularCommandUseCase_Factory(subscriberSchedulerProvider, observerSchedulerProvider, apiManagerProvider);
  }

  /**
   * Builds directly from values already resolved, bypassing the providers.
   */
  public static SendCellularCommandUseCase newInstance(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager) {
    return new SendCellularCommandUseCase(subscriberScheduler, observerScheduler, apiManager);
  }
}
