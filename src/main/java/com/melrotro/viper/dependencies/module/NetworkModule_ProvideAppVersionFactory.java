/*
 * Supplies a String from NetworkModule.provideAppVersion; it has no dependencies, so get() just
 * calls the module.
 */
package com.melrotro.viper.dependencies.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAppVersionFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideAppVersionFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAppVersion(module);
  }

  public static NetworkModule_ProvideAppVersionFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAppVersionFactory(module);
  }

  public static String provideAppVersion(NetworkModule instance) {
    // A null app version is not allowed: checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideAppVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
