/*
 * Copies the deviceId and action intent extras into the matching VehicleSettingsActivity fields,
 * and leaves a field at its current value when its extra is absent.
 */
package com.melrotro.viper.activity;

import com.f2prateek.dart.Dart;

public class VehicleSettingsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, VehicleSettingsActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "deviceId");
    if (object != null) {
      target.deviceId = (String) object;
    }
    object = finder.getExtra(source, "action");
    if (object != null) {
      target.action = (Integer) object;
    }
  }
}
