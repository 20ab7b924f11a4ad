/*
 * Builds an OkHttpClient for Dagger from an HttpLoggingInterceptor and a StethoInterceptor by
 * calling NetworkModule.provideOkHttp. get() pulls the logging interceptor first and the Stetho
 * one second, then calls the module. A null client is turned into NullPointerException.
 */
package com.melrotro.viper.dependencies.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  public NetworkModule_ProvideOkHttpFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both interceptors are resolved anew on each call and passed to a fresh module call; nothing
    // here keeps the previous client.
    return provideOkHttp(module, httpLoggingInterceptorProvider.get(), stethoInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpFactory(module, httpLoggingInterceptorProvider, stethoInterceptorProvider);
  }

  /**
   * The order of the interceptors inside the client is set by the module method, not by the order
   * in which they are fetched here.
   */
  public static OkHttpClient provideOkHttp(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, StethoInterceptor stethoInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttp(httpLoggingInterceptor, stethoInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
