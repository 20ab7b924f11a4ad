package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link DeviceAvailableFragment}.
 *
 */
public final class DeviceAvailableFragment_MembersInjector
  implements MembersInjector<DeviceAvailableFragment> {

  private final Provider<ViperConnectInstallationModel> installationProvider;

  /**
   * Stores the single provider; nothing is fetched until injectMembers runs.
   */
  public DeviceAvailableFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider) {
    this.installationProvider = installationProvider;
  }

  @Override
  public void injectMembers(DeviceAvailableFragment instance) {
    // Asks the provider again on every call, so repeated injection replaces installation.
    injectInstallation(instance, installationProvider.get());
  }

  public static MembersInjector<DeviceAvailableFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider) {
    // Equivalent to the constructor; the provider is not called here.
    return new DeviceAvailableFragment_MembersInjector(installationProvider);
  }

  /**
   * Injects the {@code installation} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see DeviceAvailableFragment#installation
   */
  public static void injectInstallation(
      DeviceAvailableFragment instance, ViperConnectInstallationModel installation) {
    // Direct field write; the field must remain visible within this package.
    instance.installation = installation;
  }
}
