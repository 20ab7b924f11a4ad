/*
 * Wires the three clickable controls of the alerts screen: manage alerts, clear all and close.
 * Each control calls one activity handler, and debouncing ignores rapid repeat taps. No fields on
 * the activity are bound, so the only state here is the three views held for later listener
 * removal.
 */
package com.melrotro.viper.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class AlertsActivity_ViewBinding implements Unbinder {
  private AlertsActivity target;

  private View view7f0a0086;

  private View view7f0a00db;

  private View view7f0a0087;

  @UiThread
  public AlertsActivity_ViewBinding(AlertsActivity target) {
    // Using the decor view means the search covers the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertsActivity_ViewBinding(final AlertsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the handler in the message, so every one
    // of these three controls must be in the layout.
    view = Utils.findRequiredView(source, R.id.alerts_activity_manage_alerts_button, "method 'onManageAlertsClick'");
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageAlertsClick();
      }
    });
    view = Utils.findRequiredView(source, com.norlera.android.viper.R.id.clearAllButton, "method 'onClearAllClick'");
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alerts_close_image_button, "method 'onActionCloseClick'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Only listeners were attached, so unbind has no activity fields to clear, only this object's
    // target and view references.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener stops further taps from reaching the activity after unbind.
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
