/*
 * Builds ConnectToDs4Presenter instances for dependency injection from four providers: vehicle
 * manager, NgmmManager, NgmmCommandManager and installation model. get asks every provider for a
 * value each time it is called, so whether presenters share those objects depends on how the
 * providers are scoped, not on this class. create wraps providers into a factory, while
 * newInstance skips providers for callers that already hold the dependencies.
 */
package com.melrotro.viper.fragment.viperconnect.presenter;

import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectToDs4Presenter_Factory implements Factory<ConnectToDs4Presenter> {
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<NgmmManager> ngmmManagerProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<ViperConnectInstallationModel> installationProvider;

  public ConnectToDs4Presenter_Factory(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmManager> ngmmManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<ViperConnectInstallationModel> installationProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.ngmmManagerProvider = ngmmManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public ConnectToDs4Presenter get() {
    // Java evaluates arguments left to right, so the providers are called in constructor-parameter
    // order, and one that throws leaves the later ones uncalled.
    return new ConnectToDs4Presenter(vehicleManagerProvider.get(), ngmmManagerProvider.get(), ngmmCommandManagerProvider.get(), installationProvider.get());
  }

  public static ConnectToDs4Presenter_Factory create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmManager> ngmmManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<ViperConnectInstallationModel> installationProvider) {
    return new ConnectToDs4Presenter_Factory(vehicleManagerProvider, ngmmManagerProvider, ngmmCommandManagerProvider, installationProvider);
  }

  public static ConnectToDs4Presenter newInstance(VehicleManager vehicleManager,
      NgmmManager ngmmManager, NgmmCommandManager ngmmCommandManager,
      ViperConnectInstallationModel installation) {
    return new ConnectToDs4Presenter(vehicleManager, ngmmManager, ngmmCommandManager, installation);
  }
}
