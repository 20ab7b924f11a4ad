/*
 * Builds the Intent that opens MyAccountActivity. The optional deviceId is collected in a Bundler,
 * and its contents are copied onto the intent when build() runs.
 */
package com.melrotro.viper.screen.myaccount;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class MyAccountActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public MyAccountActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, com.melrotro.viper.screen.myaccount.MyAccountActivity.class);
    bundler = Bundler.create();
  }

  public MyAccountActivity$$IntentBuilder deviceId(String deviceId) {
    bundler.put("deviceId", deviceId);
    return this;
  }

  public Intent build() {
    // Calling build again adds the same extras again and returns the same Intent object.
    intent.putExtras(bundler.get());
    return intent;
  }
}
