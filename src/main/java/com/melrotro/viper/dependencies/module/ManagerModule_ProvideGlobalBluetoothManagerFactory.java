/*
 * Supplies a GlobalBluetoothManager to the injection graph. On each get() call it pulls a Context
 * from its provider and hands it to ManagerModule.provideGlobalBluetoothManager, then rejects a
 * null result.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;

import com.melrotro.viper.manager.GlobalBluetoothManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideGlobalBluetoothManagerFactory implements Factory<GlobalBluetoothManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideGlobalBluetoothManagerFactory(ManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalBluetoothManager get() {
    // The Context is fetched here rather than in the constructor, so its provider is resolved only
    // when a manager is actually requested.
    return provideGlobalBluetoothManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvideGlobalBluetoothManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideGlobalBluetoothManagerFactory(module, contextProvider);
  }

  public static GlobalBluetoothManager provideGlobalBluetoothManager(ManagerModule instance,
      Context context) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGlobalBluetoothManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
