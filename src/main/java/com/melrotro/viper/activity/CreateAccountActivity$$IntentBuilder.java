/*
 * Builds an Intent that opens CreateAccountActivity. build copies the bundler's extras into it,
 * and the bundler stays empty because nothing here adds to it.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class CreateAccountActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public CreateAccountActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, CreateAccountActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
