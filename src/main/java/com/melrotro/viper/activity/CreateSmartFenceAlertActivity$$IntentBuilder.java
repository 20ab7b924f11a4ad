/*
 * Builds the Intent for CreateSmartFenceAlertActivity in steps. deviceId returns
 * AfterSettingDeviceId, whose isSmartFenceA returns AllSet, and only AllSet has build, so both
 * required extras are set before the intent is completed.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class CreateSmartFenceAlertActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public CreateSmartFenceAlertActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, CreateSmartFenceAlertActivity.class);
  }

  public AfterSettingDeviceId deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return new AfterSettingDeviceId();
  }

  public class AfterSettingDeviceId {
    public AllSet isSmartFenceA(boolean isSmartFenceA) {
      bundler.put("isSmartFenceA", isSmartFenceA);
      return new AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
