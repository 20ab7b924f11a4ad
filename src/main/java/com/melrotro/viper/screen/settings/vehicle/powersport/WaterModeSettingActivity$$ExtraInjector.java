/*
 * Reads the deviceId and then the title extras from the source into a water mode screen. A missing
 * deviceId is therefore reported before the title is looked up, and the exception names the absent
 * key.
 */
package com.melrotro.viper.screen.settings.vehicle.powersport;

import com.f2prateek.dart.Dart;

public class WaterModeSettingActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, WaterModeSettingActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "deviceId");
    // Both extras are required: a missing one throws, naming the field.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast expects a String, which is what WaterModeSettingActivity$$IntentBuilder.deviceId
    // puts under this key.
    target.deviceId = (String) object;
    object = finder.getExtra(source, "title");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'title' for field 'title' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.title = (String) object;
  }
}
