/*
 * Injects the extras of the parent AbstractCreateAlertScheduleActivity first, then the required
 * isSmartFenceA flag. A missing flag throws IllegalStateException, and the Boolean is unboxed into
 * the field's boolean.
 */
package com.melrotro.viper.activity;

import com.f2prateek.dart.Dart;

public class CreateSmartFenceAlertActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final CreateSmartFenceAlertActivity target, Object source) {
    AbstractCreateAlertScheduleActivity$$ExtraInjector.inject(finder, target, source);
    Object extra;
    extra = finder.getExtra(source, "isSmartFenceA");
    if (null == extra) {
      throw new IllegalStateException("Required extra with key 'isSmartFenceA' for field 'isSmartFenceA' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.isSmartFenceA = (Boolean) (extra);
  }
}
