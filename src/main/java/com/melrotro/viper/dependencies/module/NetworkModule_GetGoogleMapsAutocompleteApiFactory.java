/*
 * Adapts NetworkModule.getGoogleMapsAutocompleteApi into a Factory. Each get() fetches a Retrofit
 * instance from its provider and lets the module build the GoogleMapsAutocompleteApi from it,
 * rejecting null.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.rest.GoogleMapsAutocompleteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_GetGoogleMapsAutocompleteApiFactory implements Factory<GoogleMapsAutocompleteApi> {
  private final NetworkModule module;

  /**
   * Retrofit instance from which the module builds the API interface; it is asked for a value on
   * every get(), not once.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetGoogleMapsAutocompleteApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleMapsAutocompleteApi get() {
    return getGoogleMapsAutocompleteApi(module, retrofitProvider.get());
  }

  public static NetworkModule_GetGoogleMapsAutocompleteApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetGoogleMapsAutocompleteApiFactory(module, retrofitProvider);
  }

  public static GoogleMapsAutocompleteApi getGoogleMapsAutocompleteApi(NetworkModule instance,
      Retrofit retrofit) {
    // A null API object triggers NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getGoogleMapsAutocompleteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
