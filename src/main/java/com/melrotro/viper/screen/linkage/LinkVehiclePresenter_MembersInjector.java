/*
 * Sets LinkVehiclePresenter's vehicle, Bluetooth and command manager fields from three Dagger
 * providers. injectMembers takes one value from each provider and assigns them in that order
 * through the static helpers. The factory also calls those helpers directly on new instances. The
 * helpers write the fields directly, so those fields cannot be private.
 */
package com.melrotro.viper.screen.linkage;

import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkVehiclePresenter_MembersInjector
    implements MembersInjector<LinkVehiclePresenter> {
  private final Provider<VehicleManager> vehicleManagerProvider;
  private final Provider<BluetoothManager> bluetoothManagerProvider;
  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  public LinkVehiclePresenter_MembersInjector(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
  }

  public static MembersInjector<LinkVehiclePresenter> create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    return new LinkVehiclePresenter_MembersInjector(vehicleManagerProvider
            , bluetoothManagerProvider, ngmmCommandManagerProvider);
  }

  @Override
  public void injectMembers(LinkVehiclePresenter instance) {
    // Each call gets fresh values from the providers, so injecting the same presenter again
    // overwrites all three fields.
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
    injectNgmmCommandManager(instance, ngmmCommandManagerProvider.get());
  }

  /**
   * No null check is made; a null manager is stored as given, as in the other two helpers.
   */
  public static void injectVehicleManager(LinkVehiclePresenter instance,
      VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectBluetoothManager(LinkVehiclePresenter instance,
      BluetoothManager bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }

  public static void injectNgmmCommandManager(LinkVehiclePresenter instance,
      NgmmCommandManager ngmmCommandManager) {
    instance.ngmmCommandManager = ngmmCommandManager;
  }
}
