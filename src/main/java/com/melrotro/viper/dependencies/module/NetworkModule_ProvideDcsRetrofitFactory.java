/*
 * Creates a Retrofit for Dagger from an OkHttpClient, a MoshiConverterFactory and an
 * RxJavaCallAdapterFactory by calling NetworkModule.provideDcsRetrofit. Its shape matches the
 * other Retrofit factories and only the module method differs. The client passed in and that
 * method therefore decide how this Retrofit behaves. Each get() fetches all three inputs and calls
 * the module once, with no caching, and a null result raises NullPointerException.
 */
package com.melrotro.viper.dependencies.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideDcsRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Typed only as OkHttpClient, so which of the several client bindings lands here depends on the
   * component, not on this class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  public NetworkModule_ProvideDcsRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // All providers are resolved before the module call, so a failure while building the client
    // surfaces here rather than inside the module method.
    return provideDcsRetrofit(module, okHttpClientProvider.get(), moshiConverterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideDcsRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    return new NetworkModule_ProvideDcsRetrofitFactory(module, okHttpClientProvider, moshiConverterFactoryProvider, rxJavaCallAdapterFactoryProvider);
  }

  /**
   * Can be called directly with prebuilt arguments. None of them is null-checked; only the result
   * is.
   */
  public static Retrofit provideDcsRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      MoshiConverterFactory moshiConverterFactory, RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    return Preconditions.checkNotNull(instance.provideDcsRetrofit(okHttpClient, moshiConverterFactory, rxJavaCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
