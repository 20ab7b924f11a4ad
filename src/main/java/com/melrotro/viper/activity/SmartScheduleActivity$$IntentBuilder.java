/*
 * Builds the Intent that opens SmartScheduleActivity with a deviceId extra. build exists only on
 * the AllSet object that deviceId returns, so a caller must set deviceId before getting an Intent.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SmartScheduleActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public SmartScheduleActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SmartScheduleActivity.class);
  }

  public AllSet deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      // Each call copies in the bundler's current contents and returns the same Intent instance.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
