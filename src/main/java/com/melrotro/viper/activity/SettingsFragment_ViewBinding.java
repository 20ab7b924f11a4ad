/*
 * Binds the settings fragment's vehicle list field and wires its three section rows to the
 * fragment's click handlers. Each clicked row is kept so unbind can remove its listener. Lookups
 * throw when an id is missing from the given root view, and unbind throws if called a second time.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View view2131362101;

  private View view2131361934;

  private View view2131361928;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The list is the only bound field; the three rows are bound for their click handlers alone.
    target.vehicleList = Utils.findRequiredViewAsType(source, R.id.settings_vehicle_list_view, "field 'vehicleList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.dashboard_settings_section, "method 'onDashboardRowClicked'");
    view2131362101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDashboardRowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_settings_section, "method 'onAppSettingsRowClicked'");
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppSettingsRowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alerts_section, "method 'onManageAlertsRowClicked'");
    view2131361928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageAlertsRowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only vehicleList is cleared on the fragment, because the rows were never stored there. Their
    // listeners are detached below so the rows stop referencing the fragment.
    target.vehicleList = null;

    view2131362101.setOnClickListener(null);
    view2131362101 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
    view2131361928.setOnClickListener(null);
    view2131361928 = null;
  }
}
