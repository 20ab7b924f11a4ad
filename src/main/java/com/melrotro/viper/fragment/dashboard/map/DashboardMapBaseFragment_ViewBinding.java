/*
 * Binds the three buttons of DashboardMapBaseFragment by view id on construction, failing if a
 * view is missing or has another type, and unbind clears them again.
 */
package com.melrotro.viper.fragment.dashboard.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class DashboardMapBaseFragment_ViewBinding implements Unbinder {
  private DashboardMapBaseFragment target;

  @UiThread
  public DashboardMapBaseFragment_ViewBinding(DashboardMapBaseFragment target, View source) {
    this.target = target;

    target.locateUserButton = Utils.findRequiredViewAsType(source, R.id.map_locate_user_button, "field 'locateUserButton'", ImageButton.class);
    target.locateVehicleButton = Utils.findRequiredViewAsType(source, R.id.map_locate_vehicle_button, "field 'locateVehicleButton'", ImageButton.class);
    target.mapTypeToggleButton = Utils.findRequiredViewAsType(source, R.id.map_type_toggle_button, "field 'mapTypeToggleButton'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardMapBaseFragment target = this.target;
    // A second unbind throws, which is why DashboardMapBaseFragment clears its Unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding keeps no reference to the fragment
    // afterward.
    this.target = null;

    target.locateUserButton = null;
    target.locateVehicleButton = null;
    target.mapTypeToggleButton = null;
  }
}
