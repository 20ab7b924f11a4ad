/*
 * Binds VehicleSelectionView's three child views, the thumbnail, name text and check mark, by id
 * into its fields, and clears them again in unbind(). A second unbind() call fails.
 */
package com.melrotro.viper.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class VehicleSelectionView_ViewBinding implements Unbinder {
  private VehicleSelectionView target;

  @UiThread
  public VehicleSelectionView_ViewBinding(VehicleSelectionView target) {
    // The view itself is the root searched for its child ids.
    this(target, target);
  }

  @UiThread
  public VehicleSelectionView_ViewBinding(VehicleSelectionView target, View source) {
    this.target = target;

    // A missing id or wrong view type raises an exception that names the field.
    target.vehicleImageView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_selection_thumbnail_image_view, "field 'vehicleImageView'", ImageView.class);
    target.vehicleNameTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_selection_name_text_view, "field 'vehicleNameTextView'", TextView.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_selection_check_image_view, "field 'checkImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleSelectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind() call fails at the check above.
    this.target = null;

    target.vehicleImageView = null;
    target.vehicleNameTextView = null;
    target.checkImageView = null;
  }
}
