/*
 * Provides a Retrofit for Dagger by combining an OkHttpClient, a MoshiConverterFactory and an
 * RxJavaCallAdapterFactory in NetworkModule.provideGeneralPurposeRetrofit. Construction only
 * stores the module and three providers. The work happens in get(), which resolves the three
 * providers and hands their values through the static helper. The helper rejects a null Retrofit
 * with NullPointerException but passes its arguments on unchecked.
 */
package com.melrotro.viper.dependencies.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideGeneralPurposeRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The same provider type feeds the other Retrofit factories. Whether they share one converter
   * factory or get separate ones depends on how this provider is scoped.
   */
  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  public NetworkModule_ProvideGeneralPurposeRetrofitFactory(NetworkModule module,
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
    // Each call repeats the module call, so two get() calls give two Retrofit objects unless the
    // module returns a shared one.
    return provideGeneralPurposeRetrofit(module, okHttpClientProvider.get(), moshiConverterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideGeneralPurposeRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    return new NetworkModule_ProvideGeneralPurposeRetrofitFactory(module, okHttpClientProvider, moshiConverterFactoryProvider, rxJavaCallAdapterFactoryProvider);
  }

  /**
   * Static form for callers that already hold the three inputs. It applies the same result check
   * as get().
   */
  public static Retrofit provideGeneralPurposeRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    return Preconditions.checkNotNull(instance.provideGeneralPurposeRetrofit(okHttpClient, moshiConverterFactory, rxJavaCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
