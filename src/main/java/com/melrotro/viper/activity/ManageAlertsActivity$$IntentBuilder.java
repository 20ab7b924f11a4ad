/*
 * Builds an Intent that opens ManageAlertsActivity, gathering extras in a Bundler. deviceId is the
 * one required step and returns AllSet, whose build copies the gathered extras onto the intent.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ManageAlertsActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public ManageAlertsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ManageAlertsActivity.class);
  }

  public AllSet deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
