/*
 * Sets the activity's bluetoothCommandExecutor field from a Dagger provider. Each injectMembers
 * call takes one value from the provider and passes it to the static setter, which can also be
 * called directly with an executor that already exists.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.activity.vehicle.settings.bluetooth.BluetoothCommandExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartKeyActivity_MembersInjector implements MembersInjector<SmartKeyActivity> {
  /**
   * Queried once per injectMembers call; whether each call yields a new or a shared executor
   * depends on how the provider is bound.
   */
  private final Provider<BluetoothCommandExecutor> bluetoothCommandExecutorProvider;

  public SmartKeyActivity_MembersInjector(
      Provider<BluetoothCommandExecutor> bluetoothCommandExecutorProvider) {
    this.bluetoothCommandExecutorProvider = bluetoothCommandExecutorProvider;
  }

  public static MembersInjector<SmartKeyActivity> create(
      Provider<BluetoothCommandExecutor> bluetoothCommandExecutorProvider) {
    return new SmartKeyActivity_MembersInjector(bluetoothCommandExecutorProvider);
  }

  @Override
  public void injectMembers(SmartKeyActivity instance) {
    injectBluetoothCommandExecutor(instance, bluetoothCommandExecutorProvider.get());
  }

  public static void injectBluetoothCommandExecutor(
      SmartKeyActivity instance,
      BluetoothCommandExecutor bluetoothCommandExecutor) {
    instance.bluetoothCommandExecutor = bluetoothCommandExecutor;
  }
}
