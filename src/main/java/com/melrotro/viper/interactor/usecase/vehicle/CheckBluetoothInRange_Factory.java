/*
 * Builds CheckBluetoothInRange instances for Dagger from five providers: an Android Context, the
 * subscriber and observer schedulers, an NgmmCommandManager and a BluetoothStatusHelper. get()
 * resolves them in that order and passes them to the CheckBluetoothInRange constructor, so each
 * call creates a new instance. The static create and newInstance methods offer the same
 * construction from providers or from resolved values.
 */
package com.melrotro.viper.interactor.usecase.vehicle;

import android.content.Context;

import com.melrotro.viper.bluetooth.helper.BluetoothStatusHelper;
import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.manager.NgmmCommandManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBluetoothInRange_Factory implements Factory<CheckBluetoothInRange> {
  /**
   * Supplies the Context, which is the first constructor argument, ahead of the schedulers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * Supplies the NgmmCommandManager, the fourth argument.
   */
  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  /**
   * Supplies the BluetoothStatusHelper, the last constructor argument, passed as btHelper.
   */
  private final Provider<BluetoothStatusHelper> btHelperProvider;

  public CheckBluetoothInRange_Factory(
      Provider<Context> contextProvider,
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<BluetoothStatusHelper> btHelperProvider) {
    this.contextProvider = contextProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.btHelperProvider = btHelperProvider;
  }

  @Override
  public CheckBluetoothInRange get() {
    // Each provider is called once per invocation. Argument order follows the
    // CheckBluetoothInRange constructor, so reordering the parameters there requires the same
    // change here.
    return new CheckBluetoothInRange(
        contextProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        ngmmCommandManagerProvider.get(),
        btHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking providers in the same order.
   */
  public static CheckBluetoothInRange_Factory create(
      Provider<Context> contextProvider,
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<BluetoothStatusHelper> btHelperProvider) {
    return new CheckBluetoothInRange_Factory(
        contextProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        ngmmCommandManagerProvider,
        btHelperProvider);
  }

  /** Proxies {@link CheckBluetoothInRange#CheckBluetoothInRange} */
  public static CheckBluetoothInRange newInstance(
      Context context,
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      NgmmCommandManager ngmmCommandManager,
      BluetoothStatusHelper btHelper) {
    // Constructs directly from resolved values, without touching any provider.
    return new CheckBluetoothInRange(
        context, subscriberScheduler, observerScheduler, ngmmCommandManager, btHelper);
  }
}
