/*
 * Supplies BluetoothConfiguredDevicesActivity with its presenter by writing the field directly.
 * injectMembers fetches a presenter from the provider on each call and hands it to the static
 * setter, which can also be called on its own with any presenter.
 */
package com.melrotro.viper.screen.bluetooth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothConfiguredDevicesActivity_MembersInjector
    implements MembersInjector<BluetoothConfiguredDevicesActivity> {
  private final Provider<BluetoothConfiguredDevicesPresenter>
      bluetoothConfiguredDevicesPresenterProvider;

  public BluetoothConfiguredDevicesActivity_MembersInjector(
      Provider<BluetoothConfiguredDevicesPresenter> bluetoothConfiguredDevicesPresenterProvider) {
    this.bluetoothConfiguredDevicesPresenterProvider =
        bluetoothConfiguredDevicesPresenterProvider;
  }

  public static MembersInjector<BluetoothConfiguredDevicesActivity> create(
      Provider<BluetoothConfiguredDevicesPresenter> bluetoothConfiguredDevicesPresenterProvider) {
    return new BluetoothConfiguredDevicesActivity_MembersInjector(
        bluetoothConfiguredDevicesPresenterProvider);
  }

  @Override
  public void injectMembers(BluetoothConfiguredDevicesActivity instance) {
    // The provider is asked on every injection, so whether repeated injections share one presenter
    // depends only on how that provider is scoped.
    injectBluetoothConfiguredDevicesPresenter(instance,
        bluetoothConfiguredDevicesPresenterProvider.get());
  }

  public static void injectBluetoothConfiguredDevicesPresenter(
      BluetoothConfiguredDevicesActivity instance,
      BluetoothConfiguredDevicesPresenter bluetoothConfiguredDevicesPresenter) {
    instance.bluetoothConfiguredDevicesPresenter = bluetoothConfiguredDevicesPresenter;
  }
}
