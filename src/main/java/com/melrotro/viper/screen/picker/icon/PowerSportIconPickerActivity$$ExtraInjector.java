/*
 * Fills the icon picker's fields from its launching intent: the device id, the current vehicle
 * type and the screen title.
 */
package com.melrotro.viper.screen.picker.icon;

import com.f2prateek.dart.Dart;

public class PowerSportIconPickerActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, PowerSportIconPickerActivity target, Object source) {
    // Reading stops at the first missing extra, so fields set before it keep their new values.
    Object object;
    // All three extras are required: a missing one throws, naming the field.
    object = finder.getExtra(source, "deviceId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.deviceId = (String) object;
    object = finder.getExtra(source, "powerSportVehicleType");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'powerSportVehicleType' for field 'powerSportVehicleType' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The type travels as a Parcels-wrapped Parcelable, matching the builder's wrap call. A value
    // that is not a Parcelable fails the cast.
    target.powerSportVehicleType = org.parceler.Parcels.unwrap((android.os.Parcelable) object);
    object = finder.getExtra(source, "title");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'title' for field 'title' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.title = (String) object;
  }
}
