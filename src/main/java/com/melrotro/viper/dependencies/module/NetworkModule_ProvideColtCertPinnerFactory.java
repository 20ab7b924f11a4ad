/*
 * Supplies an OkHttp CertificatePinner built by NetworkModule.provideColtCertPinner from a host
 * String. Each get() reads the host from its provider first, then lets the module build the
 * pinner.
 */
package com.melrotro.viper.dependencies.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

public final class NetworkModule_ProvideColtCertPinnerFactory implements Factory<CertificatePinner> {
  private final NetworkModule module;

  /**
   * Host name String given to the module; it is read again on every get().
   */
  private final Provider<String> hostProvider;

  public NetworkModule_ProvideColtCertPinnerFactory(NetworkModule module,
      Provider<String> hostProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
  }

  @Override
  public CertificatePinner get() {
    return provideColtCertPinner(module, hostProvider.get());
  }

  public static NetworkModule_ProvideColtCertPinnerFactory create(NetworkModule module,
      Provider<String> hostProvider) {
    return new NetworkModule_ProvideColtCertPinnerFactory(module, hostProvider);
  }

  public static CertificatePinner provideColtCertPinner(NetworkModule instance, String host) {
    // A null pinner becomes NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideColtCertPinner(host), "Cannot return null from a non-@Nullable @Provides method");
  }
}
