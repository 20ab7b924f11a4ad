/*
 * Connects BluetoothControlDialog's annotated fields and click methods to the views in its window.
 * The constructor looks up the description text and the toggle button and assigns them to the
 * dialog's fields. It then wires the toggle and the add-vehicle button to debounced click
 * listeners that call the dialog's handlers, and unbind undoes all of it once.
 */
package com.melrotro.viper.presentation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class BluetoothControlDialog_ViewBinding implements Unbinder {
  private BluetoothControlDialog target;

  private View view2131361967;

  private View view2131361966;

  @UiThread
  public BluetoothControlDialog_ViewBinding(BluetoothControlDialog target) {
    // Searches from the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothControlDialog_ViewBinding(final BluetoothControlDialog target, View source) {
    this.target = target;

    View view;
    target.bluetoothDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.bluetooth_control_description_text_view, "field 'bluetoothDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bluetooth_control_bluetooth_toggle_button, "field 'bluetoothToggleButton' and method 'onBluetoothToggleClick'");
    target.bluetoothToggleButton = Utils.castView(view, R.id.bluetooth_control_bluetooth_toggle_button, "field 'bluetoothToggleButton'", ToggleButton.class);
    // Keeps the toggle view so unbind can remove its listener; view2131361966 does the same for
    // the add-vehicle button.
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBluetoothToggleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bluetooth_control_add_vehicle_button, "method 'onAddVehicleClick'");
    view2131361966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVehicleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothControlDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bluetoothDescriptionTextView = null;
    target.bluetoothToggleButton = null;

    view2131361967.setOnClickListener(null);
    view2131361967 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
  }
}
