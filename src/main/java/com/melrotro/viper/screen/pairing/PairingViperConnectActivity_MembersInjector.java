/*
 * Dagger members injector that fills the activity's presenter field from a provider. injectMembers
 * asks the provider for a presenter on each call and passes it to the static setter. That setter
 * can also be called directly to assign a presenter without a provider. The field is only set once
 * injection has run, so it must run before the activity uses the presenter.
 */
package com.melrotro.viper.screen.pairing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingViperConnectActivity_MembersInjector implements MembersInjector<PairingViperConnectActivity> {
  private final Provider<PairingViperConnectPresenter> pairingViperConnectPresenterProvider;

  public PairingViperConnectActivity_MembersInjector(Provider<PairingViperConnectPresenter> pairingViperConnectPresenterProvider) {
    this.pairingViperConnectPresenterProvider = pairingViperConnectPresenterProvider;
  }

  public static MembersInjector<PairingViperConnectActivity> create(Provider<PairingViperConnectPresenter> pairingViperConnectPresenterProvider) {
    return new PairingViperConnectActivity_MembersInjector(pairingViperConnectPresenterProvider);
  }

  @Override
  public void injectMembers(PairingViperConnectActivity instance) {
    // Whether this returns a new presenter or a shared one depends on how the provider is scoped.
    injectPairingViperConnectPresenter(instance, pairingViperConnectPresenterProvider.get());
  }

  public static void injectPairingViperConnectPresenter(
      PairingViperConnectActivity instance, PairingViperConnectPresenter pairingViperConnectPresenter) {
    instance.pairingViperConnectPresenter = pairingViperConnectPresenter;
  }
}
