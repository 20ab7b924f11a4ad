/*
 * Builds the explicit Intent that opens the notification settings screen. build copies whatever
 * the bundler holds into it as extras, and this builder adds nothing to the bundler itself.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class NotificationsSettingsActivity$$IntentBuilder {
  private final Bundler bundler = Bundler.create();

  private final Intent intent;

  public NotificationsSettingsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, NotificationsSettingsActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
