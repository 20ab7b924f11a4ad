/*
 * Turns a Retrofit into a DcsApi for Dagger through NetworkModule.provideDcsApi. It reads the
 * Retrofit from its provider on each get() and rejects a null result.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.rest.DcsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDcsApiFactory implements Factory<DcsApi> {
  private final NetworkModule module;

  /**
   * Typed only as Retrofit, so the component's wiring decides which Retrofit instance arrives, not
   * this field.
   */
  private final Provider<Retrofit> dcsRetrofitProvider;

  public NetworkModule_ProvideDcsApiFactory(NetworkModule module,
      Provider<Retrofit> dcsRetrofitProvider) {
    this.module = module;
    this.dcsRetrofitProvider = dcsRetrofitProvider;
  }

  @Override
  public DcsApi get() {
    return provideDcsApi(module, dcsRetrofitProvider.get());
  }

  public static NetworkModule_ProvideDcsApiFactory create(NetworkModule module,
      Provider<Retrofit> dcsRetrofitProvider) {
    return new NetworkModule_ProvideDcsApiFactory(module, dcsRetrofitProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null. The Retrofit
   * argument itself is passed on unchecked.
   */
  public static DcsApi provideDcsApi(NetworkModule instance, Retrofit dcsRetrofit) {
    return Preconditions.checkNotNull(instance.provideDcsApi(dcsRetrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
