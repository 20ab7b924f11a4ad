/*
 * Builds the BluetoothManager from a Context, SharedPreferences and an NgmmManager. get() resolves
 * the three providers in that order, hands the values to ManagerModule.provideBluetoothManager and
 * rejects a null result. The factory stores only the module and the providers, so dependencies are
 * built lazily on each get() and not when create() runs.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.NgmmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideBluetoothManagerFactory
    implements Factory<BluetoothManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provider for the SharedPreferences that the manager receives; whichever SharedPreferences the
   * graph binds is used.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Provider of the NgmmManager; it is queried on each get(), after the Context and preferences.
   */
  private final Provider<NgmmManager> ngmmManagerProvider;

  public ManagerModule_ProvideBluetoothManagerFactory(
      ManagerModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<NgmmManager> ngmmManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.ngmmManagerProvider = ngmmManagerProvider;
  }

  @Override
  public BluetoothManager get() {
    // Resolves all three providers on every call; this factory does not reuse a previous
    // BluetoothManager.
    return provideBluetoothManager(
        module, contextProvider.get(), preferencesProvider.get(), ngmmManagerProvider.get());
  }

  public static ManagerModule_ProvideBluetoothManagerFactory create(
      ManagerModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<NgmmManager> ngmmManagerProvider) {
    return new ManagerModule_ProvideBluetoothManagerFactory(
        module, contextProvider, preferencesProvider, ngmmManagerProvider);
  }

  /**
   * Static form usable without a factory instance. Arguments pass straight to the module method in
   * the same order; a null BluetoothManager makes checkNotNull throw a NullPointerException
   * carrying the message below.
   */
  public static BluetoothManager provideBluetoothManager(
      ManagerModule instance,
      Context context,
      SharedPreferences preferences,
      NgmmManager ngmmManager) {
    return Preconditions.checkNotNull(
        instance.provideBluetoothManager(context, preferences, ngmmManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
