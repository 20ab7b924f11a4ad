/*
 * Builds an explicit Intent for SelectBrandActivity. build copies whatever the Bundler holds into
 * the intent's extras and returns the same intent object on every call.
 */
package com.melrotro.viper.activity.onboarding;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SelectBrandActivity$$IntentBuilder {
  private Bundler bundler;

  private Intent intent;

  public SelectBrandActivity$$IntentBuilder(Context context) {
    this.bundler = Bundler.create();
    this.intent = new Intent(context,SelectBrandActivity.class);
  }

  public Intent build() {
    this.intent.putExtras(this.bundler.get());
    return this.intent;
  }
}
