/*
 * Injects the command manager and the vehicle manager into BluetoothConfiguredDevicesPresenter's
 * fields. injectMembers pulls one value from each provider and passes it to the matching static
 * setter. The presenter's factory calls the same setters directly, so both paths set the same two
 * fields in the same order.
 */
package com.melrotro.viper.screen.bluetooth;

import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothConfiguredDevicesPresenter_MembersInjector
    implements MembersInjector<BluetoothConfiguredDevicesPresenter> {
  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  public BluetoothConfiguredDevicesPresenter_MembersInjector(
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  public static MembersInjector<BluetoothConfiguredDevicesPresenter> create(
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    return new BluetoothConfiguredDevicesPresenter_MembersInjector(ngmmCommandManagerProvider, vehicleManagerProvider);
  }

  @Override
  public void injectMembers(BluetoothConfiguredDevicesPresenter instance) {
    // The command manager is set before the vehicle manager, and each provider is queried once per
    // injection.
    injectNgmmCommandManager(instance, ngmmCommandManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
  }

  public static void injectNgmmCommandManager(
      BluetoothConfiguredDevicesPresenter instance, NgmmCommandManager ngmmCommandManager) {
    // Writes the field directly, so the field must stay visible within the package.
    instance.ngmmCommandManager = ngmmCommandManager;
  }

  public static void injectVehicleManager(
      BluetoothConfiguredDevicesPresenter instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }
}
