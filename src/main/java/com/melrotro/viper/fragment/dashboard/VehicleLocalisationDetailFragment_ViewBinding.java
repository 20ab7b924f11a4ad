/*
 * Binds the three TextViews of VehicleLocalisationDetailFragment by id, throwing if any is missing
 * or is not a TextView. unbind nulls them and throws if called twice.
 */
package com.melrotro.viper.fragment.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class VehicleLocalisationDetailFragment_ViewBinding implements Unbinder {
  private VehicleLocalisationDetailFragment target;

  @UiThread
  public VehicleLocalisationDetailFragment_ViewBinding(VehicleLocalisationDetailFragment target, View source) {
    this.target = target;

    // None of these views has a listener, so only the fragment fields are set and nothing else is
    // kept here.
    target.vehicleNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_description_text_view, "field 'vehicleNameTextView'", TextView.class);
    target.vehicleAddressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'vehicleAddressTextView'", TextView.class);
    target.gpsFixTimeTextView = Utils.findRequiredViewAsType(source, R.id.gps_fix_time_tv, "field 'gpsFixTimeTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VehicleLocalisationDetailFragment target = this.target;
    // The null check makes unbind single-use, because the reference is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleNameTextView = null;
    target.vehicleAddressTextView = null;
    target.gpsFixTimeTextView = null;
  }
}
