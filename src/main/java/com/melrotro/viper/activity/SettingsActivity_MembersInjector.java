/*
 * Fills a SettingsActivity's dependencies in two stages. First come the six fields it inherits
 * from ViperActivity, set through that class's static setters. Then come the sessionManager and
 * vehicleManager fields set through this class's own setters. As a result, the session and vehicle
 * providers are each asked for a value twice per injectMembers call. Callers build one instance
 * through create or the constructor and call injectMembers once per activity.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.activity.viper.ViperActivity_MembersInjector;
import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * These are kept as providers so that every injectMembers call draws new values; the same
   * provider feeds both the base-class setter and this class's setter.
   */
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<RssiManager> rssiManagerProvider;

  private final Provider<AdvertisementManager> advertisementManagerProvider;

  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SettingsActivity_MembersInjector(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.rssiManagerProvider = rssiManagerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SettingsActivity_MembersInjector(vehicleManagerProvider, rssiManagerProvider, advertisementManagerProvider, globalBluetoothManagerProvider, bluetoothManagerProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Base-class fields go first, so the ViperActivity state is in place before this class's
    // setters run. A provider that throws leaves every later field unset.
    ViperActivity_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
    ViperActivity_MembersInjector.injectRssiManager(instance, rssiManagerProvider.get());
    ViperActivity_MembersInjector.injectAdvertisementManager(instance, advertisementManagerProvider.get());
    ViperActivity_MembersInjector.injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    ViperActivity_MembersInjector.injectBluetoothManager(instance, bluetoothManagerProvider.get());
    ViperActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // These separate get calls mean the values match those given to the base-class setters only if
    // the provider returns the same object each time, as a scoped binding would. With an unscoped
    // binding they are distinct instances.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
  }

  public static void injectSessionManager(SettingsActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectVehicleManager(SettingsActivity instance,
      VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }
}
