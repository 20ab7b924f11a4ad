/*
 * Creates BluetoothCommandExecutor instances. get builds a new executor with the no-argument
 * constructor, then sets its globalBluetoothManager from the provider through the members
 * injector. Each call therefore yields a separate executor with its own broadcast receiver.
 */
package com.melrotro.viper.activity.vehicle.settings.bluetooth;

import com.melrotro.viper.manager.GlobalBluetoothManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothCommandExecutor_Factory implements Factory<BluetoothCommandExecutor> {
    private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

    public BluetoothCommandExecutor_Factory(
            Provider<GlobalBluetoothManager> globalBluetoothManagerProvider) {
        this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    }

    @Override
    public BluetoothCommandExecutor get() {
        BluetoothCommandExecutor instance = new BluetoothCommandExecutor();
        // Injection happens after construction because the executor receives its manager through a
        // field, not through its constructor.
        BluetoothCommandExecutor_MembersInjector.injectGlobalBluetoothManager(
                instance, globalBluetoothManagerProvider.get());
        return instance;
    }

    public static BluetoothCommandExecutor_Factory create(
            Provider<GlobalBluetoothManager> globalBluetoothManagerProvider) {
        return new BluetoothCommandExecutor_Factory(globalBluetoothManagerProvider);
    }

    /**
     * Returns an executor whose globalBluetoothManager is still unset; it must be injected before
     * canSendBluetoothCommand runs, because that method dereferences it.
     */
    public static BluetoothCommandExecutor newInstance() {
        return new BluetoothCommandExecutor();
    }
}
