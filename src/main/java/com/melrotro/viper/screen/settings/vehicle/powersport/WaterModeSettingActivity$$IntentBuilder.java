/*
 * Builds the intent that opens the water mode screen. deviceId and title chain in any order, and
 * build checks neither. Leaving one out surfaces only when the screen reads its extras and the
 * injector throws.
 */
package com.melrotro.viper.screen.settings.vehicle.powersport;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class WaterModeSettingActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public WaterModeSettingActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, WaterModeSettingActivity.class);
  }

  public WaterModeSettingActivity$$IntentBuilder deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return this;
  }

  public WaterModeSettingActivity$$IntentBuilder title(String title) {
    bundler.put("title", title);
    return this;
  }

  /**
   * Copies the collected extras into the intent each time it is called. The builder keeps one
   * intent and hands back that same intent.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
