/*
 * Builds the Intent for CreateNewVehicleActivity. deviceId returns the same builder, so build is
 * reachable without it, but the screen's extra injector then throws for the missing deviceId.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class CreateNewVehicleActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public CreateNewVehicleActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, CreateNewVehicleActivity.class);
  }

  public CreateNewVehicleActivity$$IntentBuilder deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
