/*
 * Builds an explicit Intent for SplashScreenActivity. It has no extra setters, so build adds only
 * what the bundler holds, and nothing in this class ever puts anything into it.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SplashScreenActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public SplashScreenActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SplashScreenActivity.class);
  }

  /**
   * Returns the same Intent instance on every call.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
