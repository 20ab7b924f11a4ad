/*
 * Assembles a VehicleManager from five dependencies: Context, SharedPreferences, ApiManager,
 * GlobalBluetoothManager and BluetoothManager. Only providers are stored, so the factory can be
 * built before any of those objects exist. On get(), each provider is resolved in argument order
 * and the results go to ManagerModule.provideVehicleManager. The returned manager is null-checked
 * before it is handed out.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideVehicleManagerFactory implements Factory<VehicleManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ApiManager> apiManagerProvider;

  /**
   * GlobalBluetoothManager and BluetoothManager arrive through separate providers, so the module
   * receives both as distinct arguments.
   */
  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public ManagerModule_ProvideVehicleManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public VehicleManager get() {
    // Each get() makes five provider calls in argument order, from Context to BluetoothManager,
    // and caches neither their results nor the VehicleManager it returns.
    return provideVehicleManager(module, contextProvider.get(), preferencesProvider.get(), apiManagerProvider.get(), globalBluetoothManagerProvider.get(), bluetoothManagerProvider.get());
  }

  public static ManagerModule_ProvideVehicleManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    // create simply forwards to the constructor; either way the providers stay unresolved until
    // get().
    return new ManagerModule_ProvideVehicleManagerFactory(module, contextProvider, preferencesProvider, apiManagerProvider, globalBluetoothManagerProvider, bluetoothManagerProvider);
  }

  public static VehicleManager provideVehicleManager(ManagerModule instance, Context context,
      SharedPreferences preferences, ApiManager apiManager,
      GlobalBluetoothManager globalBluetoothManager, BluetoothManager bluetoothManager) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideVehicleManager(context, preferences, apiManager, globalBluetoothManager, bluetoothManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
