/*
 * Binds SmartParkFragment's toggle button by id, casting it to ToggleButton, and forwards each
 * checked-state change to onSmartParkToggleChanged. unbind clears the field and the listener and
 * can run only once.
 */
package com.melrotro.viper.fragment.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class SmartParkFragment_ViewBinding implements Unbinder {
  private SmartParkFragment target;

  private View smartParkToggleView;

  @UiThread
  public SmartParkFragment_ViewBinding(final SmartParkFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.smart_park_toggle_button, "field 'smartParkToggleButton' and method 'onSmartParkToggleChanged'");
    target.smartParkToggleButton = Utils.castView(view, R.id.smart_park_toggle_button, "field 'smartParkToggleButton'", ToggleButton.class);
    // Kept so unbind can detach the checked-change listener from the view.
    smartParkToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded, and the button argument is ignored.
        target.onSmartParkToggleChanged(p1);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SmartParkFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartParkToggleButton = null;

    ((CompoundButton) smartParkToggleView).setOnCheckedChangeListener(null);
    smartParkToggleView = null;
  }
}
