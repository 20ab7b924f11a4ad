/*
 * Builds PairingSearchPresenter instances for Dagger. The factory holds one provider per
 * constructor argument. On each get() it pulls an NgmmManager and an NgmmCommandManager from those
 * providers and passes both to the constructor. create wraps a pair of providers into a factory,
 * while newInstance calls the constructor directly with values that are already resolved.
 */
package com.melrotro.viper.fragment.presenters;

import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link PairingSearchPresenter}.
 *
 */
public final class PairingSearchPresenter_Factory
  implements Factory<PairingSearchPresenter> {

  private final Provider<NgmmManager> ngmmManagerProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  public PairingSearchPresenter_Factory(
      Provider<NgmmManager> ngmmManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    this.ngmmManagerProvider = ngmmManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
  }

  @Override
  public PairingSearchPresenter get() {
    // A new presenter is built on every call; whether the two managers are shared between
    // presenters depends on how their providers are scoped.
    return
        new PairingSearchPresenter(
            ngmmManagerProvider.get(), ngmmCommandManagerProvider.get());
  }

  public static PairingSearchPresenter_Factory create(
      Provider<NgmmManager> ngmmManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    return new PairingSearchPresenter_Factory(
        ngmmManagerProvider, ngmmCommandManagerProvider);
  }

  /**
   * Proxies {@link PairingSearchPresenter#PairingSearchPresenter(NgmmManager, NgmmCommandManager)}.
   */
  public static PairingSearchPresenter newInstance(
      NgmmManager ngmmManager, NgmmCommandManager ngmmCommandManager) {
    return new PairingSearchPresenter(ngmmManager, ngmmCommandManager);
  }
}
