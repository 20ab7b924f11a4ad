/*
 * Builds the intent that starts CommandService. build is reachable only through the AllSet
 * returned by vehicleCommand, so an intent can't be built without the command the service
 * requires.
 */
package com.melrotro.viper.service;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.melrotro.viper.manager.command.VehicleCommand;

public class CommandService$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public CommandService$$IntentBuilder(Context context) {
    intent = new Intent(context, CommandService.class);
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public AllSet vehicleCommand(VehicleCommand vehicleCommand) {
    bundler.put("vehicleCommand", vehicleCommand);
    return new AllSet();
  }
}
