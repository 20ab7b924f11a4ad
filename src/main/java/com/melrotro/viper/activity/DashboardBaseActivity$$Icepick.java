/*
 * Saves and restores the consumedIntent flag of a DashboardBaseActivity in a Bundle through
 * Icepick's helper, chaining to the ViperActivity saver for the inherited state. Saving writes the
 * parent's state first and then the flag; restoring reads the flag first and then the parent's
 * state.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;

import com.melrotro.viper.activity.viper.ViperActivity$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DashboardBaseActivity$$Icepick<T extends DashboardBaseActivity> extends ViperActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.melrotro.viper.activity.DashboardBaseActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so neither this class nor the parent restores
    // anything.
    if (state == null) return;
    target.consumedIntent = H.getBoxedBoolean(state, "consumedIntent");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedBoolean(state, "consumedIntent", target.consumedIntent);
  }
}
