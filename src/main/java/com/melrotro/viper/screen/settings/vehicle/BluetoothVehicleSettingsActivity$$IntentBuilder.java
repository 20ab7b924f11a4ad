/*
 * Builds the intent that opens the Bluetooth vehicle settings screen. build is reachable only
 * through the AllSet returned by deviceId, so no intent can be built without passing the one extra
 * the screen requires.
 */
package com.melrotro.viper.screen.settings.vehicle;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class BluetoothVehicleSettingsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public BluetoothVehicleSettingsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, BluetoothVehicleSettingsActivity.class);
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
