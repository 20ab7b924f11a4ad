/*
 * Builds an explicit Intent aimed at ViperWidgetProvider, copying any extras collected in the
 * Bundler into it when build() is called.
 */
package com.melrotro.viper.widget;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ViperWidgetProvider$$IntentBuilder {

  private Intent intent;
  private Bundler bundler = Bundler.create();

  public ViperWidgetProvider$$IntentBuilder(Context context) {
    intent = new Intent(context, ViperWidgetProvider.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
