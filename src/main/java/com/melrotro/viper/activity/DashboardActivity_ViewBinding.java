/*
 * Binds the map dashboard's container, alerts button, badge counter and Bluetooth icon onto a
 * DashboardActivity after the parent binding has set up its own views. Lookups go by resource id
 * under the given root view. unbind clears these four fields before handing over to the parent,
 * and a second unbind throws.
 */
package com.melrotro.viper.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melrotro.viper.R;

/**
 * Adds the map dashboard's optional views to the bindings the parent sets up; each stays null when
 * the layout in use has no such view.
 */
public class DashboardActivity_ViewBinding extends DashboardBaseActivity_ViewBinding {
  private DashboardActivity target;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    // The parent binds first, so its views are in place before these four are looked up.
    super(target, source);

    this.target = target;

    target.contentFrame = Utils.findOptionalViewAsType(source, R.id.dashboard_map_container, "field 'contentFrame'", FrameLayout.class);
    target.alertsButton = Utils.findOptionalViewAsType(source, R.id.dashboard_alerts_image_button, "field 'alertsButton'", ImageButton.class);
    target.alertsBadgeCounter = Utils.findOptionalViewAsType(source, R.id.dashboard_alerts_badge_counter, "field 'alertsBadgeCounter'", TextView.class);
    target.bluetoothIcon = Utils.findOptionalViewAsType(source, R.id.dashboard_bluetooth_image_view, "field 'bluetoothIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // target is nulled by the first unbind, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.alertsButton = null;
    target.alertsBadgeCounter = null;
    target.bluetoothIcon = null;

    // Parent fields are cleared last, the reverse of the binding order.
    super.unbind();
  }
}
