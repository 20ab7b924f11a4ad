/*
 * Creates Ds4PhonePairingPresenter objects from providers of a command manager, the installation
 * model and a vehicle manager, through get for injection or through newInstance when the caller
 * already holds all three. The constructor order here is command manager, installation, vehicle
 * manager, which differs from ConnectToDs4Presenter_Factory. Arguments must be passed in exactly
 * this order.
 */
package com.melrotro.viper.fragment.viperconnect.presenter;

import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Ds4PhonePairingPresenter_Factory implements Factory<Ds4PhonePairingPresenter> {
  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  public Ds4PhonePairingPresenter_Factory(Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.installationProvider = installationProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  @Override
  public Ds4PhonePairingPresenter get() {
    // Each get pulls one value from every provider and builds a new presenter; nothing is cached
    // here.
    return new Ds4PhonePairingPresenter(ngmmCommandManagerProvider.get(), installationProvider.get(), vehicleManagerProvider.get());
  }

  public static Ds4PhonePairingPresenter_Factory create(
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    return new Ds4PhonePairingPresenter_Factory(ngmmCommandManagerProvider, installationProvider, vehicleManagerProvider);
  }

  public static Ds4PhonePairingPresenter newInstance(NgmmCommandManager ngmmCommandManager,
      ViperConnectInstallationModel installation, VehicleManager vehicleManager) {
    return new Ds4PhonePairingPresenter(ngmmCommandManager, installation, vehicleManager);
  }
}
