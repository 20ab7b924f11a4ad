/*
 * Supplies the installation model to a Ds4PairingInstructionsViperConnectFragment for Dagger. It
 * stores a single provider, and each injectMembers call gets one model from it and assigns it
 * through injectInstallation.
 */
package com.melrotro.viper.fragment.ds4pairinginstructions;

import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Ds4PairingInstructionsViperConnectFragment_MembersInjector implements MembersInjector<Ds4PairingInstructionsViperConnectFragment> {
  private final Provider<ViperConnectInstallationModel> installationProvider;

  public Ds4PairingInstructionsViperConnectFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider) {
    this.installationProvider = installationProvider;
  }

  public static MembersInjector<Ds4PairingInstructionsViperConnectFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider) {
    return new Ds4PairingInstructionsViperConnectFragment_MembersInjector(installationProvider);
  }

  @Override
  public void injectMembers(Ds4PairingInstructionsViperConnectFragment instance) {
    // A value is taken from the provider on every call, so whether fragments share one model
    // depends on how the provider is bound.
    injectInstallation(instance, installationProvider.get());
  }

  /**
   * Public and static so the installation field can be set directly, without an injector instance.
   */
  public static void injectInstallation(Ds4PairingInstructionsViperConnectFragment instance,
      ViperConnectInstallationModel installation) {
    instance.installation = installation;
  }
}
