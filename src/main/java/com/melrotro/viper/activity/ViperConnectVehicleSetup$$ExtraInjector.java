/*
 * Copies the required airId and deviceId extras from source onto ViperConnectVehicleSetup. A
 * missing extra throws IllegalStateException. airId is checked first, so a missing airId fails
 * before deviceId is read.
 */
package com.melrotro.viper.activity;

import com.f2prateek.dart.Dart;

public class ViperConnectVehicleSetup$$ExtraInjector {
  public static void inject(Dart.Finder finder, ViperConnectVehicleSetup target, Object source) {
    Object object;
    object = finder.getExtra(source, "airId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'airId' for field 'airId' was not found. If this extra is optional add '@Nullable' annotation.");
    } 
    // An unchecked cast: a non-String value under this key throws ClassCastException.
    target.airId = (String) object;
    object = finder.getExtra(source, "deviceId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'deviceId' for field 'deviceId' was not found. If this extra is optional add '@Nullable' annotation.");
    } 
    target.deviceId = (String) object;
  }
}
