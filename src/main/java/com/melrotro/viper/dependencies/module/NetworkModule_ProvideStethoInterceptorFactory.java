/*
 * Exposes NetworkModule.provideStethoInterceptor as a Dagger Factory, calling the module on each
 * get() and throwing NullPointerException with a fixed message if it returns null.
 */
package com.melrotro.viper.dependencies.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideStethoInterceptorFactory implements Factory<StethoInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideStethoInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {
    return provideStethoInterceptor(module);
  }

  public static NetworkModule_ProvideStethoInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideStethoInterceptorFactory(module);
  }

  /**
   * Needs no other binding, so it can be resolved before any client that takes the interceptor.
   */
  public static StethoInterceptor provideStethoInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideStethoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
