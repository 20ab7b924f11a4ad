/*
 * Binds the toolbar, title text and water-mode alert row of WaterModeSettingActivity to views
 * looked up by id, and clears those fields again on unbind.
 */
package com.melrotro.viper.screen.settings.vehicle.powersport;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;
import com.melrotro.viper.view.AlertRowView;

public final class WaterModeSettingActivity_ViewBinding implements Unbinder {

  private WaterModeSettingActivity target;

  @UiThread
  public WaterModeSettingActivity_ViewBinding(final WaterModeSettingActivity target) {
    // With no explicit root, lookup starts from the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterModeSettingActivity_ViewBinding(final WaterModeSettingActivity target, View source) {
    this.target = target;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, rather than leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTextView'", TextView.class);
    target.waterModeAlertRowView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.water_mode_setting_row, "field 'waterModeAlertRowView'", AlertRowView.class);
  }

  @Override
  public void unbind() {
    WaterModeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.titleTextView = null;
    target.waterModeAlertRowView = null;
  }
}
