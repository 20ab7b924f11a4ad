/*
 * Supplies SendAlertCommand objects through Dagger's Factory interface from providers for the
 * subscriber scheduler, the observer scheduler and ApiManager. The constructor or create() only
 * stores the three providers. get() resolves them and builds a new command object on each call.
 * newInstance() builds one from values that are already resolved.
 */
package com.melrotro.viper.interactor.usecase.backend.colt.alerts;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAlertCommand_Factory implements Factory<SendAlertCommand> {
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public SendAlertCommand_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SendAlertCommand get() {
    // Builds a new SendAlertCommand each time. It has no command or vehicle yet, so prepare() must
    // still be called on it.
    return new SendAlertCommand(
        subscriberSchedulerProvider.get(), 
        observerSchedulerProvider.get(), 
        apiManagerProvider.get());
  }

  public static SendAlertCommand_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<ApiManager> apiManagerProvider) {
    return new SendAlertCommand_Factory(subscriberSchedulerProvider, observerSchedulerProvider, apiManagerProvider);
  }

  /**
   * Arguments must follow the constructor order: the subscriber scheduler, the observer scheduler,
   * then ApiManager.
   */
  public static SendAlertCommand newInstance(SubscriberScheduler subscriberScheduler, ObserverScheduler observerScheduler, ApiManager apiManager) {
    return new SendAlertCommand(subscriberScheduler, observerScheduler, apiManager);
  }
}
