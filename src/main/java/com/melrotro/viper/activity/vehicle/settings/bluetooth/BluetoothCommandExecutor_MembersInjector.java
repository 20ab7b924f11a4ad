/*
 * Sets the globalBluetoothManager field of an already constructed BluetoothCommandExecutor. The
 * value comes either from a stored provider, queried anew on each injectMembers call, or directly
 * through the static injectGlobalBluetoothManager, which BluetoothCommandExecutor_Factory calls
 * after construction.
 */
package com.melrotro.viper.activity.vehicle.settings.bluetooth;

import com.melrotro.viper.manager.GlobalBluetoothManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothCommandExecutor_MembersInjector implements MembersInjector<BluetoothCommandExecutor> {
    private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

    public BluetoothCommandExecutor_MembersInjector(
            Provider<GlobalBluetoothManager> globalBluetoothManagerProvider) {
        this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    }

    public static MembersInjector<BluetoothCommandExecutor> create(
            Provider<GlobalBluetoothManager> globalBluetoothManagerProvider) {
        return new BluetoothCommandExecutor_MembersInjector(globalBluetoothManagerProvider);
    }

    @Override
    public void injectMembers(BluetoothCommandExecutor instance) {
        injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    }

    public static void injectGlobalBluetoothManager(BluetoothCommandExecutor instance,
            GlobalBluetoothManager globalBluetoothManager) {
        // The field must be set before canSendBluetoothCommand is called, since that method reads
        // it without a null check.
        instance.globalBluetoothManager = globalBluetoothManager;
    }
}
