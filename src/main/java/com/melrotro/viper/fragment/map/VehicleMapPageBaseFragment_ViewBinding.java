/*
 * Binds VehicleMapPageBaseFragment's three view fields and releases them again. The constructor
 * looks up each id in the source view and assigns it, and unbind nulls the fields and drops the
 * target.
 */
package com.melrotro.viper.fragment.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class VehicleMapPageBaseFragment_ViewBinding implements Unbinder {
  private VehicleMapPageBaseFragment target;

  @UiThread
  public VehicleMapPageBaseFragment_ViewBinding(VehicleMapPageBaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a FrameLayout. The
    // quoted text names the field in that error.
    target.screenContent = Utils.findRequiredViewAsType(source, R.id.map_frame_layout, "field 'screenContent'", FrameLayout.class);
    target.mapFragment = Utils.findRequiredViewAsType(source, R.id.fragment_viper_map, "field 'mapFragment'", FrameLayout.class);
    target.viewDrawerHandle = Utils.findRequiredView(source, R.id.drawer_handle, "field 'viewDrawerHandle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleMapPageBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of quietly touching a released
    // fragment.
    this.target = null;

    target.screenContent = null;
    target.mapFragment = null;
    target.viewDrawerHandle = null;
  }
}
