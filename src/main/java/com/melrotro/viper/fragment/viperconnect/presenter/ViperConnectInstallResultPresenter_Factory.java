/*
 * Builds ViperConnectInstallResultPresenter objects from a VehicleManager, the ApiManager and the
 * installation model. They come either from providers each time get is called or from values
 * passed to newInstance. The factory holds only providers and keeps no presenter, so each get
 * yields a separate presenter even when the providers return shared managers.
 */
package com.melrotro.viper.fragment.viperconnect.presenter;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViperConnectInstallResultPresenter_Factory implements Factory<ViperConnectInstallResultPresenter> {
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<ViperConnectInstallationModel> installationProvider;

  public ViperConnectInstallResultPresenter_Factory(
      Provider<VehicleManager> vehicleManagerProvider, Provider<ApiManager> apiManagerProvider,
      Provider<ViperConnectInstallationModel> installationProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public ViperConnectInstallResultPresenter get() {
    // Dependencies are resolved at this call, not when the factory is made, so a provider whose
    // target is not ready yet can still be passed to create.
    return new ViperConnectInstallResultPresenter(vehicleManagerProvider.get(), apiManagerProvider.get(), installationProvider.get());
  }

  public static ViperConnectInstallResultPresenter_Factory create(
      Provider<VehicleManager> vehicleManagerProvider, Provider<ApiManager> apiManagerProvider,
      Provider<ViperConnectInstallationModel> installationProvider) {
    return new ViperConnectInstallResultPresenter_Factory(vehicleManagerProvider, apiManagerProvider, installationProvider);
  }

  public static ViperConnectInstallResultPresenter newInstance(VehicleManager vehicleManager,
      ApiManager apiManager, ViperConnectInstallationModel installation) {
    return new ViperConnectInstallResultPresenter(vehicleManager, apiManager, installation);
  }
}
