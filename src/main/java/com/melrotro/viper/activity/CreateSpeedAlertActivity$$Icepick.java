/*
 * Saves and restores the activity's seven user-edit fields in a Bundle under fixed keys. The keys
 * in save and restore must match for a value to come back. Boxed types keep null, meaning nothing
 * was saved.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CreateSpeedAlertActivity$$Icepick<T extends CreateSpeedAlertActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.melrotro.viper.activity.CreateSpeedAlertActivity$$Icepick.", BUNDLERS);

  /**
   * A null bundle on a fresh start returns at once, so every field stays null. The parent's own
   * fields are restored after this class's fields.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.speedText = H.getString(state, "speedText");
    target.isToggleScheduleFirstButtonChecked = H.getBoxedBoolean(state, "isToggleScheduleFirstButtonChecked");
    target.daysSelected = H.getString(state, "daysSelected");
    target.startHours = H.getBoxedInt(state, "startHours");
    target.startMinutes = H.getBoxedInt(state, "startMinutes");
    target.endHours = H.getBoxedInt(state, "endHours");
    target.endMinutes = H.getBoxedInt(state, "endMinutes");
    super.restore(target, state);
  }

  /**
   * The parent's state is written first, then this class's fields.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "speedText", target.speedText);
    H.putBoxedBoolean(state, "isToggleScheduleFirstButtonChecked", target.isToggleScheduleFirstButtonChecked);
    H.putString(state, "daysSelected", target.daysSelected);
    H.putBoxedInt(state, "startHours", target.startHours);
    H.putBoxedInt(state, "startMinutes", target.startMinutes);
    H.putBoxedInt(state, "endHours", target.endHours);
    H.putBoxedInt(state, "endMinutes", target.endMinutes);
  }
}
