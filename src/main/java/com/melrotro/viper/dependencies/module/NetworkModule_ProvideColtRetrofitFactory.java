/*
 * Builds a Retrofit for Dagger from an OkHttpClient, a MoshiConverterFactory and an
 * RxJavaCallAdapterFactory by delegating to NetworkModule.provideColtRetrofit. The providers are
 * stored once at construction and read on every get(). Which client this Retrofit uses therefore
 * depends on the provider the component wires in, not on this class. A null from the module method
 * fails fast with NullPointerException instead of reaching callers.
 */
package com.melrotro.viper.dependencies.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideColtRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * The type is only OkHttpClient, and several OkHttpClient bindings exist in this module. This
   * class does not choose among them; whatever client arrives here is passed straight through.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  public NetworkModule_ProvideColtRetrofitFactory(NetworkModule module,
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
    // One get() triggers one get() on each of the three providers, in argument order, followed by
    // one module call.
    return provideColtRetrofit(module, okHttpClientProvider.get(), moshiConverterFactoryProvider.get(), rxJavaCallAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideColtRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider) {
    return new NetworkModule_ProvideColtRetrofitFactory(module, okHttpClientProvider, moshiConverterFactoryProvider, rxJavaCallAdapterFactoryProvider);
  }

  /**
   * Usable without a provider graph by passing ready objects. The check on the returned Retrofit
   * is the only validation; the arguments themselves are not checked.
   */
  public static Retrofit provideColtRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      MoshiConverterFactory moshiConverterFactory, RxJavaCallAdapterFactory rxJavaCallAdapterFactory) {
    return Preconditions.checkNotNull(instance.provideColtRetrofit(okHttpClient, moshiConverterFactory, rxJavaCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
