/*
 * Fills the six injected manager fields of a ViperActivity from Dagger providers. The factory and
 * the constructor only store the providers. Each call to injectMembers asks every provider for an
 * instance and assigns it directly to the matching package-visible field, so these static helpers
 * must sit in the activity's package. Whether two injections share one manager depends on how each
 * provider is bound, since a get may return a shared or a fresh instance.
 */
package com.melrotro.viper.activity.viper;

import com.melrotro.viper.manager.AdvertisementManager;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViperActivity_MembersInjector implements MembersInjector<ViperActivity> {
  /**
   * Providers are held unresolved, so no manager is created until injectMembers runs.
   */
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<RssiManager> rssiManagerProvider;

  private final Provider<AdvertisementManager> advertisementManagerProvider;

  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ViperActivity_MembersInjector(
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

  /**
   * Static factory used in place of the constructor. It does no checks on the providers and
   * returns a new injector on each call.
   */
  public static MembersInjector<ViperActivity> create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ViperActivity_MembersInjector(
        vehicleManagerProvider,
        rssiManagerProvider,
        advertisementManagerProvider,
        globalBluetoothManagerProvider,
        bluetoothManagerProvider,
        sessionManagerProvider);
  }

  /**
   * Fields are set in declaration order; a provider that throws stops injection and leaves the
   * later fields unset. This must run before the activity's onCreate, which reads vehicleManager
   * and sessionManager at once.
   */
  @Override
  public void injectMembers(ViperActivity instance) {
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectRssiManager(instance, rssiManagerProvider.get());
    injectAdvertisementManager(instance, advertisementManagerProvider.get());
    injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Each static inject method writes one field with no null check, so a caller can also set a
   * single field directly, for instance with a test double.
   */
  public static void injectVehicleManager(
      ViperActivity instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectRssiManager(
      ViperActivity instance, RssiManager rssiManager) {
    instance.rssiManager = rssiManager;
  }

  public static void injectAdvertisementManager(
      ViperActivity instance, AdvertisementManager advertisementManager) {
    instance.advertisementManager = advertisementManager;
  }

  public static void injectGlobalBluetoothManager(
      ViperActivity instance, GlobalBluetoothManager globalBluetoothManager) {
    instance.globalBluetoothManager = globalBluetoothManager;
  }

  public static void injectBluetoothManager(
      ViperActivity instance, BluetoothManager bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }

  public static void injectSessionManager(
      ViperActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
