/*
 * Binds AppSettingsActivity's views. It assigns the toolbar, title and home-screen toggle fields,
 * wires the passcode, units and acknowledgements rows to their click handlers, and loads the
 * back-arrow drawable. Clicked views are kept here so unbind can remove their listeners. The
 * drawable is assigned once and is not cleared by unbind.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;
import com.melrotro.viper.view.togglebutton.DoubleToggleButtonBackgroundDark;

public class AppSettingsActivity_ViewBinding implements Unbinder {
  private AppSettingsActivity target;

  private View view7f0a0030;

  private View view7f0a0031;

  private View view7f0a0032;

  @UiThread
  public AppSettingsActivity_ViewBinding(AppSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSettingsActivity_ViewBinding(final AppSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The class check requires this id to be a DoubleToggleButtonBackgroundDark, so a layout using
    // another toggle type fails here.
    target.toggleButtonHomeScreen = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.activity_app_settings_double_toggle_home_screen, "field 'toggleButtonHomeScreen'", DoubleToggleButtonBackgroundDark.class);
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.activity_app_settings_set_passcode, "method 'onSetPasscodeClick'");
    view7f0a0030 = view;
    // Each handler opens another screen. The debouncing listener ignores rapid repeat taps, so a
    // double tap does not open that screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetPasscodeClick();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.activity_app_settings_set_units, "method 'onSetUnitsClick'");
    view7f0a0031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetUnitsClick();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.activity_app_settings_view_acknowledgements, "method 'onAcknowledgementsClick'");
    view7f0a0032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcknowledgementsClick();
      }
    });
    // The drawable is resolved from the root view's context, so it follows that context's theme
    // and resources.
    Context context = source.getContext();
    // This runs after the views are bound but before the activity's own onCreate reads it to set
    // the toolbar icon.
    target.backArrowDrawable = ContextCompat.getDrawable(context, com.melrotro.viper.R.drawable.ic_action_back_branded);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppSettingsActivity target = this.target;
    // A second unbind throws because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toggleButtonHomeScreen = null;

    // Removing the listeners stops taps from reaching the activity after unbind; backArrowDrawable
    // stays set on the activity.
    view7f0a0030.setOnClickListener(null);
    view7f0a0030 = null;
    view7f0a0031.setOnClickListener(null);
    view7f0a0031 = null;
    view7f0a0032.setOnClickListener(null);
    view7f0a0032 = null;
  }
}
