/*
 * Copies the required vehicleCommand extra into the service. Dart.inject in
 * CommandService.onStartCommand reaches it, and a missing extra throws IllegalStateException.
 */
package com.melrotro.viper.service;

import com.f2prateek.dart.Dart;
import com.melrotro.viper.manager.command.VehicleCommand;

public class CommandService$$ExtraInjector {
  public static void inject(Dart.Finder finder, CommandService target, Object source) {
    Object object;
    object = finder.getExtra(source, "vehicleCommand");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicleCommand' for field 'vehicleCommand' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.vehicleCommand = (VehicleCommand) object;
  }
}
