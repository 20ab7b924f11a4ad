/*
 * Connects the Bluetooth device-selection screen's toolbar and title views to the activity's
 * fields. It also wires four clickable views so that each click calls one handler on the activity.
 * Binding happens once, in the constructor, against a root view. Each clicked view is kept in its
 * own field so that unbind can later detach its listener and drop the reference. Clicks pass
 * through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks, so a double
 * tap does not start a handler twice.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class AddBluetoothVehicleSelectDeviceActivity_ViewBinding implements Unbinder {
  private AddBluetoothVehicleSelectDeviceActivity target;

  private View view7f0a0062;

  private View view7f0a0061;

  private View view7f0a0060;

  private View view7f0a0063;

  @UiThread
  public AddBluetoothVehicleSelectDeviceActivity_ViewBinding(
      AddBluetoothVehicleSelectDeviceActivity target) {
    // The decor view is the root of the whole window, so both the toolbar and the content layout
    // ids can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBluetoothVehicleSelectDeviceActivity_ViewBinding(
      final AddBluetoothVehicleSelectDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.add_bluetooth_vehicle_select_device_ngmm_button, "method 'onNgmmDeviceClick'");
    view7f0a0062 = view;
    // The listener calls the final target parameter captured here, not this.target, so it keeps
    // working until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNgmmDeviceClick();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.add_bluetooth_vehicle_select_device_legacy_bluetooth_button, "method 'onSmartstartBluetoothModuleClicked'");
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartstartBluetoothModuleClicked();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.add_bluetooth_vehicle_select_device_help_text_view, "method 'onHelpClicked'");
    view7f0a0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.add_bluetooth_vehicle_select_device_viper_connect_button, "method 'onViperConnectClicked'");
    view7f0a0063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViperConnectClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBluetoothVehicleSelectDeviceActivity target = this.target;
    // A null target means unbind has already run, so a second call fails fast instead of
    // dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;

    // Removing each listener breaks the reference from the view back to the activity. After that,
    // taps on these views do nothing.
    view7f0a0062.setOnClickListener(null);
    view7f0a0062 = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a0063.setOnClickListener(null);
    view7f0a0063 = null;
  }
}
