/*
 * Binds the alerts sliding drawer view of DashboardViperConnectMapFragment with ButterKnife, on
 * top of the bindings made by the dashboard map base binding. The constructor binds the parent's
 * views first and then the drawer, and unbind clears them in reverse order.
 */
package com.melrotro.viper.fragment.dashboard.map;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.AlertsSlidingDrawer;

public final class DashboardViperConnectMapFragment_ViewBinding extends DashboardMapBaseFragment_ViewBinding {
  private DashboardViperConnectMapFragment target;

  @UiThread
  public DashboardViperConnectMapFragment_ViewBinding(DashboardViperConnectMapFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with id sliding_drawer or if that view is not an
    // AlertsSlidingDrawer.
    target.alertsSlidingDrawer = Utils.findRequiredViewAsType(source, R.id.sliding_drawer, "field 'alertsSlidingDrawer'", AlertsSlidingDrawer.class);
  }

  @Override
  public void unbind() {
    DashboardViperConnectMapFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertsSlidingDrawer = null;

    // The parent's views are released only after this class has cleared its own.
    super.unbind();
  }
}
