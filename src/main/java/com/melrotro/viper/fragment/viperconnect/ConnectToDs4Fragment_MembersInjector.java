package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.fragment.viperconnect.presenter.ConnectToDs4Presenter;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ConnectToDs4Fragment}.
 *
 */
public final class ConnectToDs4Fragment_MembersInjector
  implements MembersInjector<ConnectToDs4Fragment> {

  /**
   * installation comes first, as in the other installation fragment injectors.
   */
  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<ConnectToDs4Presenter> connectToDs4PresenterProvider;

  /**
   * Holds the providers without calling them; values are fetched only in injectMembers.
   */
  public ConnectToDs4Fragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ConnectToDs4Presenter> connectToDs4PresenterProvider) {
    this.installationProvider = installationProvider;
    this.connectToDs4PresenterProvider = connectToDs4PresenterProvider;
  }

  @Override
  public void injectMembers(ConnectToDs4Fragment instance) {
    // installation is set before the presenter. Each call fetches new values, so repeated
    // injection replaces both.
    injectInstallation(instance, installationProvider.get());
    injectConnectToDs4Presenter(instance, connectToDs4PresenterProvider.get());
  }

  public static MembersInjector<ConnectToDs4Fragment> create(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ConnectToDs4Presenter> connectToDs4PresenterProvider) {
    // Works like the constructor; neither provider is called here.
    return new ConnectToDs4Fragment_MembersInjector(
        installationProvider, connectToDs4PresenterProvider);
  }

  /**
   * Injects the {@code installation} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see ConnectToDs4Fragment#installation
   */
  public static void injectInstallation(
      ConnectToDs4Fragment instance, ViperConnectInstallationModel installation) {
    // Direct field write; the field must stay visible within this package.
    instance.installation = installation;
  }

  /**
   * Injects the {@code connectToDs4Presenter} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see ConnectToDs4Fragment#connectToDs4Presenter
   */
  public static void injectConnectToDs4Presenter(
      ConnectToDs4Fragment instance, ConnectToDs4Presenter connectToDs4Presenter) {
    // Replaces the presenter unchecked, even with null.
    instance.connectToDs4Presenter = connectToDs4Presenter;
  }
}
