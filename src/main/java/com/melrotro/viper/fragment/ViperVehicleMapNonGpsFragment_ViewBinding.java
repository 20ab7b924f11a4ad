/*
 * Connects a ViperVehicleMapNonGpsFragment to its inflated layout. The constructor looks up each
 * view by id, assigns it to the fragment's field, and installs listeners that forward toggle
 * changes and clicks to the fragment's handlers. unbind reverses this by nulling the fields and
 * detaching the listeners, then hands over to the parent binding. Views that received listeners
 * are kept in fields so unbind can detach them later.
 */
package com.melrotro.viper.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.fragment.map.VehicleMapPageBaseFragment_ViewBinding;
import com.melrotro.viper.view.WrappingSlidingDrawer;

public class ViperVehicleMapNonGpsFragment_ViewBinding extends VehicleMapPageBaseFragment_ViewBinding {
  private ViperVehicleMapNonGpsFragment target;

  private View view2131362503;

  private View view2131362584;

  private View view2131362245;

  private View view2131362559;

  @UiThread
  public ViperVehicleMapNonGpsFragment_ViewBinding(final ViperVehicleMapNonGpsFragment target,
      View source) {
    // The parent binding fills the fields the base fragment declares before this class fills its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.locateUserButton = Utils.findRequiredViewAsType(source, R.id.fragment_map_button_get_directions, "field 'locateUserButton'", ImageButton.class);
    target.locateVehicleButton = Utils.findRequiredViewAsType(source, R.id.fragment_map_button_get_my_car, "field 'locateVehicleButton'", ImageButton.class);
    target.toggleMapTypeButton = Utils.findRequiredViewAsType(source, R.id.fragment_map_type_toggle_button, "field 'toggleMapTypeButton'", ToggleButton.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_locked_text_view, "field 'timeTextView'", TextView.class);
    target.meterRunningLayout = Utils.findRequiredViewAsType(source, R.id.time_locked_layout, "field 'meterRunningLayout'", ViewGroup.class);
    target.txtVehicleDescription = Utils.findRequiredViewAsType(source, R.id.vehicle_description_text_view, "field 'txtVehicleDescription'", TextView.class);
    // The toggle is first fetched as a plain View so the same instance can be cast into the field
    // and also given a check listener. The description names both the field and the method so the
    // error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.smart_park_toggle_button, "field 'toggleSmartPark' and method 'onSmartParkToggleButtonCheckChanged'");
    target.toggleSmartPark = Utils.castView(view, R.id.smart_park_toggle_button, "field 'toggleSmartPark'", ToggleButton.class);
    view2131362584 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onSmartParkToggleButtonCheckChanged(checked);
      }
    });
    target.slidingDrawer = Utils.findRequiredViewAsType(source, R.id.sliding_drawer, "field 'slidingDrawer'", WrappingSlidingDrawer.class);
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onResetTextViewClicked'");
    view2131362503 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetTextViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_directions_tv, "method 'onGetDirectionTextViewClicked'");
    view2131362245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGetDirectionTextViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_location_tv, "method 'onShareLocationTextViewClicked'");
    view2131362559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareLocationTextViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ViperVehicleMapNonGpsFragment target = this.target;
    // target is nulled before anything is cleared, so a second unbind fails with this exception
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locateUserButton = null;
    target.locateVehicleButton = null;
    target.toggleMapTypeButton = null;
    target.addressTextView = null;
    target.timeTextView = null;
    target.meterRunningLayout = null;
    target.txtVehicleDescription = null;
    target.toggleSmartPark = null;
    target.slidingDrawer = null;

    ((CompoundButton) view2131362584).setOnCheckedChangeListener(null);
    view2131362584 = null;
    view2131362503.setOnClickListener(null);
    view2131362503 = null;
    view2131362245.setOnClickListener(null);
    view2131362245 = null;
    view2131362559.setOnClickListener(null);
    view2131362559 = null;

    // Called last, so the parent binding clears the base fragment's fields after this class has
    // cleared its own.
    super.unbind();
  }
}
