/*
 * Builds the Intent that starts StartupActivity.
 */
package com.melrotro.viper.screen.startup;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class StartupActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public StartupActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, StartupActivity.class);
  }

  /**
   * Copies the bundler's current extras into the stored Intent and returns that same object, so
   * repeated calls hand back one shared Intent.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
