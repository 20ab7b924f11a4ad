/*
 * Reads the required deviceId extra from the source into AuxSettingsActivity.deviceId. A missing
 * extra throws IllegalStateException, which stops the screen before onCreate can look up the
 * vehicle.
 */
package com.melrotro.viper.activity;

import com.f2prateek.dart.Dart;

public class AuxSettingsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final AuxSettingsActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "deviceId");
    if (null == extra) {
      throw new IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.deviceId = (String) (extra);
  }
}
