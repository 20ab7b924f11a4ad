/*
 * Assembles an OkHttpClient for Dagger from five inputs: a Context, a base OkHttpClient, a
 * CertificatePinner, a version string and a SessionManager. All five are handed to
 * NetworkModule.provideDcsOkHttpClient. The constructor and create keep the module and one
 * provider per input. get() resolves each provider in parameter order and forwards the values
 * through the static helper, which checks only that the module's result is not null.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;

import com.melrotro.viper.manager.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideDcsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CertificatePinner> pinnerProvider;

  /**
   * Typed only as String, so only the component's wiring keeps this from receiving another String
   * binding, such as the host.
   */
  private final Provider<String> versionProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvideDcsOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CertificatePinner> pinnerProvider, Provider<String> versionProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.pinnerProvider = pinnerProvider;
    this.versionProvider = versionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Five provider values are fetched per call, Context first and SessionManager last. A provider
    // that throws stops the chain before the module method runs.
    return provideDcsOkHttpClient(module, contextProvider.get(), okHttpClientProvider.get(), pinnerProvider.get(), versionProvider.get(), sessionManagerProvider.get());
  }

  public static NetworkModule_ProvideDcsOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CertificatePinner> pinnerProvider, Provider<String> versionProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvideDcsOkHttpClientFactory(module, contextProvider, okHttpClientProvider, pinnerProvider, versionProvider, sessionManagerProvider);
  }

  /**
   * Arguments reach the module unchecked. A null client returned by the module raises
   * NullPointerException with the message below.
   */
  public static OkHttpClient provideDcsOkHttpClient(NetworkModule instance, Context context,
      OkHttpClient okHttpClient, CertificatePinner pinner, String version,
      SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.provideDcsOkHttpClient(context, okHttpClient, pinner, version, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
