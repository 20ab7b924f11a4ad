/*
 * Sets the receiver's three package-visible injected fields from providers. injectMembers pulls a
 * value from each provider on every call, in this order: global Bluetooth manager, Bluetooth
 * manager, then vehicle manager. Whether instances are shared between receivers therefore depends
 * on each provider's scope. The static inject methods assign a single field directly, so a caller
 * can set one dependency alone. The static create method is equivalent to calling the constructor
 * with the same three providers.
 */
package com.melrotro.viper.bluetooth;

import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothReceiver_MembersInjector implements MembersInjector<BluetoothReceiver> {
  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  public BluetoothReceiver_MembersInjector(
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  public static MembersInjector<BluetoothReceiver> create(
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    return new BluetoothReceiver_MembersInjector(globalBluetoothManagerProvider, bluetoothManagerProvider, vehicleManagerProvider);
  }

  @Override
  public void injectMembers(BluetoothReceiver instance) {
    injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
  }

  public static void injectGlobalBluetoothManager(BluetoothReceiver instance,
      GlobalBluetoothManager globalBluetoothManager) {
    instance.globalBluetoothManager = globalBluetoothManager;
  }

  public static void injectBluetoothManager(BluetoothReceiver instance,
      BluetoothManager bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }

  public static void injectVehicleManager(BluetoothReceiver instance,
      VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }
}
