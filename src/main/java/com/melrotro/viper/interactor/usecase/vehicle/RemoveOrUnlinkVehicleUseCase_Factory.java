/*
 * Builds RemoveOrUnlinkVehicleUseCase instances for Dagger from nine providers, one per
 * constructor parameter. get() resolves every provider in the constructor's order (Context, the
 * two schedulers, VehicleManager, SessionManager, GlobalBluetoothManager, the settings repository,
 * NgmmCommandManager and BluetoothManager) and returns a new use case each time. The static create
 * and newInstance methods build the same thing from providers or from resolved values.
 */
package com.melrotro.viper.interactor.usecase.vehicle;

import android.content.Context;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;
import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveOrUnlinkVehicleUseCase_Factory implements Factory<RemoveOrUnlinkVehicleUseCase> {
  /**
   * Supplies the Context, the first constructor argument, which the use case uses for Bluetooth
   * removal and the DCS server request.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the subscriber scheduler handed to the CompletableUseCase base class.
   */
  private final Provider<SubscriberScheduler> subscriberSchedulerProvider;

  private final Provider<ObserverScheduler> observerSchedulerProvider;

  /**
   * Supplies the VehicleManager used for unlinking, resetting and selecting vehicles.
   */
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the GlobalBluetoothManager, which the use case calls at the end of both removal
   * branches.
   */
  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  /**
   * Supplies the settings repository, passed as the constructor's repository parameter.
   */
  private final Provider<GlobalSettingsChangedPreferenceRepository> repositoryProvider;

  /**
   * Supplies the NgmmCommandManager used for the trusted-devices deletion.
   */
  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  /**
   * Despite its name, this provider feeds the constructor's last parameter, bluetoothManager, so
   * the two names differ but refer to the same dependency.
   */
  private final Provider<BluetoothManager> linkedBluetoothDevicesManagerProvider;

  public RemoveOrUnlinkVehicleUseCase_Factory(
      Provider<Context> contextProvider,
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<GlobalSettingsChangedPreferenceRepository> repositoryProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<BluetoothManager> linkedBluetoothDevicesManagerProvider) {
    this.contextProvider = contextProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.linkedBluetoothDevicesManagerProvider = linkedBluetoothDevicesManagerProvider;
  }

  @Override
  public RemoveOrUnlinkVehicleUseCase get() {
    // Queries all nine providers on every call, with no caching. Two calls produce two use cases,
    // and each must be prepared with its own vehicle. The order must match the constructor,
    // because a swap between parameters of the same type would not be caught.
    return new RemoveOrUnlinkVehicleUseCase(
        contextProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        vehicleManagerProvider.get(),
        sessionManagerProvider.get(),
        globalBluetoothManagerProvider.get(),
        repositoryProvider.get(),
        ngmmCommandManagerProvider.get(),
        linkedBluetoothDevicesManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the nine providers in the same order.
   */
  public static RemoveOrUnlinkVehicleUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<SubscriberScheduler> subscriberSchedulerProvider,
      Provider<ObserverScheduler> observerSchedulerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<GlobalSettingsChangedPreferenceRepository> repositoryProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<BluetoothManager> linkedBluetoothDevicesManagerProvider) {
    return new RemoveOrUnlinkVehicleUseCase_Factory(
        contextProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        vehicleManagerProvider,
        sessionManagerProvider,
        globalBluetoothManagerProvider,
        repositoryProvider,
        ngmmCommandManagerProvider,
        linkedBluetoothDevicesManagerProvider);
  }

  /** Proxies {@link RemoveOrUnlinkVehicleUseCase#RemoveOrUnlinkVehicleUseCase} */
  public static RemoveOrUnlinkVehicleUseCase newInstance(
      Context context,
      SubscriberScheduler subscriberScheduler,
      ObserverScheduler observerScheduler,
      VehicleManager vehicleManager,
      SessionManager sessionManager,
      GlobalBluetoothManager globalBluetoothManager,
      GlobalSettingsChangedPreferenceRepository repository,
      NgmmCommandManager ngmmCommandManager,
      BluetoothManager bluetoothManager) {
    // Constructs directly from resolved values in constructor order, bypassing the providers.
    return new RemoveOrUnlinkVehicleUseCase(
        context,
        subscriberScheduler,
        observerScheduler,
        vehicleManager,
        sessionManager,
        globalBluetoothManager,
        repository,
        ngmmCommandManager,
        bluetoothManager);
  }
}
