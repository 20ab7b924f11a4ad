/*
 * Dagger member injector that gives a MaximumNumberDevicesReachedFragment its
 * ViperConnectInstallationModel. The provider passed to the constructor or to create is asked for
 * a value on each injectMembers call. The static injectInstallation does the field write, so it
 * can also be used by itself.
 */
package com.melrotro.viper.fragment.whitelist;

import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaximumNumberDevicesReachedFragment_MembersInjector implements MembersInjector<MaximumNumberDevicesReachedFragment> {
  private final Provider<ViperConnectInstallationModel> installationProvider;

  public MaximumNumberDevicesReachedFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider) {
    this.installationProvider = installationProvider;
  }

  public static MembersInjector<MaximumNumberDevicesReachedFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider) {
    return new MaximumNumberDevicesReachedFragment_MembersInjector(installationProvider);
  }

  @Override
  public void injectMembers(MaximumNumberDevicesReachedFragment instance) {
    // The provider is queried once per injection. Whether fragments share one model depends on how
    // that provider is bound.
    injectInstallation(instance, installationProvider.get());
  }

  public static void injectInstallation(MaximumNumberDevicesReachedFragment instance,
      ViperConnectInstallationModel installation) {
    instance.installation = installation;
  }
}
