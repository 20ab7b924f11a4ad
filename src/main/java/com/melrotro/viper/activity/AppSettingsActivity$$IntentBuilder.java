/*
 * Builds an Intent that opens AppSettingsActivity, with an empty set of extras since this builder
 * adds none before build.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class AppSettingsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public AppSettingsActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, AppSettingsActivity.class);
  }

  public Intent build() {
    // build copies whatever the Bundler holds into the intent; calling it again adds the same
    // extras to the same Intent object.
    intent.putExtras(bundler.get());
    return intent;
  }
}
