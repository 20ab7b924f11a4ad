/*
 * Builds an explicit Intent that opens RegistrationCompleteActivity.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class RegistrationCompleteActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public RegistrationCompleteActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, com.melrotro.viper.activity.RegistrationCompleteActivity.class);
  }

  /**
   * Copies the Bundler's extras into the intent. The Bundler starts empty and this class adds
   * nothing to it.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
