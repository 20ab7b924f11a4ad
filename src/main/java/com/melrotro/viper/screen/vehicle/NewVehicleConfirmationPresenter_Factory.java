/*
 * Produces NewVehicleConfirmationPresenter instances with their vehicle and Bluetooth managers
 * filled in. get builds the presenter with its no-argument constructor, then sets both fields
 * through the members injector's static methods, drawing a value from each provider on every call.
 */
package com.melrotro.viper.screen.vehicle;

import com.melrotro.viper.manager.BluetoothManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewVehicleConfirmationPresenter_Factory
        implements Factory<NewVehicleConfirmationPresenter> {
    private final Provider<VehicleManager> vehicleManagerProvider;

    private final Provider<BluetoothManager> bluetoothManagerProvider;

    public NewVehicleConfirmationPresenter_Factory(
            Provider<VehicleManager> vehicleManagerProvider,
            Provider<BluetoothManager> bluetoothManagerProvider) {
        this.vehicleManagerProvider = vehicleManagerProvider;
        this.bluetoothManagerProvider = bluetoothManagerProvider;
    }

    @Override
    public NewVehicleConfirmationPresenter get() {
        // The fields are set after construction, so the constructor cannot use either manager.
        NewVehicleConfirmationPresenter instance = new NewVehicleConfirmationPresenter();
        NewVehicleConfirmationPresenter_MembersInjector.injectVehicleManager(
                instance, vehicleManagerProvider.get());
        NewVehicleConfirmationPresenter_MembersInjector.injectBluetoothManager(
                instance, bluetoothManagerProvider.get());
        return instance;
    }

    /**
     * Returns a new factory on each call, keeping the two providers in the same order as the
     * constructor.
     */
    public static NewVehicleConfirmationPresenter_Factory create(
            Provider<VehicleManager> vehicleManagerProvider,
            Provider<BluetoothManager> bluetoothManagerProvider) {
        return new NewVehicleConfirmationPresenter_Factory(
                vehicleManagerProvider, bluetoothManagerProvider);
    }

    /**
     * Returns a presenter with neither manager set, so the caller must inject them.
     */
    public static NewVehicleConfirmationPresenter newInstance() {
        return new NewVehicleConfirmationPresenter();
    }
}
