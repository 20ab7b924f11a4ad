/*
 * Copies the "deviceId" extra into MyAccountActivity.deviceId; if the extra is missing or null,
 * the field keeps its current value.
 */
package com.melrotro.viper.screen.myaccount;

import com.f2prateek.dart.Dart;

public class MyAccountActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, MyAccountActivity target, Object source) {
    Object value = finder.getExtra(source, "deviceId");
    if (value != null) {
      target.deviceId = (java.lang.String) value;
    }
  }
}
