/*
 * Sets the vehicle manager and command manager fields of AbstractVoiceCommandActivity from Dagger
 * providers. injectMembers fetches from each provider in turn and writes each value through a
 * static setter; the setters can also be called on their own. The activity's onCreate reads
 * vehicleManager and its server send path reads commandManager, so injection has to finish before
 * either runs.
 */
package com.melrotro.viper.activity.voice;

import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractVoiceCommandActivity_MembersInjector implements MembersInjector<AbstractVoiceCommandActivity> {

    /**
     * Consulted only inside injectMembers; building the injector does not create a vehicle
     * manager.
     */
    private final Provider<VehicleManager> vehicleManagerProvider;

    private final Provider<CommandManager> commandManagerProvider;


    public AbstractVoiceCommandActivity_MembersInjector(Provider<VehicleManager> vehicleManagerProvider,
                                                        Provider<CommandManager> commandManagerProvider) {
        this.vehicleManagerProvider = vehicleManagerProvider;

        this.commandManagerProvider = commandManagerProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<AbstractVoiceCommandActivity> create(Provider<VehicleManager> vehicleManagerProvider,
                                                                       Provider<CommandManager> commandManagerProvider) {
        return new AbstractVoiceCommandActivity_MembersInjector(vehicleManagerProvider, commandManagerProvider);
    }

    @Override
    public void injectMembers(AbstractVoiceCommandActivity instance) {
        // vehicleManager is stored before the command manager is fetched, so a command-manager
        // provider that throws leaves only vehicleManager set.
        injectVehicleManager(instance, vehicleManagerProvider.get());
        injectCommandManager(instance, commandManagerProvider.get());
    }

    /**
     * Writes the field with no null check, so a null argument is stored as-is and surfaces later
     * when onCreate uses it.
     */
    public static void injectVehicleManager(AbstractVoiceCommandActivity instance, VehicleManager vehicleManager) {
        instance.vehicleManager = vehicleManager;
    }

    public static void injectCommandManager(AbstractVoiceCommandActivity instance, CommandManager commandManager) {
        instance.commandManager = commandManager;
    }

}
