/*
 * Builds the intent that opens PasscodeUnlockActivity; nothing here puts extras into the bundler,
 * so build() adds whatever it holds.
 */
package com.melrotro.viper.application.passcode;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class PasscodeUnlockActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  /**
   * Targets PasscodeUnlockActivity only.
   */
  public PasscodeUnlockActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, com.melrotro.viper.application.passcode.PasscodeUnlockActivity.class);
  }

  /**
   * Each call merges into the same Intent field and returns it, so repeated builds share one
   * instance.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
