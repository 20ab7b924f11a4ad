/*
 * Butter Knife binding that looks up five required views under a root view and stores each one,
 * cast to its expected type, in the matching activity field. The constructor fills the fields
 * once. unbind nulls every field and the stored target, so the activity no longer holds these view
 * references, and a second unbind throws.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.widget.RssiIndicator;

public class HorizontalScrollViewActivity_ViewBinding implements Unbinder {
  private HorizontalScrollViewActivity target;

  @UiThread
  public HorizontalScrollViewActivity_ViewBinding(HorizontalScrollViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorizontalScrollViewActivity_ViewBinding(HorizontalScrollViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dashboard_viewpager_toolbar, "field 'toolbar'", Toolbar.class);
    // The title id is read from a different package's generated R class than the other four
    // lookups.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.norlera.android.viper.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarVehicleName = Utils.findRequiredViewAsType(source, R.id.toolbar_vehicle_name, "field 'toolbarVehicleName'", TextView.class);
    target.vehicleLinearLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_linear_layout_view, "field 'vehicleLinearLayout'", LinearLayout.class);
    target.rssiIndicator = Utils.findRequiredViewAsType(source, R.id.rssi_indicator, "field 'rssiIndicator'", RssiIndicator.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the field clears below still
    // have an instance to write to.
    HorizontalScrollViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarVehicleName = null;
    target.vehicleLinearLayout = null;
    target.rssiIndicator = null;
  }
}
