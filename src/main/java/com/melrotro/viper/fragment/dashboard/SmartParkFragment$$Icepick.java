/*
 * Saves SmartParkFragment's deviceId into a Bundle and restores it, under a key prefixed with this
 * class's name, chaining to the parent injector so superclass state shares the same Bundle.
 */
package com.melrotro.viper.fragment.dashboard;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SmartParkFragment$$Icepick<T extends SmartParkFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.melrotro.viper.fragment.dashboard.SmartParkFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so deviceId keeps its value and the parent restore is
    // skipped as well.
    if (state == null) return;
    target.deviceId = H.getString(state, "deviceId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "deviceId", target.deviceId);
  }
}
