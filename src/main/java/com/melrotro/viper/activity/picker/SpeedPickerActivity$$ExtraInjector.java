/*
 * Fills SpeedPickerActivity's fields from the launch extras. speed is optional: it is cast to
 * Integer and unboxed, and it keeps its default of 0 when absent. A missing isPowerSport throws,
 * so onCreate can rely on it being set.
 */
package com.melrotro.viper.activity.picker;

import com.f2prateek.dart.Dart;

public class SpeedPickerActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final SpeedPickerActivity target, Object source) {
    Object view;
    view = finder.getExtra(source, "speed");
    if (view != null) {
      target.speed = (Integer) view;
    }
    view = finder.getExtra(source, "isPowerSport");
    if (view != null) {
      target.isPowerSport = (Boolean) view;
    } else {
      throw new IllegalStateException("Required extra with key 'isPowerSport' for field 'isPowerSport' was not found. If this extra is optional add '@Nullable' annotation.");
    }
  }
}
