/*
 * Builds the Intent that opens ViperConnectVehicleSetup. The staged types make a caller set airId,
 * then deviceId, before build is reachable, which matches the two extras the extra injector
 * requires. Both values go into one Bundler, which build copies onto the intent.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ViperConnectVehicleSetup$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public ViperConnectVehicleSetup$$IntentBuilder(Context context) {
    intent = new Intent(context, ViperConnectVehicleSetup.class);
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public class AfterSettingAirId {
    public AllSet deviceId(String deviceId) {
      bundler.put("deviceId", deviceId);
      return new AllSet();
    }
  }

  public AfterSettingAirId airId(String airId) {
    bundler.put("airId", airId);
    return new AfterSettingAirId();
  }
}
