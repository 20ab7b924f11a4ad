/*
 * Binds views from a layout to fields of AddBluetoothVehicleActivity and wires click handlers to
 * the activity's methods. Construction looks up each view by id in a source view, which is the
 * window's decor view by default. It fails if a required view is missing or has the wrong type.
 * Clickable views are also kept here so that unbind can detach their listeners. Unbind nulls the
 * activity's view fields and may run only once.
 */
package com.melrotro.viper.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class AddBluetoothVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is what marks the bindings as already cleared.
   */
  private AddBluetoothVehicleActivity target;

  /**
   * The six View fields hold the clickable views only so unbind can remove their listeners later.
   */
  private View existingVehicleToggleView;

  private View vehicleImageHeaderView;

  private View saveButtonView;

  private View backArrowButtonView;

  private View vehicleImageTitleView;

  private View vehicleImageActivityView;

  @UiThread
  public AddBluetoothVehicleActivity_ViewBinding(AddBluetoothVehicleActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBluetoothVehicleActivity_ViewBinding(final AddBluetoothVehicleActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener, with or without a matching activity field.
    View view;
    target.telephoneNameLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_vehicle_telephone_name_linear_layout, "field 'telephoneNameLinearLayout'", LinearLayout.class);
    target.telephoneNameEditText = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_vehicle_telephone_name_edit_text, "field 'telephoneNameEditText'", EditText.class);
    target.titlePairedDevices = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_vehicle_paired_devices_title_text_view, "field 'titlePairedDevices'", TextView.class);
    target.pairedDevicesLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_vehicle_paired_devices_linear_layout, "field 'pairedDevicesLinearLayout'", LinearLayout.class);
    target.vehicleList = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_vehicle_list_view, "field 'vehicleList'", ListView.class);
    target.bluetoothOnlyLayout = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_vehicle_standalone_settings_linear_layout, "field 'bluetoothOnlyLayout'", LinearLayout.class);
    target.existingVehiclesLayout = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_vehicle_existing_vehicles_linear_layout, "field 'existingVehiclesLayout'", LinearLayout.class);
    // The description names both the field and the click method, so an error for a missing view
    // reports every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.add_bluetooth_vehicle_link_to_existing_vehicle_toggle_button, "field 'existingVehicleToggle' and method 'onLinkToExistingVehicleToggleClick'");
    target.existingVehicleToggle = Utils.castView(view, R.id.add_bluetooth_vehicle_link_to_existing_vehicle_toggle_button, "field 'existingVehicleToggle'", ToggleButton.class);
    existingVehicleToggleView = view;
    // Clicks go through a debouncing listener, so a burst of quick taps does not fire the handler
    // repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkToExistingVehicleToggleClick();
      }
    });
    target.existingVehicleToggleLayout = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_vehicle_existing_vehicle_linear_layout, "field 'existingVehicleToggleLayout'", LinearLayout.class);
    // The edit-image handler is bound to this view, to the image title and to the activity image,
    // so any of the three views triggers the same action.
    view = Utils.findRequiredView(source, R.id.drawer_menu_header_vehicle_image_view, "field 'vehicleImageView' and method 'onEditVehicleImageClick'");
    target.vehicleImageView = Utils.castView(view, R.id.drawer_menu_header_vehicle_image_view, "field 'vehicleImageView'", ImageView.class);
    vehicleImageHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditVehicleImageClick();
      }
    });
    target.vehicleNameEdit = Utils.findRequiredViewAsType(source, R.id.add_bluetooth_vehicle_vehicle_name_edit_text, "field 'vehicleNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_bluetooth_vehicle_save_button, "field 'saveButton' and method 'onSaveVehicleClick'");
    target.saveButton = Utils.castView(view, R.id.add_bluetooth_vehicle_save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveVehicleClick();
      }
    });
    // This view has no activity field; only this binding keeps a reference to it, for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.add_bluetooth_vehicle_device_list_back_image_button, "method 'onBackArrowButtonClick'");
    backArrowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bluetooth_vehicle_vehicle_image_title_text_view, "method 'onEditVehicleImageClick'");
    vehicleImageTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditVehicleImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bluetooth_vehicle_activity_vehicle_image, "method 'onEditVehicleImageClick'");
    vehicleImageActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditVehicleImageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBluetoothVehicleActivity target = this.target;
    // A second unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to views after the bindings end.
    target.telephoneNameLinearLayout = null;
    target.telephoneNameEditText = null;
    target.titlePairedDevices = null;
    target.pairedDevicesLinearLayout = null;
    target.vehicleList = null;
    target.bluetoothOnlyLayout = null;
    target.existingVehiclesLayout = null;
    target.existingVehicleToggle = null;
    target.existingVehicleToggleLayout = null;
    target.vehicleImageView = null;
    target.vehicleNameEdit = null;
    target.saveButton = null;

    // Each listener captures the activity, so clearing it stops the view from keeping the activity
    // reachable.
    existingVehicleToggleView.setOnClickListener(null);
    existingVehicleToggleView = null;
    vehicleImageHeaderView.setOnClickListener(null);
    vehicleImageHeaderView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    backArrowButtonView.setOnClickListener(null);
    backArrowButtonView = null;
    vehicleImageTitleView.setOnClickListener(null);
    vehicleImageTitleView = null;
    vehicleImageActivityView.setOnClickListener(null);
    vehicleImageActivityView = null;
  }
}
