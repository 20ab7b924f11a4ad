/*
 * Dagger members injector for ViperConnectInstallResultFragment. create keeps two providers. Each
 * injectMembers call asks them for the installation model and the
 * ViperConnectInstallResultPresenter and stores them, in that order, in the fragment's
 * installation and viperConnectInstallResultPresenter fields. It does this through public static
 * setters that other code can also call directly.
 */
package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.fragment.viperconnect.presenter.ViperConnectInstallResultPresenter;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViperConnectInstallResultFragment_MembersInjector implements MembersInjector<ViperConnectInstallResultFragment> {
  private final Provider<ViperConnectInstallationModel> installationProvider;

  /**
   * Queried on every injectMembers call; whether injecting twice yields the same presenter depends
   * on how the provider is bound.
   */
  private final Provider<ViperConnectInstallResultPresenter> viperConnectInstallResultPresenterProvider;

  public ViperConnectInstallResultFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ViperConnectInstallResultPresenter> viperConnectInstallResultPresenterProvider) {
    this.installationProvider = installationProvider;
    this.viperConnectInstallResultPresenterProvider = viperConnectInstallResultPresenterProvider;
  }

  public static MembersInjector<ViperConnectInstallResultFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ViperConnectInstallResultPresenter> viperConnectInstallResultPresenterProvider) {
    return new ViperConnectInstallResultFragment_MembersInjector(installationProvider, viperConnectInstallResultPresenterProvider);
  }

  @Override
  public void injectMembers(ViperConnectInstallResultFragment instance) {
    // The assignment overwrites whatever the field held, so injecting an instance again replaces
    // both values.
    injectInstallation(instance, installationProvider.get());
    injectViperConnectInstallResultPresenter(instance, viperConnectInstallResultPresenterProvider.get());
  }

  public static void injectInstallation(ViperConnectInstallResultFragment instance,
      ViperConnectInstallationModel installation) {
    instance.installation = installation;
  }

  /**
   * Performs a plain field write with no null check, so passing null clears the presenter.
   */
  public static void injectViperConnectInstallResultPresenter(
      ViperConnectInstallResultFragment instance,
      ViperConnectInstallResultPresenter viperConnectInstallResultPresenter) {
    instance.viperConnectInstallResultPresenter = viperConnectInstallResultPresenter;
  }
}
