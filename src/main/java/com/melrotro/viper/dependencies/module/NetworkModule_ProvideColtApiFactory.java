/*
 * Provides the ColtApi interface. On each get() it resolves a Retrofit from its provider and
 * passes it to NetworkModule.provideColtApi, rejecting a null return.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.rest.ColtApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideColtApiFactory implements Factory<ColtApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideColtApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ColtApi get() {
    // The Retrofit provider is consulted per call, not at construction, so the factory holds no
    // Retrofit of its own.
    return provideColtApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideColtApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideColtApiFactory(module, retrofitProvider);
  }

  public static ColtApi provideColtApi(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message on a null ColtApi.
    return Preconditions.checkNotNull(instance.provideColtApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
