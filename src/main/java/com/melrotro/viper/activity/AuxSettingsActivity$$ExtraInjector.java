package com.melrotro.viper.activity;

import com.f2prateek.dart.Dart;

public class AuxSettingsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, AuxSettingsActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "deviceId");
    // deviceId is required: a missing extra throws, naming the field.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.deviceId = (String) object;
  }
}
