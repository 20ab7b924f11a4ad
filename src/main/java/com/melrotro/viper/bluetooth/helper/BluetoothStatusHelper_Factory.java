/*
 * Builds BluetoothStatusHelper through its constructor. Each get() pulls a GlobalBluetoothManager
 * from the provider and passes it to newInstance, so every call yields a new helper, while sharing
 * of the manager itself depends on the provider. newInstance lets callers that already hold a
 * manager skip the provider.
 */
package com.melrotro.viper.bluetooth.helper;

import com.melrotro.viper.manager.GlobalBluetoothManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothStatusHelper_Factory implements Factory<BluetoothStatusHelper> {
  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  public BluetoothStatusHelper_Factory(
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider) {
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
  }

  @Override
  public BluetoothStatusHelper get() {
    return newInstance(globalBluetoothManagerProvider.get());
  }

  public static BluetoothStatusHelper_Factory create(
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider) {
    return new BluetoothStatusHelper_Factory(globalBluetoothManagerProvider);
  }

  public static BluetoothStatusHelper newInstance(
      GlobalBluetoothManager globalBluetoothManager) {
    return new BluetoothStatusHelper(globalBluetoothManager);
  }
}
