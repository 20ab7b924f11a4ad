/*
 * Creates LinkVehiclePresenter instances for Dagger. It calls the empty constructor, then assigns
 * the three manager fields through LinkVehiclePresenter_MembersInjector's static helpers. The
 * providers are captured once at construction, and every get() asks each of them again, so the
 * providers' scoping decides whether presenters share managers. create() is a static shortcut for
 * the constructor.
 */
package com.melrotro.viper.screen.linkage;

import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkVehiclePresenter_Factory implements Factory<LinkVehiclePresenter> {
  private final Provider<VehicleManager> vehicleManagerProvider;
  private final Provider<BluetoothManager> bluetoothManagerProvider;
  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  public LinkVehiclePresenter_Factory(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
  }

  @Override
  public LinkVehiclePresenter get() {
    // newInstance is public and static, so callers can get a presenter with all three managers
    // still null; get() is the path that fills them.
    LinkVehiclePresenter instance = newInstance();
    LinkVehiclePresenter_MembersInjector.injectVehicleManager(instance
            , vehicleManagerProvider.get());
    // Assignment order is vehicle, Bluetooth, then command manager, matching injectMembers in the
    // members injector.
    LinkVehiclePresenter_MembersInjector.injectBluetoothManager(instance
            , bluetoothManagerProvider.get());
    LinkVehiclePresenter_MembersInjector.injectNgmmCommandManager(instance
            , ngmmCommandManagerProvider.get());
    return instance;
  }

  public static LinkVehiclePresenter_Factory create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    return new LinkVehiclePresenter_Factory(vehicleManagerProvider
            , bluetoothManagerProvider, ngmmCommandManagerProvider);
  }

  public static LinkVehiclePresenter newInstance() {
    return new LinkVehiclePresenter();
  }
}
