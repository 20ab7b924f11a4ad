/*
 * Produces Ds4SearchPresenter objects that depend only on an NgmmManager, read from the provider
 * again on each get call or passed straight to newInstance.
 */
package com.melrotro.viper.fragment.viperconnect.presenter;

import com.melrotro.viper.manager.NgmmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Ds4SearchPresenter_Factory implements Factory<Ds4SearchPresenter> {
  private final Provider<NgmmManager> ngmmManagerProvider;

  public Ds4SearchPresenter_Factory(Provider<NgmmManager> ngmmManagerProvider) {
    this.ngmmManagerProvider = ngmmManagerProvider;
  }

  @Override
  public Ds4SearchPresenter get() {
    return new Ds4SearchPresenter(ngmmManagerProvider.get());
  }

  /**
   * create only stores the provider; no manager is requested until get runs.
   */
  public static Ds4SearchPresenter_Factory create(Provider<NgmmManager> ngmmManagerProvider) {
    return new Ds4SearchPresenter_Factory(ngmmManagerProvider);
  }

  public static Ds4SearchPresenter newInstance(NgmmManager ngmmManager) {
    return new Ds4SearchPresenter(ngmmManager);
  }
}
