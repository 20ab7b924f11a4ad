/*
 * Exposes ManagerModule.provideRssiManager as a Factory with no dependencies of its own; get()
 * calls the module directly.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.manager.RssiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvideRssiManagerFactory implements Factory<RssiManager> {
  private final ManagerModule module;

  public ManagerModule_ProvideRssiManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public RssiManager get() {
    return provideRssiManager(module);
  }

  public static ManagerModule_ProvideRssiManagerFactory create(ManagerModule module) {
    return new ManagerModule_ProvideRssiManagerFactory(module);
  }

  public static RssiManager provideRssiManager(ManagerModule instance) {
    // checkNotNull turns a null return from the module into a NullPointerException with this
    // message rather than letting null be injected.
    return Preconditions.checkNotNull(instance.provideRssiManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
