/*
 * Produces a DownloadApi for Dagger by passing the Retrofit from its provider to
 * NetworkModule.provideDownloadApi on each get(). It throws NullPointerException if the module
 * returns null.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.DownloadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDownloadApiFactory implements Factory<DownloadApi> {
  private final NetworkModule module;

  /**
   * A plain Retrofit type, so the binding the component attaches here fixes which Retrofit the
   * download API is built on.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDownloadApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadApi get() {
    return provideDownloadApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDownloadApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDownloadApiFactory(module, retrofitProvider);
  }

  /**
   * Only the returned API is checked; a null Retrofit goes through to the module as given.
   */
  public static DownloadApi provideDownloadApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideDownloadApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
