/*
 * Fills TemperaturePickerActivity.temperatureRange from the source's extra of the same key,
 * unwrapping its Parcels wrapper. A missing extra throws IllegalStateException, so this path never
 * leaves the field null.
 */
package com.melrotro.viper.activity.picker;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class TemperaturePickerActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final TemperaturePickerActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "temperatureRange");
    if (null == extra) {
      throw new IllegalStateException("Required extra with key 'temperatureRange' for field 'temperatureRange' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.temperatureRange = Parcels.unwrap((Parcelable) extra);
  }
}
