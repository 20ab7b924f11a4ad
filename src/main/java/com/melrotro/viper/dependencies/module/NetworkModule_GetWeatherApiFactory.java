/*
 * Binds WeatherApi through NetworkModule.getWeatherApi. Every get() takes a Retrofit from its
 * provider, hands it to the module and checks the result for null.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.rest.WeatherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_GetWeatherApiFactory implements Factory<WeatherApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetWeatherApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeatherApi get() {
    return getWeatherApi(module, retrofitProvider.get());
  }

  public static NetworkModule_GetWeatherApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetWeatherApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry point that works without a factory instance when a Retrofit is already at hand;
   * it still throws NullPointerException with the standard message on a null result.
   */
  public static WeatherApi getWeatherApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.getWeatherApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
