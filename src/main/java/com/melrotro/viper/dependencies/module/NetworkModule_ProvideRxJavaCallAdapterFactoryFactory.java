/*
 * Dagger factory for the RxJava call adapter binding. create() and the constructor only store the
 * module, and the work happens on get(), which creates a new adapter factory each time.
 */
package com.melrotro.viper.dependencies.module;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRxJavaCallAdapterFactoryFactory implements Factory<RxJavaCallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideRxJavaCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {
    return provideRxJavaCallAdapterFactory(module);
  }

  public static NetworkModule_ProvideRxJavaCallAdapterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRxJavaCallAdapterFactoryFactory(module);
  }

  /**
   * Static so generated component code can call the module without a factory instance; a null from
   * the module becomes a NullPointerException carrying the given message.
   */
  public static RxJavaCallAdapterFactory provideRxJavaCallAdapterFactory(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideRxJavaCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
