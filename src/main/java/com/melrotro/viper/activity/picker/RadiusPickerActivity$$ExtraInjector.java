/*
 * Copies the launch intent's extras into RadiusPickerActivity's fields. isKilometers is required,
 * and a missing value throws; radius is optional, and when absent the field keeps its declared
 * default of 0.
 */
package com.melrotro.viper.activity.picker;

import com.f2prateek.dart.Dart;

public class RadiusPickerActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final RadiusPickerActivity target, Object source) {
    Object view;
    view = finder.getExtra(source, "isKilometers");
    if (view != null) {
      target.isKilometers = (Boolean) view;
    } else {
      throw new IllegalStateException("Required extra with key 'isKilometers' for field 'isKilometers' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    view = finder.getExtra(source, "radius");
    if (view != null) {
      target.radius = (Double) view;
    }
  }
}
