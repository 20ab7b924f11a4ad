/*
 * Dagger members injector that fills a Ds4SearchFragment's installation and injectedPresenter
 * fields from two providers. create wraps the providers, and injectMembers asks each for a value
 * and hands it to the matching static setter, which assigns the field directly.
 */
package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.fragment.viperconnect.presenter.Ds4SearchPresenter;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Ds4SearchFragment_MembersInjector implements MembersInjector<Ds4SearchFragment> {
  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<Ds4SearchPresenter> injectedPresenterProvider;

  public Ds4SearchFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<Ds4SearchPresenter> injectedPresenterProvider) {
    this.installationProvider = installationProvider;
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<Ds4SearchFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<Ds4SearchPresenter> injectedPresenterProvider) {
    return new Ds4SearchFragment_MembersInjector(installationProvider, injectedPresenterProvider);
  }

  @Override
  public void injectMembers(Ds4SearchFragment instance) {
    // Fields are filled in this order, and nothing here catches a failure, so a provider that
    // throws from get leaves the later field unset.
    injectInstallation(instance, installationProvider.get());
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInstallation(Ds4SearchFragment instance,
      ViperConnectInstallationModel installation) {
    instance.installation = installation;
  }

  /**
   * Public and static, so a caller can set the presenter field alone, with no injector or
   * providers involved.
   */
  public static void injectInjectedPresenter(Ds4SearchFragment instance,
      Ds4SearchPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
