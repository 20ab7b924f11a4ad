/*
 * Copies the optional isFromLoginPage intent extra onto a DashboardBaseActivity through Dart's
 * finder; when the extra is absent the field keeps its current value.
 */
package com.melrotro.viper.activity;

import com.f2prateek.dart.Dart;

public class DashboardBaseActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, DashboardBaseActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "isFromLoginPage");
    if (temp != null) {
      target.isFromLoginPage = (Boolean) temp;
    }
  }
}
