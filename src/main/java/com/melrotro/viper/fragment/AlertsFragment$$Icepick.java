/*
 * Saves and restores the fragment's currentButton and isProcessing fields in a Bundle through the
 * shared helper H, under keys prefixed by this class's name. save lets the superclass write first
 * and then adds both fields. restore reads both fields and then delegates to the superclass.
 */
package com.melrotro.viper.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AlertsFragment$$Icepick<T extends AlertsFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.melrotro.viper.fragment.AlertsFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means no saved state, so both fields keep their current values and the
    // superclass restore is skipped as well.
    if (state == null) return;
    target.currentButton = (AlertToggleButtonType) H.getSerializable(state, "currentButton");
    target.isProcessing = H.getBoolean(state, "isProcessing");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "currentButton", target.currentButton);
    H.putBoolean(state, "isProcessing", target.isProcessing);
  }
}
