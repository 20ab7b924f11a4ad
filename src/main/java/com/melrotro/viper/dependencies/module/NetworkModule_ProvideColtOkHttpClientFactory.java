/*
 * Supplies an OkHttpClient to Dagger by handing a base client, a CertificatePinner and a
 * SessionManager to NetworkModule.provideColtOkHttpClient. The constructor or create stores the
 * module and three providers. Each get() pulls one value from each provider and passes them
 * through the static helper, which rejects a null result. Nothing is cached here, so every get()
 * calls the module method again.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.manager.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideColtOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CertificatePinner> pinnerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvideColtOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<CertificatePinner> pinnerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.pinnerProvider = pinnerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the base client is resolved before the pinner and
    // the session manager. A provider that throws stops the call before the module runs.
    return provideColtOkHttpClient(module, okHttpClientProvider.get(), pinnerProvider.get(), sessionManagerProvider.get());
  }

  public static NetworkModule_ProvideColtOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<CertificatePinner> pinnerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvideColtOkHttpClientFactory(module, okHttpClientProvider, pinnerProvider, sessionManagerProvider);
  }

  /**
   * Static, so a caller can use the module method with values it already holds. Only the result is
   * checked: a null from the module raises NullPointerException with the message below, while null
   * arguments are passed on as given.
   */
  public static OkHttpClient provideColtOkHttpClient(NetworkModule instance, OkHttpClient okHttpClient,
      CertificatePinner pinner, SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.provideColtOkHttpClient(okHttpClient, pinner, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
