/*
 * Writes the dashboard fragment's consumedIntent flag into a Bundle as a boxed Boolean and reads
 * it back, handing the rest of the work to the parent injector. Restore sets the field before
 * calling the parent, and save calls the parent first.
 */
package com.melrotro.viper.fragment.dashboard;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
@SuppressWarnings("ALL")
public class DashboardBaseFragment$$Icepick<T extends DashboardBaseFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.melrotro.viper.fragment.dashboard.DashboardBaseFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so the target keeps whatever value it
    // already holds.
    if (state == null) {
      return;
    }
    target.consumedIntent = (java.lang.Boolean) H.getBoxedBoolean(state, "consumedIntent");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedBoolean(state, "consumedIntent", target.consumedIntent);
  }
}
