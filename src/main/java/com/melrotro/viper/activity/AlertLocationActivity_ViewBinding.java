/*
 * Binds the alert location screen's views to the activity's fields. These are the toolbar and
 * title, five text views for vehicle, address, fix time, speed and heading, and a multi-state
 * map-type toggle. The constructor looks up each view under a root and assigns it, and unbind sets
 * every field back to null. No click handlers are bound here, so no views are held in this class
 * itself.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;
import com.melrotro.viper.view.MultipleStatesToggleButton;

public class AlertLocationActivity_ViewBinding implements Unbinder {
  private AlertLocationActivity target;

  @UiThread
  public AlertLocationActivity_ViewBinding(AlertLocationActivity target) {
    // The decor view is the root of the whole window, so views from the toolbar and the content
    // layout are all reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertLocationActivity_ViewBinding(AlertLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its class does not match, so a layout lacking any
    // of these eight views fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.vehicleDescriptionTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.alert_location_vehicle_description_text_view, "field 'vehicleDescriptionTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.alert_location_address_text_view, "field 'addressTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.alert_location_gps_fix_time_text_view, "field 'timeTextView'", TextView.class);
    target.speedTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.alert_location_speed_text_view, "field 'speedTextView'", TextView.class);
    target.headingTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.alert_location_heading_text_view, "field 'headingTextView'", TextView.class);
    // The class check requires the map-type control to be a MultipleStatesToggleButton, not just
    // any view with that id.
    target.mapTypeToggleButton = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.alert_location_map_type_toggle_button, "field 'mapTypeToggleButton'", MultipleStatesToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertLocationActivity target = this.target;
    // Only the first unbind passes. The target is cleared before the fields, so a failure part way
    // through still blocks another attempt.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view hierarchy; any use of
    // them after unbind sees null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.vehicleDescriptionTextView = null;
    target.addressTextView = null;
    target.timeTextView = null;
    target.speedTextView = null;
    target.headingTextView = null;
    target.mapTypeToggleButton = null;
  }
}
