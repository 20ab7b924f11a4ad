/*
 * Fills the two @Inject fields of VoiceCommandsActivity, the command manager and the vehicle
 * manager, from their providers. injectMembers calls the static setter for each field. Each setter
 * can also be used on its own to set one field.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.VehicleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceCommandsActivity_MembersInjector implements MembersInjector<VoiceCommandsActivity> {
  private final Provider<CommandManager> commandManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  public VoiceCommandsActivity_MembersInjector(
      Provider<CommandManager> commandManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    this.commandManagerProvider = commandManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  public static MembersInjector<VoiceCommandsActivity> create(
      Provider<CommandManager> commandManagerProvider,
      Provider<VehicleManager> vehicleManagerProvider) {
    return new VoiceCommandsActivity_MembersInjector(commandManagerProvider, vehicleManagerProvider);
  }

  @Override
  public void injectMembers(VoiceCommandsActivity instance) {
    // Each get call happens when injectMembers runs, so every injection asks the providers again.
    injectCommandManager(instance, commandManagerProvider.get());
    injectVehicleManager(instance, vehicleManagerProvider.get());
  }

  public static void injectCommandManager(VoiceCommandsActivity instance, CommandManager commandManager) {
    instance.commandManager = commandManager;
  }

  public static void injectVehicleManager(VoiceCommandsActivity instance, VehicleManager vehicleManager) {
    instance.vehicleManager = vehicleManager;
  }
}
