/*
 * Dagger factory that builds the pairing presenter with its no-argument constructor. It then sets
 * the presenter's vehicle, command and Bluetooth manager fields through the static setters of
 * PairingViperConnectPresenter_MembersInjector. get pulls one value from each provider per call,
 * in that order, and returns a newly constructed presenter each time. newInstance skips this step
 * and returns a presenter whose manager fields this code leaves unset.
 */
package com.melrotro.viper.screen.pairing;

import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingViperConnectPresenter_Factory implements Factory<PairingViperConnectPresenter> {
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public PairingViperConnectPresenter_Factory(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public PairingViperConnectPresenter get() {
    // The managers are assigned only after construction, so the presenter's constructor cannot use
    // them.
    PairingViperConnectPresenter instance = new PairingViperConnectPresenter();
    PairingViperConnectPresenter_MembersInjector.injectVehicleManager(
        instance, vehicleManagerProvider.get());
    PairingViperConnectPresenter_MembersInjector.injectNgmmCommandManager(
        instance, ngmmCommandManagerProvider.get());
    PairingViperConnectPresenter_MembersInjector.injectBluetoothManager(
        instance, bluetoothManagerProvider.get());
    // If a provider throws, the presenter is never returned. Any managers set before that point
    // are lost with the instance.
    return instance;
  }

  public static PairingViperConnectPresenter_Factory create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new PairingViperConnectPresenter_Factory(
        vehicleManagerProvider, ngmmCommandManagerProvider, bluetoothManagerProvider);
  }

  /**
   * No providers are consulted here, so the caller is responsible for assigning the manager
   * fields.
   */
  public static PairingViperConnectPresenter newInstance() {
    return new PairingViperConnectPresenter();
  }
}
