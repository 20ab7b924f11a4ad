/*
 * Fills the dependency fields of an AddBluetoothVehicleActivity from seven Dagger providers. The
 * providers are only captured at construction or through create. Each injectMembers call asks
 * every provider for a value and writes it directly into the matching activity field through the
 * static inject methods. Those static methods can also be called on their own to set a single
 * field. Whether a provider hands back a shared or a fresh instance depends on its binding, not on
 * this class.
 */
package com.melrotro.viper.bluetooth;

import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBluetoothVehicleActivity_MembersInjector implements MembersInjector<AddBluetoothVehicleActivity> {
  /**
   * get() is called on this provider during every injection, not when the provider is stored.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it still holds a Provider;
   * get() yields the ColorProvider that is injected.
   */
  private final Provider<ColorProvider> colorProvider;

  /**
   * Only stores the providers. No value is resolved until injectMembers runs, so a binding that is
   * missing or failing only shows up at injection time.
   */
  public AddBluetoothVehicleActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<ColorProvider> colorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.dashboardPreferenceRepositoryProvider = dashboardPreferenceRepositoryProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.colorProvider = colorProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AddBluetoothVehicleActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<ColorProvider> colorProvider) {
    return new AddBluetoothVehicleActivity_MembersInjector(
      sessionManagerProvider,
      dashboardPreferenceRepositoryProvider,
      ngmmCommandManagerProvider,
      vehicleManagerProvider,
      globalBluetoothManagerProvider,
      bluetoothManagerProvider,
      colorProvider);
  }

  /**
   * Fields are assigned in a fixed order, from the session manager first to the color provider
   * last. If a provider throws, every field after it stays unset.
   */
  @Override
  public void injectMembers(AddBluetoothVehicleActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
    injectNgmmCommandManager(instance, ngmmCommandManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
    injectColorProvider(instance, colorProvider.get());
  }

  /**
   * These are plain field writes, so the activity fields must be non-private and reachable from
   * this package. The value is written as given, with no null check.
   */
  public static void injectSessionManager(
      AddBluetoothVehicleActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectDashboardPreferenceRepository(
      AddBluetoothVehicleActivity instance,
      DashboardPreferenceRepository dashboardPreferenceRepository) {
    instance.dashboardPreferenceRepository = dashboardPreferenceRepository;
  }

  public static void injectNgmmCommandManager(
      AddBluetoothVehicleActivity instance, NgmmCommandManager ngmmCommandManager) {
    instance.ngmmCommandManager = ngmmCommandManager;
  }

  public static void injectVehicleManager(
      AddBluetoothVehicleActivity instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectGlobalBluetoothManager(
      AddBluetoothVehicleActivity instance, GlobalBluetoothManager globalBluetoothManager) {
    instance.globalBluetoothManager = globalBluetoothManager;
  }

  public static void injectBluetoothManager(
      AddBluetoothVehicleActivity instance, BluetoothManager bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }

  public static void injectColorProvider(
      AddBluetoothVehicleActivity instance, ColorProvider colorProvider) {
    // The activity field has the same name as this injector's provider field but holds the
    // provided ColorProvider, not the provider.
    instance.colorProvider = colorProvider;
  }
}
