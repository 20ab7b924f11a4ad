/*
 * Fills a SetSmartScheduleActivity's smartSchedules, deviceId and smartScheduleId fields from the
 * extras in source, read through the given Dart finder. All three extras are required. The first
 * missing one stops injection with an IllegalStateException and leaves the later fields unset.
 */
package com.melrotro.viper.activity;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

import org.parceler.Parcels;

public class SetSmartScheduleActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final SetSmartScheduleActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "smartSchedules");
    if (null == extra) {
      throw new IllegalStateException("Required extra with key 'smartSchedules' for field 'smartSchedules' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The schedules arrive wrapped by Parceler, so the Parcelable is unwrapped back into the list.
    target.smartSchedules = (ArrayList) Parcels.unwrap((Parcelable) extra);
    extra = finder.getExtra(source, "deviceId");
    if (null == extra) {
      throw new IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.deviceId = (String) (extra);
    extra = finder.getExtra(source, "smartScheduleId");
    if (null == extra) {
      throw new IllegalStateException("Required extra with key 'smartScheduleId' for field 'smartScheduleId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The extra must have been stored as an Integer; otherwise the cast fails.
    target.smartScheduleId = (Integer) (extra);
  }
}
