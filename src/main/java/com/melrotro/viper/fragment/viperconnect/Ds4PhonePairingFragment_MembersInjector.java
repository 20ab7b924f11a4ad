/*
 * Dagger members injector for Ds4PhonePairingFragment. A caller builds it through create with two
 * providers. injectMembers then takes one value from each provider and writes it straight into the
 * fragment's installation and ds4PhonePairingPresenter fields. The static inject methods do the
 * same field assignments without an injector instance, so those fields must be visible within this
 * package.
 */
package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.fragment.viperconnect.presenter.Ds4PhonePairingPresenter;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Ds4PhonePairingFragment_MembersInjector implements MembersInjector<Ds4PhonePairingFragment> {
  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<Ds4PhonePairingPresenter> ds4PhonePairingPresenterProvider;

  public Ds4PhonePairingFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<Ds4PhonePairingPresenter> ds4PhonePairingPresenterProvider) {
    this.installationProvider = installationProvider;
    this.ds4PhonePairingPresenterProvider = ds4PhonePairingPresenterProvider;
  }

  public static MembersInjector<Ds4PhonePairingFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<Ds4PhonePairingPresenter> ds4PhonePairingPresenterProvider) {
    return new Ds4PhonePairingFragment_MembersInjector(installationProvider, ds4PhonePairingPresenterProvider);
  }

  @Override
  public void injectMembers(Ds4PhonePairingFragment instance) {
    // The installation model is assigned before the presenter. Each injectMembers call invokes get
    // once on each provider, so whether the fragment gets a shared or a fresh object depends on
    // how the provider is bound.
    injectInstallation(instance, installationProvider.get());
    injectDs4PhonePairingPresenter(instance, ds4PhonePairingPresenterProvider.get());
  }

  public static void injectInstallation(Ds4PhonePairingFragment instance,
      ViperConnectInstallationModel installation) {
    instance.installation = installation;
  }

  public static void injectDs4PhonePairingPresenter(Ds4PhonePairingFragment instance,
      Ds4PhonePairingPresenter ds4PhonePairingPresenter) {
    instance.ds4PhonePairingPresenter = ds4PhonePairingPresenter;
  }
}
