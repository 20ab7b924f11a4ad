package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class AuxSettingsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public AuxSettingsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, AuxSettingsActivity.class);
  }

  public AuxSettingsActivity$$IntentBuilder deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
