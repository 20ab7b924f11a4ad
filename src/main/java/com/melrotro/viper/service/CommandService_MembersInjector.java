/*
 * Fills the two manager fields of a CommandService: injectMembers asks each provider for a value
 * when it runs and writes it straight into the field through the static setters, which can also be
 * called on their own with values already in hand.
 */
package com.melrotro.viper.service;

import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommandService_MembersInjector implements MembersInjector<CommandService> {
  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<CommandManager> commandManagerProvider;

  public CommandService_MembersInjector(Provider<VehicleManager> vehicleManagerProvider,
      Provider<CommandManager> commandManagerProvider) {
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.commandManagerProvider = commandManagerProvider;
  }

  public static MembersInjector<CommandService> create(
      Provider<VehicleManager> vehicleManagerProvider,
      Provider<CommandManager> commandManagerProvider) {
    return new CommandService_MembersInjector(vehicleManagerProvider, commandManagerProvider);
  }

  @Override
  public void injectMembers(CommandService instance) {
    // The vehicle manager is assigned before the command manager, and neither provider is read
    // until injectMembers is called.
    injectVehicleManager(instance, vehicleManagerProvider.get());
    injectCommandManager(instance, commandManagerProvider.get());
  }

  public static void injectVehicleManager(
      CommandService instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }

  public static void injectCommandManager(
      CommandService instance, CommandManager commandManager) {
    instance.commandManager = commandManager;
  }
}
