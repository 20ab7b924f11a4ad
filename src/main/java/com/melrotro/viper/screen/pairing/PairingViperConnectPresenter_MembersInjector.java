/*
 * Sets the pairing presenter's three manager fields. injectMembers reads each provider once per
 * call and assigns the values through the static setters. The presenter factory calls the same
 * setters after it constructs an instance, so both paths write the same fields. Each setter
 * assigns its argument directly to the field with no checks, so a null argument leaves that field
 * null.
 */
package com.melrotro.viper.screen.pairing;

import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingViperConnectPresenter_MembersInjector implements MembersInjector<PairingViperConnectPresenter> {
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public PairingViperConnectPresenter_MembersInjector(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  /**
   * Static counterpart of the constructor. It captures the providers without reading them; values
   * are fetched only when injectMembers runs.
   */
  public static MembersInjector<PairingViperConnectPresenter> create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new PairingViperConnectPresenter_MembersInjector(
        vehicleManagerProvider, ngmmCommandManagerProvider, bluetoothManagerProvider);
  }

  @Override
  public void injectMembers(PairingViperConnectPresenter instance) {
    // Fields are assigned in this order: vehicle, command, Bluetooth. If a provider throws, the
    // fields assigned before it keep their new values and the later ones are left unchanged.
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectNgmmCommandManager(instance, ngmmCommandManagerProvider.get());
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
  }

  public static void injectVehicleManager(
      PairingViperConnectPresenter instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectNgmmCommandManager(
      PairingViperConnectPresenter instance,
      NgmmCommandManager ngmmCommandManager) {
    instance.ngmmCommandManager = ngmmCommandManager;
  }

  public static void injectBluetoothManager(
      PairingViperConnectPresenter instance, BluetoothManager bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }
}
