/*
 * Builds the Intent that opens HelpActivity and attaches an extras bundle that stays empty,
 * because nothing is put into the Bundler.
 */
package com.melrotro.viper.screen.help;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class HelpActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public HelpActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, HelpActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
