/*
 * Builds the Intent that opens VehicleStatusActivity: deviceId stores the id in a Bundler and
 * returns AllSet, whose build copies the bundled extras onto the intent. The id must be set before
 * build can be reached.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class VehicleStatusActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public VehicleStatusActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, VehicleStatusActivity.class);
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public AllSet deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return new AllSet();
  }
}
