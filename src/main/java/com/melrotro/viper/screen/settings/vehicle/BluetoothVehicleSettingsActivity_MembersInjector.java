/*
 * Fills the eight injected fields of a BluetoothVehicleSettingsActivity from Dagger providers. The
 * constructor, or create, stores one Provider per dependency without calling any of them.
 * injectMembers then calls get() on each provider and hands the result to a matching static inject
 * method, which assigns the activity field directly. The static methods can also be called alone
 * to set a single field, and none of them checks for null, so whatever a provider returns is
 * written as is.
 */
package com.melrotro.viper.screen.settings.vehicle;

import com.melrotro.viper.ColorProvider;
import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LoginManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothVehicleSettingsActivity_MembersInjector implements MembersInjector<BluetoothVehicleSettingsActivity> {
  /**
   * Every provider is final and kept for the injector's lifetime, so each injectMembers call asks
   * its provider again; whether that gives a new or a shared object depends on how the provider is
   * scoped elsewhere.
   */
  private final Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider;

  private final Provider<BluetoothCommandExecutor> bluetoothCommandExecutorProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<BluetoothVehicleSettingsPresenter> presenterProvider;

  private final Provider<ColorProvider> colorProvider;

  /**
   * Only stores the providers, so no dependency is built until injectMembers runs.
   */
  public BluetoothVehicleSettingsActivity_MembersInjector(Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider, Provider<BluetoothCommandExecutor> bluetoothCommandExecutorProvider, Provider<NgmmCommandManager> ngmmCommandManagerProvider, Provider<VehicleManager> vehicleManagerProvider, Provider<GlobalBluetoothManager> globalBluetoothManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<BluetoothVehicleSettingsPresenter> presenterProvider, Provider<ColorProvider> colorProvider) {
    this.globalSettingsChangedPreferenceRepositoryProvider = globalSettingsChangedPreferenceRepositoryProvider;
    this.bluetoothCommandExecutorProvider = bluetoothCommandExecutorProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.presenterProvider = presenterProvider;
    this.colorProvider = colorProvider;
  }

  /**
   * Static counterpart of the constructor: the eight providers are taken in the same order and
   * passed through unchanged, so each call gives a separate injector.
   */
  public static MembersInjector<BluetoothVehicleSettingsActivity> create(Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider, Provider<BluetoothCommandExecutor> bluetoothCommandExecutorProvider, Provider<NgmmCommandManager> ngmmCommandManagerProvider, Provider<VehicleManager> vehicleManagerProvider, Provider<GlobalBluetoothManager> globalBluetoothManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<BluetoothVehicleSettingsPresenter> presenterProvider, Provider<ColorProvider> colorProvider) {
    return new BluetoothVehicleSettingsActivity_MembersInjector(globalSettingsChangedPreferenceRepositoryProvider, bluetoothCommandExecutorProvider, ngmmCommandManagerProvider, vehicleManagerProvider, globalBluetoothManagerProvider, loginManagerProvider, presenterProvider, colorProvider);
  }

  @Override
  public void injectMembers(BluetoothVehicleSettingsActivity instance) {
    // Fields are set in declaration order, with each get() made just before its assignment, so a
    // provider that throws leaves the earlier fields set and the later ones untouched.
    injectGlobalSettingsChangedPreferenceRepository(instance, globalSettingsChangedPreferenceRepositoryProvider.get());
    injectBluetoothCommandExecutor(instance, bluetoothCommandExecutorProvider.get());
    injectNgmmCommandManager(instance, ngmmCommandManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    // The presenter is only stored here; nothing in the injector attaches the activity to it as
    // its view.
    injectPresenter(instance, presenterProvider.get());
    injectColorProvider(instance, colorProvider.get());
  }

  /**
   * Each static setter writes a package-visible field of the activity directly, which is why the
   * injector sits in the same package; any logic in the activity around these fields is bypassed.
   */
  public static void injectGlobalSettingsChangedPreferenceRepository(
      BluetoothVehicleSettingsActivity instance,
      GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository) {
    instance.globalSettingsChangedPreferenceRepository = globalSettingsChangedPreferenceRepository;
  }

  public static void injectBluetoothCommandExecutor(
      BluetoothVehicleSettingsActivity instance,
      BluetoothCommandExecutor bluetoothCommandExecutor) {
    instance.bluetoothCommandExecutor = bluetoothCommandExecutor;
  }

  public static void injectNgmmCommandManager(BluetoothVehicleSettingsActivity instance,
      NgmmCommandManager ngmmCommandManager) {
    instance.ngmmCommandManager = ngmmCommandManager;
  }

  public static void injectVehicleManager(BluetoothVehicleSettingsActivity instance,
      VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectGlobalBluetoothManager(BluetoothVehicleSettingsActivity instance,
      GlobalBluetoothManager globalBluetoothManager) {
    instance.globalBluetoothManager = globalBluetoothManager;
  }

  public static void injectLoginManager(BluetoothVehicleSettingsActivity instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectPresenter(BluetoothVehicleSettingsActivity instance,
      BluetoothVehicleSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectColorProvider(BluetoothVehicleSettingsActivity instance,
      ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }
}
