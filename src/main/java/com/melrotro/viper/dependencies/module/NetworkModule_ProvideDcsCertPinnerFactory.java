/*
 * Yields a CertificatePinner for Dagger by passing a host string from its provider to
 * NetworkModule.provideDcsCertPinner and checking that the result is not null.
 */
package com.melrotro.viper.dependencies.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

public final class NetworkModule_ProvideDcsCertPinnerFactory implements Factory<CertificatePinner> {
  private final NetworkModule module;

  /**
   * A plain String binding. The type does not set it apart from other String bindings, such as the
   * version string, so the wiring decides which one arrives.
   */
  private final Provider<String> hostProvider;

  public NetworkModule_ProvideDcsCertPinnerFactory(NetworkModule module,
      Provider<String> hostProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
  }

  @Override
  public CertificatePinner get() {
    return provideDcsCertPinner(module, hostProvider.get());
  }

  public static NetworkModule_ProvideDcsCertPinnerFactory create(NetworkModule module,
      Provider<String> hostProvider) {
    return new NetworkModule_ProvideDcsCertPinnerFactory(module, hostProvider);
  }

  /**
   * The host is passed on as given; only a null pinner from the module is rejected.
   */
  public static CertificatePinner provideDcsCertPinner(NetworkModule instance, String host) {
    return Preconditions.checkNotNull(instance.provideDcsCertPinner(host), "Cannot return null from a non-@Nullable @Provides method");
  }
}
