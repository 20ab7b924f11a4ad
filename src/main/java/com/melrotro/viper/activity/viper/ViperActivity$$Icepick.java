/*
 * Writes the activity's consumedIntent flag into a Bundle under the key consumedIntent and reads
 * it back, calling the parent injector after restoring and before saving.
 */
package com.melrotro.viper.activity.viper;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ViperActivity$$Icepick<T extends ViperActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.melrotro.viper.activity.viper.ViperActivity$$Icepick.", ViperActivity$$Icepick.BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // With no saved bundle nothing is read, not even by the parent, so the fields keep the values
    // they already have.
    if (state == null) return;
    target.consumedIntent = (Boolean) H.getBoxedBoolean(state, "consumedIntent");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedBoolean(state, "consumedIntent", target.consumedIntent);
  }

}
