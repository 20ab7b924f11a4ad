/*
 * Supplies a Converter from ResponseBody to DcsResponse for Dagger by asking
 * NetworkModule.provideDcsErrorConverter for one built from the Retrofit its provider yields. Each
 * get() reads the Retrofit afresh and runs the module method again. A null converter is turned
 * into a NullPointerException.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.json.response.DcsResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideDcsErrorConverterFactory implements Factory<Converter<ResponseBody, DcsResponse>> {
  private final NetworkModule module;

  /**
   * Read again on every get(). If this provider returns a new Retrofit each time, each converter
   * comes from a different Retrofit instance.
   */
  private final Provider<Retrofit> dcsRetrofitProvider;

  public NetworkModule_ProvideDcsErrorConverterFactory(NetworkModule module,
      Provider<Retrofit> dcsRetrofitProvider) {
    this.module = module;
    this.dcsRetrofitProvider = dcsRetrofitProvider;
  }

  @Override
  public Converter<ResponseBody, DcsResponse> get() {
    return provideDcsErrorConverter(module, dcsRetrofitProvider.get());
  }

  public static NetworkModule_ProvideDcsErrorConverterFactory create(NetworkModule module,
      Provider<Retrofit> dcsRetrofitProvider) {
    return new NetworkModule_ProvideDcsErrorConverterFactory(module, dcsRetrofitProvider);
  }

  /**
   * Static entry point for callers that already hold a Retrofit. It checks only the returned
   * converter.
   */
  public static Converter<ResponseBody, DcsResponse> provideDcsErrorConverter(NetworkModule instance,
      Retrofit dcsRetrofit) {
    return Preconditions.checkNotNull(instance.provideDcsErrorConverter(dcsRetrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
