/*
 * Fills a PairingSearchFragment's presenter field from one provider, using Dagger's
 * MembersInjector contract; each injectMembers call takes a new get() and assigns it.
 */
package com.melrotro.viper.fragment;

import com.melrotro.viper.fragment.presenters.PairingSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingSearchFragment_MembersInjector
    implements MembersInjector<PairingSearchFragment> {
  private final Provider<PairingSearchPresenter> presenterProvider;

  public PairingSearchFragment_MembersInjector(
      Provider<PairingSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PairingSearchFragment> create(
      Provider<PairingSearchPresenter> presenterProvider) {
    return new PairingSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PairingSearchFragment instance) {
    // The static setter at 532 assigns without checking, so a null presenter is stored as null.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PairingSearchFragment instance, PairingSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
