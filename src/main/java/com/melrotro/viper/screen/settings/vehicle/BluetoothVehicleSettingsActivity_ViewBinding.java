/*
 * Looks up the Bluetooth vehicle settings views in a view tree, stores them on the activity's
 * fields, routes clicks on the Bluetooth toggle to onToggleBluetooth and loads two drawables. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. unbind clears the view fields and the click listener, and may be called
 * only once per binding.
 */
package com.melrotro.viper.screen.settings.vehicle;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.AlertRowView;

public class BluetoothVehicleSettingsActivity_ViewBinding implements Unbinder {
  private BluetoothVehicleSettingsActivity target;

  /**
   * Kept apart from target so unbind can still remove the click listener after it has nulled
   * target and the activity's fields.
   */
  private View bluetoothToggleButtonView;

  @UiThread
  public BluetoothVehicleSettingsActivity_ViewBinding(BluetoothVehicleSettingsActivity target) {
    // The decor view spans the whole window, so this must run after the activity's content view is
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothVehicleSettingsActivity_ViewBinding(final BluetoothVehicleSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ngmmSettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.bluetooth_vehicle_settings_ngmm_rows_linear_layout, "field 'ngmmSettingsLinearLayout'", LinearLayout.class);
    target.legacyBluetoothSettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.bluetooth_vehicle_settings_legacy_bluetooth_rows_linear_layout, "field 'legacyBluetoothSettingsLinearLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.norlera.android.viper.R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.norlera.android.viper.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The toggle is found and cast in two steps because the same view also receives the click
    // listener, and the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.bluetooth_vehicle_settings_bluetooth_toggle_button, "field 'bluetoothToggleButton' and method 'onToggleBluetooth'");
    target.bluetoothToggleButton = Utils.castView(view, R.id.bluetooth_vehicle_settings_bluetooth_toggle_button, "field 'bluetoothToggleButton'", ToggleButton.class);
    bluetoothToggleButtonView = view;
    // DebouncingOnClickListener debounces repeated clicks, so rapid taps on the toggle are not
    // each delivered to onToggleBluetooth.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onToggleBluetooth();
      }
    });
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.bluetooth_vehicle_settings_device_name_text_view, "field 'deviceNameTextView'", TextView.class);
    target.unlinkTextView = Utils.findRequiredViewAsType(source, R.id.bluetooth_vehicle_settings_unlink_device_text_view, "field 'unlinkTextView'", TextView.class);
    target.pairANewPhoneButton = Utils.findRequiredViewAsType(source, R.id.bluetooth_vehicle_settings_pair_new_phone_alert_row_view, "field 'pairANewPhoneButton'", AlertRowView.class);
    target.authorizedPhonesButton = Utils.findRequiredViewAsType(source, R.id.bluetooth_vehicle_settings_authorize_phones_alert_row_view, "field 'authorizedPhonesButton'", AlertRowView.class);
    target.smartKeyRowView = Utils.findRequiredViewAsType(source, R.id.bluetooth_vehicle_settings_smart_key_alert_row_view, "field 'smartKeyRowView'", AlertRowView.class);
    target.sleepModeRowView = Utils.findRequiredViewAsType(source, R.id.bluetooth_vehicle_settings_sleep_mode_alert_row_view, "field 'sleepModeRowView'", AlertRowView.class);
    target.smartLockRowView = Utils.findRequiredViewAsType(source, R.id.bluetooth_vehicle_settings_smart_lock_alert_row_view, "field 'smartLockRowView'", AlertRowView.class);
    // Drawables are loaded through the source view's context, and unbind does not clear them.
    Context context = source.getContext();
    target.backArrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_action_back_branded);
    target.blueCheckDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothVehicleSettingsActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ngmmSettingsLinearLayout = null;
    target.legacyBluetoothSettingsLinearLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.bluetoothToggleButton = null;
    target.deviceNameTextView = null;
    target.unlinkTextView = null;
    target.pairANewPhoneButton = null;
    target.authorizedPhonesButton = null;
    target.smartKeyRowView = null;
    target.sleepModeRowView = null;
    target.smartLockRowView = null;

    // Dropping the listener also drops the anonymous class's captured reference to the activity.
    bluetoothToggleButtonView.setOnClickListener(null);
    bluetoothToggleButtonView = null;
  }
}
