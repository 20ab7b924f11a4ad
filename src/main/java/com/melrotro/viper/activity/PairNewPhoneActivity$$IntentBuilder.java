/*
 * Builds the Intent that opens PairNewPhoneActivity. build is reachable only through the AllSet
 * returned by the bluetoothAddress setter, so the address is always supplied.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class PairNewPhoneActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public PairNewPhoneActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, PairNewPhoneActivity.class);
  }

  public class AllSet {
    /**
     * Each call copies the collected extras onto the same intent object and returns that object.
     */
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public AllSet bluetoothAddress(String bluetoothAddress) {
    bundler.put("bluetoothAddress", bluetoothAddress);
    return new AllSet();
  }
}
