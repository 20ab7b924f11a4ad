/*
 * Creates ViperConnectPairingPresenter objects from five dependencies: ApiManager,
 * NgmmCommandManager, BluetoothManager, VehicleManager and the installation model. get pulls one
 * value from each provider in that order per call and hands them to the constructor. create stores
 * providers for later use, and newInstance builds a presenter at once from supplied values. The
 * pairing fragment's members injector takes a provider of this same presenter type, and a Factory
 * like this one can fill that role.
 */
package com.melrotro.viper.fragment.viperconnect.presenter;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViperConnectPairingPresenter_Factory implements Factory<ViperConnectPairingPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  /**
   * This BluetoothManager is the app's own class from its manager package, not the Android system
   * service of that name.
   */
  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<ViperConnectInstallationModel> installationProvider;

  public ViperConnectPairingPresenter_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<ViperConnectInstallationModel> installationProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public ViperConnectPairingPresenter get() {
    // Each call builds a distinct presenter; no instance is remembered between calls.
    return new ViperConnectPairingPresenter(apiManagerProvider.get(), ngmmCommandManagerProvider.get(), bluetoothManagerProvider.get(), vehicleManagerProvider.get(), installationProvider.get());
  }

  public static ViperConnectPairingPresenter_Factory create(
      Provider<ApiManager> apiManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<ViperConnectInstallationModel> installationProvider) {
    return new ViperConnectPairingPresenter_Factory(apiManagerProvider, ngmmCommandManagerProvider, bluetoothManagerProvider, vehicleManagerProvider, installationProvider);
  }

  public static ViperConnectPairingPresenter newInstance(ApiManager apiManager,
      NgmmCommandManager ngmmCommandManager, BluetoothManager bluetoothManager,
      VehicleManager vehicleManager, ViperConnectInstallationModel installation) {
    return new ViperConnectPairingPresenter(apiManager, ngmmCommandManager, bluetoothManager, vehicleManager, installation);
  }
}
