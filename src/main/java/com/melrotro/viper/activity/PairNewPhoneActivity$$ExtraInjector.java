package com.melrotro.viper.activity;

import com.f2prateek.dart.Dart;

public class PairNewPhoneActivity$$ExtraInjector {
  /**
   * Copies the required bluetoothAddress extra into the activity and throws IllegalStateException when the
   * intent lacks it.
   */
  public static void inject(Dart.Finder finder, PairNewPhoneActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "bluetoothAddress");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'bluetoothAddress' for field 'bluetoothAddress' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.bluetoothAddress = (String) extra;
  }
}
