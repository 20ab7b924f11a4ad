/*
 * Supplies a host String from NetworkModule.provideColtHost; with no dependencies, get() simply
 * calls the module each time.
 */
package com.melrotro.viper.dependencies.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideColtHostFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideColtHostFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideColtHost(module);
  }

  public static NetworkModule_ProvideColtHostFactory create(NetworkModule module) {
    return new NetworkModule_ProvideColtHostFactory(module);
  }

  public static String provideColtHost(NetworkModule instance) {
    // A null host is refused: checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideColtHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
