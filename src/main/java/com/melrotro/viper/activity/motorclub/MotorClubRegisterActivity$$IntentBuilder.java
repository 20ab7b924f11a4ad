/*
 * Builds the explicit Intent that opens MotorClubRegisterActivity; the Bundler stays empty, so the
 * result carries no device id extra.
 */
package com.melrotro.viper.activity.motorclub;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class MotorClubRegisterActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent  intent;

  public MotorClubRegisterActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, MotorClubRegisterActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
