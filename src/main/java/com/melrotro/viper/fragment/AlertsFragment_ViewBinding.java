/*
 * Connects an AlertsFragment's view fields to the views in its inflated layout and routes clicks
 * on the speed alert row to the fragment's onSpeedAlertClick. The constructor looks up each view
 * by id under the given source view and writes it into the fragment. unbind reverses this by
 * nulling every field and detaching the click listener, and it may run only once per binding.
 */
package com.melrotro.viper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.AlertRowView;
import com.melrotro.viper.view.SpeedAlertRowView;

public class AlertsFragment_ViewBinding implements Unbinder {
  private AlertsFragment target;

  /**
   * Keeps the speed alert row view so unbind can still remove its click listener after the
   * fragment's own field has been nulled.
   */
  private View view2131362369;

  @UiThread
  public AlertsFragment_ViewBinding(final AlertsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is absent under source or the view is not an AlertRowView,
    // Butter Knife throws, and the quoted field name goes into the error message.
    target.batteryAlert = Utils.findRequiredViewAsType(source, R.id.manage_alerts_battery_alert_row, "field 'batteryAlert'", AlertRowView.class);
    target.lockDownAlert = Utils.findRequiredViewAsType(source, R.id.manage_alerts_lockdown_alert_row, "field 'lockDownAlert'", AlertRowView.class);
    view = Utils.findRequiredView(source, R.id.manage_alerts_speed_alert_row, "field 'speedAlertRow' and method 'onSpeedAlertClick'");
    target.speedAlertRow = Utils.castView(view, R.id.manage_alerts_speed_alert_row, "field 'speedAlertRow'", SpeedAlertRowView.class);
    view2131362369 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onSpeedAlertClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedAlertClick();
      }
    });
    target.smartFenceAlert1Row = Utils.findRequiredViewAsType(source, R.id.manage_alerts_smartfence_alert1_row, "field 'smartFenceAlert1Row'", AlertRowView.class);
    target.smartFenceAlert2Row = Utils.findRequiredViewAsType(source, R.id.manage_alerts_smartfence_alert2_row, "field 'smartFenceAlert2Row'", AlertRowView.class);
    target.powerSportTilt = Utils.findRequiredViewAsType(source, R.id.manage_alerts_tilt_angle_exceeded_row, "field 'powerSportTilt'", AlertRowView.class);
    target.powerSportTow = Utils.findRequiredViewAsType(source, R.id.manage_alerts_tow_row, "field 'powerSportTow'", AlertRowView.class);
    target.powerSportTamper = Utils.findRequiredViewAsType(source, R.id.manage_alerts_tamper_row, "field 'powerSportTamper'", AlertRowView.class);
    target.powerSportAlerts = Utils.findRequiredViewAsType(source, R.id.manage_alerts_power_sport, "field 'powerSportAlerts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryAlert = null;
    target.lockDownAlert = null;
    target.speedAlertRow = null;
    target.smartFenceAlert1Row = null;
    target.smartFenceAlert2Row = null;
    target.powerSportTilt = null;
    target.powerSportTow = null;
    target.powerSportTamper = null;
    target.powerSportAlerts = null;

    view2131362369.setOnClickListener(null);
    view2131362369 = null;
  }
}
