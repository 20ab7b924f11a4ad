/*
 * Exposes ManagerModule.provideMapManager as a Factory; it takes no dependencies, so get() just
 * calls the module and rejects a null result.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.manager.MapManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvideMapManagerFactory implements Factory<MapManager> {
  private final ManagerModule module;

  public ManagerModule_ProvideMapManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public MapManager get() {
    return provideMapManager(module);
  }

  public static ManagerModule_ProvideMapManagerFactory create(ManagerModule module) {
    return new ManagerModule_ProvideMapManagerFactory(module);
  }

  public static MapManager provideMapManager(ManagerModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideMapManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
