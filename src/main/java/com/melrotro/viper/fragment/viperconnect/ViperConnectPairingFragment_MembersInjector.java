/*
 * Sets the installation model and pairing presenter on a pairing fragment that already exists,
 * taking one value from each provider per injectMembers call. Each static inject method writes a
 * single field, so a caller that already holds a value can set that field without a provider. This
 * means the fragment's fields must be reachable from this package.
 */
package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.fragment.viperconnect.presenter.ViperConnectPairingPresenter;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViperConnectPairingFragment_MembersInjector
    implements MembersInjector<ViperConnectPairingFragment> {
  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<ViperConnectPairingPresenter> viperConnectPairingPresenterProvider;

  public ViperConnectPairingFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ViperConnectPairingPresenter> viperConnectPairingPresenterProvider) {
    this.installationProvider = installationProvider;
    this.viperConnectPairingPresenterProvider = viperConnectPairingPresenterProvider;
  }

  public static MembersInjector<ViperConnectPairingFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ViperConnectPairingPresenter> viperConnectPairingPresenterProvider) {
    return new ViperConnectPairingFragment_MembersInjector(installationProvider, viperConnectPairingPresenterProvider);
  }

  @Override
  public void injectMembers(ViperConnectPairingFragment instance) {
    // The model is fetched and set before the presenter; if a provider throws, the fields after it
    // stay unset.
    injectInstallation(instance, installationProvider.get());
    injectViperConnectPairingPresenter(instance, viperConnectPairingPresenterProvider.get());
  }

  public static void injectInstallation(ViperConnectPairingFragment instance,
      ViperConnectInstallationModel installation) {
    instance.installation = installation;
  }

  public static void injectViperConnectPairingPresenter(ViperConnectPairingFragment instance,
      ViperConnectPairingPresenter viperConnectPairingPresenter) {
    instance.viperConnectPairingPresenter = viperConnectPairingPresenter;
  }
}
