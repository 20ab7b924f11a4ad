/*
 * Provides a Retrofit Converter that reads an error ResponseBody into an ErrorsModel. Each get()
 * resolves the Retrofit provider and passes that instance to
 * NetworkModule.provideColtErrorConverter.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.json.response.dccs.ErrorsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The full generic type Converter<ResponseBody, ErrorsModel> is the binding key, so consumers such
 * as the LoginManager factory must request exactly this type.
 */
public final class NetworkModule_ProvideColtErrorConverterFactory implements Factory<Converter<ResponseBody, ErrorsModel>> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideColtErrorConverterFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Converter<ResponseBody, ErrorsModel> get() {
    return provideColtErrorConverter(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideColtErrorConverterFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideColtErrorConverterFactory(module, retrofitProvider);
  }

  public static Converter<ResponseBody, ErrorsModel> provideColtErrorConverter(NetworkModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException with this message if the module returns no converter.
    return Preconditions.checkNotNull(instance.provideColtErrorConverter(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
