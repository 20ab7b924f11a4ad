/*
 * Builds the intent that opens the plan-selection screen. Setters gather extras in a bundle, and
 * build() copies them into the one intent made in the constructor, so each build() call returns
 * that same object.
 */
package com.melrotro.viper.screen.billing.plan.selectplan;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SelectPlanActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public SelectPlanActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SelectPlanActivity.class);
  }

  /**
   * Optional: the device the plan would be bought for.
   */
  public SelectPlanActivity$$IntentBuilder deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
