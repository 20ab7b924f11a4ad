/*
 * Builds the explicit Intent that opens MotorClubActivity; nothing is ever added to the Bundler,
 * so build() attaches an empty set of extras.
 */
package com.melrotro.viper.activity.motorclub;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class MotorClubActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent  intent;

  public MotorClubActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, MotorClubActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
