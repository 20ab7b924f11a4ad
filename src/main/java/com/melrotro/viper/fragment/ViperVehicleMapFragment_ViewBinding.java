/*
 * Binds the four ViperVehicleMapFragment views on top of the base map page bindings. The
 * constructor lets the parent bind its views first, then finds each view by id, failing if one is
 * missing, and stores it on the fragment. unbind clears these fields and only then calls the
 * parent unbind, so the fragment's own bindings are released before the inherited ones.
 */
package com.melrotro.viper.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.map.VehicleMapPageBaseFragment_ViewBinding;
import com.melrotro.viper.view.AlertsSlidingDrawer;

public class ViperVehicleMapFragment_ViewBinding extends VehicleMapPageBaseFragment_ViewBinding {
  /**
   * Separate from the parent's reference, and cleared in unbind so a repeat call throws.
   */
  private ViperVehicleMapFragment target;

  @UiThread
  public ViperVehicleMapFragment_ViewBinding(ViperVehicleMapFragment target, View source) {
    super(target, source);

    this.target = target;

    target.locateUserButton = Utils.findRequiredViewAsType(source, R.id.fragment_map_button_get_directions, "field 'locateUserButton'", ImageButton.class);
    target.locateVehicleButton = Utils.findRequiredViewAsType(source, R.id.fragment_map_button_get_my_car, "field 'locateVehicleButton'", ImageButton.class);
    target.slidingDrawer = Utils.findRequiredViewAsType(source, R.id.sliding_drawer, "field 'slidingDrawer'", AlertsSlidingDrawer.class);
    target.mapTypeToggleButton = Utils.findRequiredViewAsType(source, R.id.fragment_map_type_toggle_button, "field 'mapTypeToggleButton'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    ViperVehicleMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locateUserButton = null;
    target.locateVehicleButton = null;
    target.slidingDrawer = null;
    target.mapTypeToggleButton = null;

    // Called last so the parent releases its own bindings after this class's fields are cleared.
    super.unbind();
  }
}
