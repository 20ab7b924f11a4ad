/*
 * Connects one vehicle row's views to the fields of its MyAccountVehicleViewHolder, sends
 * debounced taps on the purchase-service-plan view to the holder's onPurchaseServicePlanClicked,
 * and loads a placeholder drawable into the holder. The constructor fills every field from the
 * given root view. It keeps the holder and the clickable view so that unbind can clear the same
 * fields and detach the listener. Create it once per holder on the UI thread, and call unbind at
 * most once, because a second call throws.
 */
package com.melrotro.viper.screen.myaccount.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class MyAccountVehicleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MyAccountVehicleViewHolder target;

  /**
   * Kept so unbind can remove the listener from the same view instance that received it.
   */
  private View purchaseServicePlanView;

  @UiThread
  public MyAccountVehicleViewHolder_ViewBinding(final MyAccountVehicleViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is not of the requested
    // class. The quoted text names the field in that error message.
    target.vehicleNameTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_name_text_view, "field 'vehicleNameTextView'", TextView.class);
    target.vehiclePlanTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_plan_text_view, "field 'vehiclePlanTextView'", TextView.class);
    target.vehicleAirIdTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_air_id_text_view, "field 'vehicleAirIdTextView'", TextView.class);
    target.vehicleBluetoothTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_bluetooth_text_view, "field 'vehicleBluetoothTextView'", TextView.class);
    target.vehicleExpirationDateTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_expiration_date_title_text_view, "field 'vehicleExpirationDateTitleTextView'", TextView.class);
    target.vehiclePlanLabelTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_plan_label_text_view, "field 'vehiclePlanLabelTextView'", TextView.class);
    target.vehicleInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_container_linear_layout, "field 'vehicleInfoLinearLayout'", LinearLayout.class);
    target.vehicleExpirationDateTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_expiration_date_text_view, "field 'vehicleExpirationDateTextView'", TextView.class);
    target.vehicleNextPlanTitleTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_next_plan_title_text_view, "field 'vehicleNextPlanTitleTextView'", TextView.class);
    target.vehicleNextPlanTextView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_next_plan_text_view, "field 'vehicleNextPlanTextView'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.view_vehicle_info_divider_view, "field 'dividerView'");
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.view_vehicle_info_circle_image_view, "field 'circleImageView'", ImageView.class);
    // Looked up as a plain View and then cast, so one reference serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.view_vehicle_info_purchase_service_plan_text_view, "field 'purchaseServicePlanTextView' and method 'onPurchaseServicePlanClicked'");
    target.purchaseServicePlanTextView = Utils.castView(view, R.id.view_vehicle_info_purchase_service_plan_text_view, "field 'purchaseServicePlanTextView'", TextView.class);
    purchaseServicePlanView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so the
    // purchase handler is not run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPurchaseServicePlanClicked();
      }
    });

    // The drawable is resolved through the root view's context, so it follows that context's
    // resources and theme. unbind does not clear this field.
    Context context = source.getContext();
    target.defaultVehicleDrawable = ContextCompat.getDrawable(context, R.drawable.img_place_holder_thumb);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the holder to a local before nulling the field lets the rest of the method still
    // reach the holder.
    MyAccountVehicleViewHolder target = this.target;
    // Rejects a second unbind instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleNameTextView = null;
    target.vehiclePlanTextView = null;
    target.vehicleAirIdTextView = null;
    target.vehicleBluetoothTextView = null;
    target.vehicleExpirationDateTitleTextView = null;
    target.vehiclePlanLabelTextView = null;
    target.vehicleInfoLinearLayout = null;
    target.vehicleExpirationDateTextView = null;
    target.vehicleNextPlanTitleTextView = null;
    target.vehicleNextPlanTextView = null;
    target.dividerView = null;
    target.circleImageView = null;
    target.purchaseServicePlanTextView = null;

    // Detaching the listener stops the anonymous listener, which captures the holder, from keeping
    // it reachable after unbind.
    purchaseServicePlanView.setOnClickListener(null);
    purchaseServicePlanView = null;
  }
}
