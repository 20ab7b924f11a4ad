/*
 * Copies the required deviceId extra into NewVehicleConfirmationActivity.deviceId. A value under
 * that key that is not a String fails the cast with ClassCastException.
 */
package com.melrotro.viper.activity.vehicle;

import com.f2prateek.dart.Dart;

public class NewVehicleConfirmationActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, NewVehicleConfirmationActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "deviceId");
    // deviceId is required: a missing extra throws, naming the field.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.deviceId = (String) object;
  }
}
