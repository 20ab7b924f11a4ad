/*
 * Connects the dashboard header views and the alerts button of a DashboardStandardBaseFragment's
 * layout to the fragment, and releases them again in unbind. The constructor binds the base-class
 * views first through super, then this class's; unbind undoes them in the reverse order.
 */
package com.melrotro.viper.fragment.dashboard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class DashboardStandardBaseFragment_ViewBinding extends DashboardBaseFragment_ViewBinding {
  private DashboardStandardBaseFragment target;

  /**
   * Kept so unbind can detach the click listener from the alerts button.
   */
  private View view7f0a012a;

  @UiThread
  public DashboardStandardBaseFragment_ViewBinding(DashboardStandardBaseFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class,
    // so a layout change surfaces here and not as a later null.
    target.bluetoothIcon = Utils.findRequiredViewAsType(source, R.id.dashboard_bluetooth_image_view, "field 'bluetoothIcon'", ImageView.class);
    target.weatherTextView = Utils.findRequiredViewAsType(source, R.id.container_dashboard_header_weather, "field 'weatherTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.container_dashboard_header_location, "field 'locationTextView'", TextView.class);
    target.alertsBadgeCounter = Utils.findRequiredViewAsType(source, R.id.dashboard_alerts_badge_counter, "field 'alertsBadgeCounter'", TextView.class);
    view7f0a012a = Utils.findRequiredView(source, R.id.dashboard_alerts_image_button, "method 'didClickAlerts'");
    // The debouncing listener drops clicks that arrive too close after a handled one, so rapid
    // taps call didClickAlerts once.
    view7f0a012a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickAlerts();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardStandardBaseFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bluetoothIcon = null;
    target.weatherTextView = null;
    target.locationTextView = null;
    target.alertsBadgeCounter = null;

    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;

    super.unbind();
  }
}
