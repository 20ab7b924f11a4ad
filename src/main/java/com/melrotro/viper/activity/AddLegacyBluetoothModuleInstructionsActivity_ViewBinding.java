/*
 * Binds the legacy Bluetooth module instructions screen. It assigns the toolbar and title fields
 * and routes clicks on one button to the activity's handler. unbind reverses each step and may be
 * called only once.
 */
package com.melrotro.viper.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class AddLegacyBluetoothModuleInstructionsActivity_ViewBinding implements Unbinder {
  private AddLegacyBluetoothModuleInstructionsActivity target;

  private View view7f0a002c;

  @UiThread
  public AddLegacyBluetoothModuleInstructionsActivity_ViewBinding(
      AddLegacyBluetoothModuleInstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLegacyBluetoothModuleInstructionsActivity_ViewBinding(
      final AddLegacyBluetoothModuleInstructionsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The handler name is passed as it stands and only appears in the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.activity_add_legacy_bluetooth_module_instructions_assign_vehicle_button, "method 'onAssignVehicleClick$app_viperRelease'");
    view7f0a002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler runs on the activity captured at bind time, through the debouncing wrapper,
        // so fast repeated taps trigger one call.
        target.onAssignVehicleClick$app_viperRelease();
      }
    });
  }

  @Override
  public void unbind() {
    AddLegacyBluetoothModuleInstructionsActivity target = this.target;
    // The null check makes a second unbind throw instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;

    // The listener is detached before the field is cleared, because after that nothing else refers
    // to the view.
    view7f0a002c.setOnClickListener(null);
    view7f0a002c = null;
  }
}
