/*
 * Builds BluetoothConfiguredDevicesPresenter objects whose dependencies arrive through fields
 * rather than the constructor. get creates the presenter with its no-argument constructor. It then
 * fills the command manager and the vehicle manager through the members injector's static setters,
 * pulling each from its provider on every call.
 */
package com.melrotro.viper.screen.bluetooth;

import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothConfiguredDevicesPresenter_Factory
    implements Factory<BluetoothConfiguredDevicesPresenter> {
  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  public BluetoothConfiguredDevicesPresenter_Factory(
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  @Override
  public BluetoothConfiguredDevicesPresenter get() {
    // Every get returns a fresh presenter. Its fields are set only after construction, so the
    // constructor cannot rely on them.
    BluetoothConfiguredDevicesPresenter instance = new BluetoothConfiguredDevicesPresenter();
    BluetoothConfiguredDevicesPresenter_MembersInjector.injectNgmmCommandManager(instance, ngmmCommandManagerProvider.get());
    BluetoothConfiguredDevicesPresenter_MembersInjector.injectVehicleManager(instance, vehicleManagerProvider.get());
    return instance;
  }

  public static BluetoothConfiguredDevicesPresenter_Factory create(
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    return new BluetoothConfiguredDevicesPresenter_Factory(ngmmCommandManagerProvider, vehicleManagerProvider);
  }

  /**
   * Returns a presenter whose two manager fields are still unset; the caller must inject them
   * before use.
   */
  public static BluetoothConfiguredDevicesPresenter newInstance() {
    return new BluetoothConfiguredDevicesPresenter();
  }
}
