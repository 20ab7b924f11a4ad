/*
 * Builds the Intent for AlertsActivity in a fixed order. Only the AllSet that deviceId returns
 * offers build, so the required extra is set before the intent is completed.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class AlertsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public AlertsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, AlertsActivity.class);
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
