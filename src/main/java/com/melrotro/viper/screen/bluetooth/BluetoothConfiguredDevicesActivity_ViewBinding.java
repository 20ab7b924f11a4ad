/*
 * Connects BluetoothConfiguredDevicesActivity to its layout. The constructor looks up the toolbar
 * and the action button and routes the button's clicks to actionButtonClicked; unbind undoes both.
 * A missing required view makes the lookup throw, and a second unbind throws as well.
 */
package com.melrotro.viper.screen.bluetooth;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public final class BluetoothConfiguredDevicesActivity_ViewBinding implements Unbinder {
  private BluetoothConfiguredDevicesActivity target;

  private View actionButton;

  @UiThread
  public BluetoothConfiguredDevicesActivity_ViewBinding(
      BluetoothConfiguredDevicesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothConfiguredDevicesActivity_ViewBinding(
      final BluetoothConfiguredDevicesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarBtConfiguredDevices, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.norlera.android.viper.R.id.actionButton, "method 'actionButtonClicked'");
    actionButton = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // burst of taps triggers actionButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothConfiguredDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    actionButton.setOnClickListener(null);
    actionButton = null;
  }
}
