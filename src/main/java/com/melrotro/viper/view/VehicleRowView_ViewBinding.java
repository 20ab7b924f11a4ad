/*
 * ButterKnife-style binding for VehicleRowView: the constructor looks up four child views by id
 * and stores them in the row's package-visible fields, and unbind() nulls them again. The unbinder
 * keeps its target only until the first unbind() call.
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

public class VehicleRowView_ViewBinding implements Unbinder {
  private VehicleRowView target;

  @UiThread
  public VehicleRowView_ViewBinding(VehicleRowView target) {
    // With no separate source view, the row itself is the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public VehicleRowView_ViewBinding(VehicleRowView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // of the expected type.
    target.vehicleImageView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_row_thumbnail_image_view, "field 'vehicleImageView'", ImageView.class);
    target.vehicleNameTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_row_name_text_view, "field 'vehicleNameTextView'", TextView.class);
    target.vehicleIcon = Utils.findRequiredViewAsType(source, R.id.view_vehicle_icon, "field 'vehicleIcon'", ImageView.class);
    target.vehicleBothicon = Utils.findRequiredViewAsType(source, R.id.view_vehicle_icon_both, "field 'vehicleBothicon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleRowView target = this.target;
    // A second unbind() call throws here, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleImageView = null;
    target.vehicleNameTextView = null;
    target.vehicleIcon = null;
    target.vehicleBothicon = null;
  }
}
