/*
 * Reads the required weekDays extra into the activity and throws IllegalStateException when it is
 * absent. The value is unwrapped with Parcels, matching the wrap done by the activity's intent
 * builder.
 */
package com.melrotro.viper.activity.picker;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class DayPickerActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final DayPickerActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "weekDays");
    if (null == extra) {
      throw new IllegalStateException("Required extra with key 'weekDays' for field 'weekDays' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.weekDays = Parcels.unwrap((Parcelable) extra);
  }
}
