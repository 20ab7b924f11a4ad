/*
 * Builds the Intent that opens the speed alert screen. Only deviceId returns AllSet, so it must be
 * set before speed (optional) and build. Build copies the collected extras into the single intent.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class CreateSpeedAlertActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();
  public CreateSpeedAlertActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, CreateSpeedAlertActivity.class);
  }
  
  public AllSet deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return new AllSet();
  }
  
  
  public class AllSet {
    public AllSet speed(int speed) {
      bundler.put("speed", speed);
      return this;
    }
  
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
  
}
