/*
 * Builds the Intent that opens VehicleSettingsActivity. The optional action and deviceId setters
 * stage extras in a Bundler, and build copies them onto the intent, so every setter call must come
 * before build.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class VehicleSettingsActivity$$IntentBuilder  {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public VehicleSettingsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, VehicleSettingsActivity.class);
  }

  public VehicleSettingsActivity$$IntentBuilder action(int action) {
    bundler.put("action", action);
    return this;
  }

  public VehicleSettingsActivity$$IntentBuilder deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
