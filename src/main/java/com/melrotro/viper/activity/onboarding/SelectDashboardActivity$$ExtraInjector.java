package com.melrotro.viper.activity.onboarding;

import com.f2prateek.dart.Dart;

public class SelectDashboardActivity$$ExtraInjector {
  /**
   * Copies the required isTutorial extra into the activity and throws IllegalStateException when
   * the intent lacks it.
   */
  public static void inject(Dart.Finder finder, SelectDashboardActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "isTutorial");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'isTutorial' for field 'isTutorial' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.isTutorial = (Boolean) extra;
  }
}
