/*
 * Copies the launching intent's "speed" extra into the activity after the parent class's extras
 * are injected. A missing extra leaves the field unchanged.
 */
package com.melrotro.viper.activity;

import com.f2prateek.dart.Dart;

public class CreateSpeedAlertActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final CreateSpeedAlertActivity target, Object source) {
    AbstractCreateAlertScheduleActivity$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "speed");
    if (object != null) {
      target.speed = (Integer) object;
    }
  }
}
