package com.melrotro.viper.activity;

import com.f2prateek.dart.Dart;

public class SmartKeyActivity$$ExtraInjector {
  /**
   * Copies the required deviceId extra into the activity and throws IllegalStateException when the
   * intent lacks it.
   */
  public static void inject(Dart.Finder finder, SmartKeyActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "deviceId");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.deviceId = (String) extra;
  }
}
