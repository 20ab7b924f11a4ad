/*
 * Exposes NetworkModule.provideDcsHost as a Dagger Factory of String, calling the module on every
 * get() and throwing NullPointerException if it returns null.
 */
package com.melrotro.viper.dependencies.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDcsHostFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideDcsHostFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDcsHost(module);
  }

  public static NetworkModule_ProvideDcsHostFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDcsHostFactory(module);
  }

  /**
   * Needs no other binding, so it has no providers and no ordering constraint beyond having the
   * module.
   */
  public static String provideDcsHost(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideDcsHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
