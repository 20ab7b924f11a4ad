/*
 * Builds LogoutUseCase instances for Dagger from five providers: the subscriber and observer
 * schedulers, then the session, vehicle and Bluetooth managers. get() resolves each provider in
 * that order and passes the values to the LogoutUseCase constructor, so each call creates a new
 * use case. create and newInstance are static entry points, one taking providers and one taking
 * values that are already resolved.
 */
package com.melrotro.viper.interactor.usecase.user;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  /**
   * Feeds the first constructor argument, the scheduler handed on to the use case base class.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * Supplies the SessionManager, the third constructor argument.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the VehicleManager, the fourth constructor argument.
   */
  private final Provider<VehicleManager> vehicleManagerProvider;

  /**
   * Supplies the BluetoothManager, the last constructor argument.
   */
  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public LogoutUseCase_Factory(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Calls every provider once per invocation, so no use case or dependency is reused unless a
    // provider itself returns the same object. The argument order must match the LogoutUseCase
    // constructor exactly, because two of the parameters share nothing but position.
    return new LogoutUseCase(
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        sessionManagerProvider.get(),
        vehicleManagerProvider.get(),
        bluetoothManagerProvider.get());
  }

  /**
   * Static form of the constructor, taking the providers in the same order as get() passes their
   * values.
   */
  public static LogoutUseCase_Factory create(
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new LogoutUseCase_Factory(
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        sessionManagerProvider,
        vehicleManagerProvider,
        bluetoothManagerProvider);
  }

  /** Proxies {@link LogoutUseCase#LogoutUseCase} */
  public static LogoutUseCase newInstance(
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      SessionManager sessionManager,
      VehicleManager vehicleManager,
      BluetoothManager bluetoothManager) {
    // Direct construction from resolved values, skipping all five providers.
    return new LogoutUseCase(
        subscriberScheduler,
        observerScheduler,
        sessionManager,
        vehicleManager,
        bluetoothManager);
  }
}
