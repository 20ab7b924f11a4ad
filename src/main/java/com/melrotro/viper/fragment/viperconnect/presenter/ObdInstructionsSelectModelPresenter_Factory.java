/*
 * Builds ObdInstructionsSelectModelPresenter objects whose only dependency is the
 * ViperConnectInstallationModel, taken from the provider on each get call or passed directly to
 * newInstance.
 */
package com.melrotro.viper.fragment.viperconnect.presenter;

import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObdInstructionsSelectModelPresenter_Factory implements Factory<ObdInstructionsSelectModelPresenter> {
  private final Provider<ViperConnectInstallationModel> installationProvider;

  public ObdInstructionsSelectModelPresenter_Factory(
      Provider<ViperConnectInstallationModel> installationProvider) {
    this.installationProvider = installationProvider;
  }

  @Override
  public ObdInstructionsSelectModelPresenter get() {
    // If the provider returns the same installation model to other presenters, this presenter
    // shares its state with them. That sharing is set by the provider's binding, not here.
    return new ObdInstructionsSelectModelPresenter(installationProvider.get());
  }

  public static ObdInstructionsSelectModelPresenter_Factory create(
      Provider<ViperConnectInstallationModel> installationProvider) {
    return new ObdInstructionsSelectModelPresenter_Factory(installationProvider);
  }

  public static ObdInstructionsSelectModelPresenter newInstance(
      ViperConnectInstallationModel installation) {
    return new ObdInstructionsSelectModelPresenter(installation);
  }
}
