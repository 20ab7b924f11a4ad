/*
 * Sets the vehicle and Bluetooth manager fields of an existing NewVehicleConfirmationPresenter.
 * injectMembers pulls one value from each provider and passes it to the static setters, which the
 * presenter factory also calls directly after constructing a presenter.
 */
package com.melrotro.viper.screen.vehicle;

import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewVehicleConfirmationPresenter_MembersInjector
        implements MembersInjector<NewVehicleConfirmationPresenter> {
    private final Provider<VehicleManager> vehicleManagerProvider;

    private final Provider<BluetoothManager> bluetoothManagerProvider;

    public NewVehicleConfirmationPresenter_MembersInjector(
            Provider<VehicleManager> vehicleManagerProvider,
            Provider<BluetoothManager> bluetoothManagerProvider) {
        this.vehicleManagerProvider = vehicleManagerProvider;
        this.bluetoothManagerProvider = bluetoothManagerProvider;
    }

    /**
     * Wraps the two providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector<NewVehicleConfirmationPresenter> create(
            Provider<VehicleManager> vehicleManagerProvider,
            Provider<BluetoothManager> bluetoothManagerProvider) {
        return new NewVehicleConfirmationPresenter_MembersInjector(
                vehicleManagerProvider, bluetoothManagerProvider);
    }

    @Override
    public void injectMembers(NewVehicleConfirmationPresenter instance) {
        // Sets the vehicle manager before the Bluetooth manager, querying each provider once per
        // call.
        injectVehicleManager(instance, vehicleManagerProvider.get());
        injectBluetoothManager(instance, bluetoothManagerProvider.get());
    }

    /**
     * Plain field assignment: any previous value is overwritten, and a null argument is stored as
     * it is.
     */
    public static void injectVehicleManager(
            NewVehicleConfirmationPresenter instance,
            VehicleManager vehicleManager) {
        instance.vehicleManager = vehicleManager;
    }

    public static void injectBluetoothManager(
            NewVehicleConfirmationPresenter instance,
            BluetoothManager bluetoothManager) {
        instance.bluetoothManager = bluetoothManager;
    }
}
