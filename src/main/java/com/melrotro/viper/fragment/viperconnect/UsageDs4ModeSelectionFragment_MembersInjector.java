/*
 * Dagger members injector that gives UsageDs4ModeSelectionFragment its installation model:
 * injectMembers reads the single provider and assigns the result to the fragment's installation
 * field.
 */
package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageDs4ModeSelectionFragment_MembersInjector implements MembersInjector<UsageDs4ModeSelectionFragment> {
  private final Provider<ViperConnectInstallationModel> installationProvider;

  public UsageDs4ModeSelectionFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider) {
    this.installationProvider = installationProvider;
  }

  public static MembersInjector<UsageDs4ModeSelectionFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider) {
    return new UsageDs4ModeSelectionFragment_MembersInjector(installationProvider);
  }

  @Override
  public void injectMembers(UsageDs4ModeSelectionFragment instance) {
    // No presenter is injected for this fragment; the installation model is its only dependency
    // here.
    injectInstallation(instance, installationProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible within this package.
   */
  public static void injectInstallation(UsageDs4ModeSelectionFragment instance,
      ViperConnectInstallationModel installation) {
    instance.installation = installation;
  }
}
