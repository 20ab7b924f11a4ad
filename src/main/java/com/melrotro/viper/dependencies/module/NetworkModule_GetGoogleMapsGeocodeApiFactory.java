/*
 * Exposes NetworkModule.getGoogleMapsGeocodeApi as a Factory. get() resolves the Retrofit provider
 * and passes that Retrofit to the module, which returns the GoogleMapsGeocodeApi.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.rest.GoogleMapsGeocodeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_GetGoogleMapsGeocodeApiFactory implements Factory<GoogleMapsGeocodeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetGoogleMapsGeocodeApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleMapsGeocodeApi get() {
    // Retrofit is resolved on each call, so the module sees whatever that provider returns at the
    // time of the request.
    return getGoogleMapsGeocodeApi(module, retrofitProvider.get());
  }

  public static NetworkModule_GetGoogleMapsGeocodeApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetGoogleMapsGeocodeApiFactory(module, retrofitProvider);
  }

  public static GoogleMapsGeocodeApi getGoogleMapsGeocodeApi(NetworkModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.getGoogleMapsGeocodeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
