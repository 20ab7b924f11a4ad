/*
 * Builds an explicit Intent for UnitsSettingsActivity. There are no extra setters, so build adds
 * only the bundler's contents, and nothing here puts anything into it.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class UnitsSettingsActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public UnitsSettingsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, UnitsSettingsActivity.class);
  }

  /**
   * Returns the same Intent instance on every call.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
